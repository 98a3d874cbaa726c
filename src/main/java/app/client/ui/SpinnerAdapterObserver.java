/*
 * Installs each adapter the view-model publishes on the form's time-zone spinner, replacing the
 * previous one. A null adapter is passed through as is.
 */
package app.client.ui;

import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

public class SpinnerAdapterObserver implements Observer<ArrayAdapter> {
    public final ClientFormFragment fragment;

    public SpinnerAdapterObserver(ClientFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ArrayAdapter adapter) {
        fragment.binding.timeZoneSpinner.setAdapter(adapter);
    }
}
