/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only the members
 * that the dashboard calls, written from those callers. A chart's description label.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
