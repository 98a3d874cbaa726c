/*
 * Finishes the time-zone fetch for ClientFormViewModel. A result is kept in timeZones and wrapped
 * in a spinner adapter, which is published through timeZoneAdapter. Both success and error clear
 * the loading flag, and an error also toasts and logs the exception message.
 */
package app.client.ui;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import io.reactivex.observers.DisposableSingleObserver;

import com.oblavia.fleetrootpartner.api.model.TimeZoneFormat;

import java.util.List;

import static android.content.ContentValues.TAG;

public class TimeZonesLoadObserver extends DisposableSingleObserver<List<TimeZoneFormat>> {
    public final ClientFormViewModel viewModel;

    public TimeZonesLoadObserver(ClientFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loading.setValue(false);
        Toast.makeText(viewModel.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        Log.e(TAG, "onError: " + e.getMessage());
    }

    @Override
    public void onSuccess(List<TimeZoneFormat> timezones) {
        // A non-null list is stored as timeZones and published through timeZoneAdapter. A null list
        // leaves both as they were.
        if (timezones != null) {
            viewModel.timeZones = timezones;
            // simple_spinner_item shows each TimeZoneFormat through its toString(), so that method
            // sets the text the user sees.
            ArrayAdapter adapter = new ArrayAdapter<>(viewModel.context, android.R.layout.simple_spinner_item, timezones);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewModel.timeZoneAdapter.setValue(adapter);
        }

        // This runs after the null check, so a null list still ends the loading state.
        viewModel.loading.setValue(false);
    }
}
