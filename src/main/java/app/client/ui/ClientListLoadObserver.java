package app.client.ui;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import f.a.f.c_2;

import java.util.List;

import static android.content.ContentValues.TAG;

public class ClientListLoadObserver extends c_2 {
    public final ClientFormViewModel viewModel;

    public ClientListLoadObserver(ClientFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Throwable e) {
        viewModel.loading.b(false);
        Toast.makeText(viewModel.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        Log.e(TAG, "onError: " + e.getMessage());
    }

    @Override
    public void a(Object o) {
        // A non-null list is stored as timeZones and published through moduleAdapter. A null list
        // leaves both as they were.
        List timezones = (List) o;
        if (timezones != null) {
            viewModel.timeZones = timezones;
            ArrayAdapter adapter = new ArrayAdapter<>(viewModel.context, android.R.layout.simple_spinner_item, timezones);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewModel.moduleAdapter.b(adapter);
        }

        // loading is cleared after any result, null included, and also on error.
        viewModel.loading.b(false);
    }
}
