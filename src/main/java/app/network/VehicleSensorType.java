/*
 * Names the vehicle sensor kinds: none, vehicle mileage and location, coded 0 to 2.
 */
package app.network;

public enum VehicleSensorType {
    None(0),
    VehicleMileage(1),

    Location(2);

    VehicleSensorType(int value) {}
}
