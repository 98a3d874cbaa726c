package app.binding;

import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Client;

import app.client.ui.ClientFormViewModel;

/**
 * nameInput feeds the client's company name, not a person's name; firstNameInput has its own
 * watcher.
 */
public class CompanyNameWatcher implements b.j.g_2 {

    public final ClientEditBinding binding;

    public CompanyNameWatcher(ClientEditBinding binding){
        this.binding = binding;
    }

    @Override
    public void a() {
        String clientNameValue = a.a.a.a.c_2.d(binding.nameInput);
        ClientFormViewModel viewModel = binding.mViewModel;
        // Any null in the view model, LiveData or client ends the update silently, so edits made
        // while the client is null are lost.
        if (viewModel != null){
            LiveData<Client> clientLiveData = viewModel.getClientLive();
            if (clientLiveData != null){
                Client client = clientLiveData.a();
                if (client != null){
                    client.setCompanyName(clientNameValue);
                }
            }
        }
    }
}
