/*
 * Declares an empty class with no fields or methods.
 */
package app.assets.vehicle;

public class Placeholder {
}
