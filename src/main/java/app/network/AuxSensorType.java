/*
 * Names the auxiliary sensor kinds: none, temperature and BLE, each given an integer code.
 */
package app.network;

public enum AuxSensorType {
    None(0),
    TemperatureSensor(1),
    BLESensor(2);

    AuxSensorType(int value) {}
}
