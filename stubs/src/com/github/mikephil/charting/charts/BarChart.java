/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only the members
 * that the dashboard calls, written from those callers. A bar chart: one solid bar an entry, from
 * zero up to its value, with its value and its x-axis label.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws each entry as a filled bar from zero to its value, scaled so the highest value plus the
 * left axis's top space fills the height, with its value text and an x label below. Unlike
 * MPAndroidChart, it draws no axis lines, grid or legend, and the bar-shadow, pinch-zoom and
 * grid-background settings are stored but never read.
 */
public class BarChart extends Chart<BarData> {
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private boolean mPinchZoomEnabled;
    private boolean mDrawGridBackground;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        maxY = maxY <= 0f ? 1f : maxY * (1f + mAxisLeft.getSpaceTop() / 100f);
        float labelSize = Utils.convertDpToPixel(mXAxis.getTextSize());
        float bottom = getHeight() - labelSize * 1.5f;
        float slot = getWidth() / (maxX - minX + 1f);
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float centre = (entry.getX() - minX + 0.5f) * slot;
                float half = slot * mData.getBarWidth() / 2f;
                float top = bottom - bottom * entry.getY() / maxY;
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(centre - half, top, centre + half, bottom, mPaint);
                String value = set.getValueFormatter().getFormattedValue(entry.getY());
                drawValue(canvas, set, i, value, centre, mDrawValueAboveBar ? top - 4f : top + mValuePaint.getTextSize());
                mPaint.setColor(Color.BLACK);
                mPaint.setTextSize(labelSize);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(entry.getX(), mXAxis), centre, getHeight() - labelSize / 3f, mPaint);
            }
        }
    }
}
