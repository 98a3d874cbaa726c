package app.client.ui;

import android.widget.ArrayAdapter;

import com.oblavia.fleetrootpartner.api.model.Salesman;

import b.o.s;

public class SpinnerAdapterObserver implements s {
    public final ClientFormFragment fragment;

    public SpinnerAdapterObserver(ClientFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        ArrayAdapter<Salesman> adapter = (ArrayAdapter<Salesman>) o;
        fragment.binding.fourthSpinner.setAdapter(adapter);
    }
}
