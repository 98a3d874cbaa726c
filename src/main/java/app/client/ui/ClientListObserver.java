/*
 * Receives the client list result for ClientViewModel. A non-null list is stored as pending
 * clients and loadClients is called; a null list publishes an empty list.
 */
package app.client.ui;

import androidx.annotation.NonNull;

import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.client.ClientViewModel;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class ClientListObserver extends DisposableSingleObserver<List<Client>> {
    public final ClientViewModel viewModel;
    public ClientListObserver(ClientViewModel model){
        viewModel = model;
    }

    @Override
    public void onSuccess(@NonNull List<Client> clients) {
        if (clients != null) {
            viewModel.pendingClients = clients;
            viewModel.loadClients();
        } else {
            viewModel.clientsData.setValue(new ArrayList<>());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // On failure the message is posted and the clients are set to null, which the list
        // fragment shows as its empty text.
        viewModel.messageData.setValue(e.getMessage());
        viewModel.clientsData.setValue(null);
    }
}
