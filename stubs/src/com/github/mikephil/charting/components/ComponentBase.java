/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only the members
 * that the dashboard calls, written from those callers. Settings shared by a chart's parts.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
