/*
 * Two-way binding callback for the email field. It reads the field's current text and writes it
 * into the Client held by the form view model's LiveData. The view model, the LiveData and its
 * value are each null-checked, so the edit is dropped silently when any of them is missing.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.client.ui.ClientFormViewModel;

import com.oblavia.fleetrootpartner.api.model.Client;

public class EmailInverseListener implements InverseBindingListener {
    public final ClientEditBinding binding;

    public EmailInverseListener(ClientEditBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String email = TextViewBindingAdapter.getTextString(binding.emailInput);
        ClientFormViewModel model = binding.viewModel;
        if (model != null) {
            LiveData<Client> clientLiveData = model.getClientLive();
            if (clientLiveData != null) {
                Client client = clientLiveData.getValue();
                if (client != null) {
                    // The Client is changed in place and the LiveData is not given a new value, so
                    // its observers are not notified by this write.
                    client.setEmailID(email);
                }
            }
        }
    }
}
