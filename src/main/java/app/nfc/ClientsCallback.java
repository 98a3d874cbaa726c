/*
 * Receives the client list fetched for NfcCardViewModel and publishes it through the view model's
 * LiveData. A non-null list is sorted, wrapped in a spinner ArrayAdapter, and stored both as the
 * adapter and as the list. A null list or an error posts a message and clears the list. Loading is
 * switched off in every outcome.
 */
package app.nfc;

import android.widget.ArrayAdapter;

import androidx.lifecycle.MutableLiveData;

import com.oblavia.fleetrootpartner.api.model.Client;

import java.util.Collections;
import java.util.List;

import io.reactivex.observers.DisposableSingleObserver;

public class ClientsCallback extends DisposableSingleObserver {

    public final NfcCardViewModel viewModel;

    public ClientsCallback(NfcCardViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        // The Single is raw-typed, so the payload is cast unchecked to a client list.
        List<Client> result = (List<Client>) o;

        viewModel.loading.setValue(false);
        if (result != null) {
            // A new students LiveData is created for each client list, so observers of the earlier
            // instance do not see later student lists.
            viewModel.students = new MutableLiveData<>();
            // Sorting in place keeps the adapter rows and clients in the same order;
            // onSpinnerItemSelected relies on this because it reads clients by position.
            Collections.sort(result);
            ArrayAdapter<Client> clientArrayAdapter = new ArrayAdapter<>(viewModel.context, android.R.layout.simple_spinner_item, result);
            clientArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewModel.getClientAdapter().setValue(clientArrayAdapter);
            viewModel.clients.setValue(result);
        } else {
            viewModel.message.setValue("clients not found");
            viewModel.clients.setValue(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.message.setValue("clients not found");
        viewModel.message.setValue(e.getMessage());
        viewModel.loading.setValue(false);
        viewModel.clients.setValue(null);
    }
}
