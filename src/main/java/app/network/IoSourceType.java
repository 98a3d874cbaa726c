/*
 * Names the input sources: none, digital input, ignition and virtual ignition, coded 0 to 3.
 */
package app.network;

public enum IoSourceType {
    None(0),
    DigitalInput(1),
    Ignition(2),

    VirtualIgnition(3);

    IoSourceType(int value) {}
}
