/*
 * Handles a date chosen in a picker dialog, then reloads orders for the current range. pickerMode
 * 1 sets the view model's start date and 2 its end date; each is stored as a year-month-day
 * string, with a readable label in the matching LiveData. Any other mode changes neither date but
 * still triggers the reload.
 */
package app.order.viewmodel;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.oblavia.fleetrootpartner.order.OrderViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderDateListener implements DatePickerDialog.OnDateSetListener {

    public final int pickerMode;
    public final OrderViewModel viewModel;
    public final SimpleDateFormat inputFormat;

    public OrderDateListener(OrderViewModel orderViewModel, int pickerMode, SimpleDateFormat inputFormat) {
        this.viewModel = orderViewModel;
        this.pickerMode = pickerMode;
        this.inputFormat = inputFormat;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (pickerMode == 1) {
            // DatePicker months are zero-based, hence +1; fields are zero-padded as in
            // ApiConstants.DATE_FORMAT, so month 0, day 5 gives "year-01-05".
            viewModel.fromDate = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth);
            // This falls back to the current time, so if parsing fails the label shows today
            // rather than the picked day.
            Date date = new Date();
            try {
                date = inputFormat.parse(viewModel.fromDate);
            } catch (Exception e) {
                Log.w("Alert Date Exception", e.toString());
            }
            // The label pattern turns day 5 of January into "05 Jan" followed by the four-digit
            // year.
            viewModel.fromDateLiveData.setValue(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date.getTime()));
        } else if (pickerMode == 2) {
            viewModel.toDate = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth);
            Date date = new Date();
            try {
                date = inputFormat.parse(viewModel.toDate);
            } catch (Exception e) {
                Log.w("Alert Date Exception", e.toString());
            }
            viewModel.toDateLiveData.setValue(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date.getTime()));
        }
        // This runs after either branch with both stored bounds, so the bound that was not picked
        // keeps its earlier value.
        viewModel.loadOrders(viewModel.fromDate, viewModel.toDate);
    }
}
