/*
 * Inverse-binding listener that copies companyNameInput's current text into the company name of
 * the Client held by the view model's client LiveData. It writes into that Client object in place
 * and does nothing when the view model, the LiveData or its value is missing.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Client;

import app.client.ui.ClientFormViewModel;

/**
 * companyNameInput feeds the client's company name, not a person's name; firstNameInput has its own
 * watcher.
 */
public class CompanyNameWatcher implements InverseBindingListener {

    public final ClientEditBinding binding;

    public CompanyNameWatcher(ClientEditBinding binding){
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Text is read before the null checks, so it is fetched even when it ends up unused.
        String clientNameValue = TextViewBindingAdapter.getTextString(binding.companyNameInput);
        ClientFormViewModel viewModel = binding.viewModel;
        if (viewModel != null){
            LiveData<Client> clientLiveData = viewModel.getClientLive();
            if (clientLiveData != null){
                Client client = clientLiveData.getValue();
                if (client != null){
                    // Mutates the existing Client rather than posting a new value, so observers of
                    // the LiveData are not notified of this edit.
                    client.setCompanyName(clientNameValue);
                }
            }
        }
    }
}
