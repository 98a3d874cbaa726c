/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only the members
 * that the dashboard calls, written from those callers. A selected value of a chart; the app only
 * passes it on.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
