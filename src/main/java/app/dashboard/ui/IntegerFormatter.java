/*
 * Writes chart values as whole numbers with the fraction dropped: 7.9 becomes "7" and -2.5 becomes
 * "-2".
 */
package app.dashboard.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class IntegerFormatter extends ValueFormatter {

    public IntegerFormatter(DashboardFragment fragment) {
    }

    @Override
    public String getFormattedValue(float value) {
        try {
            return String.valueOf((int) value);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }
}
