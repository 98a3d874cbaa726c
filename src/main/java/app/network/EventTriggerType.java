/*
 * Names the event triggers: ignition on, motion sensor, location and vehicle mileage, coded 0 to
 * 3.
 */
package app.network;

public enum EventTriggerType {

    IgnitionOn(0),

    MotionSensor(1),

    Location(2),

    VehicleMileage(3);

    EventTriggerType(int value) {}
}
