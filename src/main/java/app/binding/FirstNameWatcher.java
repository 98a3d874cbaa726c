/*
 * Inverse-binding listener that copies firstNameInput's text into the first name of the view
 * model's current Client. Any missing link in binding.viewModel, getClientLive() or its value
 * makes the edit a no-op.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Client;

import app.client.ui.ClientFormViewModel;

public class FirstNameWatcher implements InverseBindingListener {

    public final ClientEditBinding binding;

    public FirstNameWatcher(ClientEditBinding binding){
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String firstNameValue = TextViewBindingAdapter.getTextString(binding.firstNameInput);
        ClientFormViewModel viewModel = binding.viewModel;
        if (viewModel != null){
            LiveData<Client> clientLiveData = viewModel.getClientLive();
            if (clientLiveData != null){
                Client client = clientLiveData.getValue();
                if (client != null){
                    // Changes the Client object in place; the LiveData is not set again, so its
                    // observers do not fire.
                    client.setFirstName(firstNameValue);
                }
            }
        }
    }
}
