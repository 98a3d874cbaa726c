package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import app.client.ui.ClientFormViewModel;

import com.oblavia.fleetrootpartner.api.model.Client;

/**
 * Stores the time zone text for the spinner's selected position into the client held by the view
 * model.
 */
public class TimeZoneInverseListener implements InverseBindingListener {
    public final ClientEditBinding fragment;

    public TimeZoneInverseListener(ClientEditBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChange() {
        int tag = fragment.fourthSpinner.getSelectedItemPosition();
        ClientFormViewModel model = fragment.viewModel;
        if (model != null) {
            LiveData<Client> client = model.getClientLive();
            if (client != null) {
                Client lastReviewed = client.getValue();
                if (lastReviewed != null) {
                    lastReviewed.setTimeZone(model.getTimeZoneText(tag));
                }
            }
        }
    }
}
