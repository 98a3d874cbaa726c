/*
 * Names where engine data comes from: none, fuel level sensor, CAN bus or analog input.
 */
package app.network;

public enum EngineDataSourceType {
    None(0),
    FuelLevelSensor(1),
    CanBus(2),
    AnalogInput(3);

    EngineDataSourceType(int value) {}
}
