/*
 * Supplies the bar chart's x-axis labels by treating each axis value as an index into a list of
 * CommonFields and showing that item's text.
 */
package app.dashboard.ui;

import com.oblavia.fleetrootpartner.api.model.CommonFields;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

public class AxisLabelFormatter extends ValueFormatter {

    /**
     * Position i in this list is the label for the bar drawn at x = i, so the list must keep the
     * same order as the bar entries.
     */
    public final ArrayList dataList;

    public AxisLabelFormatter(DashboardFragment fragment, ArrayList list) {
        this.dataList = list;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        try {
            return ((CommonFields) dataList.get((int) value)).getText();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return "";
    }
}
