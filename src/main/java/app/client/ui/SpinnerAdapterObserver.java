package app.client.ui;

import android.widget.ArrayAdapter;

import com.oblavia.fleetrootpartner.api.model.Salesman;

import androidx.lifecycle.Observer;

public class SpinnerAdapterObserver implements Observer<ArrayAdapter> {
    public final ClientFormFragment fragment;

    public SpinnerAdapterObserver(ClientFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ArrayAdapter o) {
        ArrayAdapter<Salesman> adapter = (ArrayAdapter<Salesman>) o;
        fragment.binding.timeZoneSpinner.setAdapter(adapter);
    }
}
