/*
 * Two-way binding callback for the time zone spinner. It reads the selected position, turns it
 * into text with the view model's getTimeZoneText and stores that on the Client in the form
 * LiveData. Nothing is written when the view model, the LiveData or the Client is null.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import app.client.ui.ClientFormViewModel;

import com.oblavia.fleetrootpartner.api.model.Client;

public class TimeZoneInverseListener implements InverseBindingListener {
    public final ClientEditBinding binding;

    public TimeZoneInverseListener(ClientEditBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // When nothing is selected, getSelectedItemPosition returns AdapterView.INVALID_POSITION
        // (-1), and that value is passed on to getTimeZoneText unchanged.
        int position = binding.timeZoneSpinner.getSelectedItemPosition();
        ClientFormViewModel model = binding.viewModel;
        if (model != null) {
            LiveData<Client> clientLiveData = model.getClientLive();
            if (clientLiveData != null) {
                Client client = clientLiveData.getValue();
                if (client != null) {
                    // The Client is updated in place, so the LiveData's observers are not notified
                    // by this change.
                    client.setTimeZone(model.getTimeZoneText(position));
                }
            }
        }
    }
}
