/*
 * Collects the clients emitted by a filtered stream into the view-model's clients list, and on
 * completion publishes that list and its size.
 */
package app.client.ui;

import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.client.ClientViewModel;

import io.reactivex.observers.DisposableObserver;

public class FilteredClientsObserver extends DisposableObserver<Client> {
    public final ClientViewModel viewModel;

    public FilteredClientsObserver(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onComplete() {
        // The list is only appended to here, so it must be emptied before each run, or clients
        // from earlier runs stay in it and in the count.
        viewModel.clientsData.setValue(viewModel.clients);
        viewModel.countData.setValue(viewModel.clientsData.getValue().size());
    }

    @Override
    public void onError(Throwable e) {
        viewModel.messageData.setValue(e.getMessage());
    }

    @Override
    public void onNext(Client client) {
        viewModel.clients.add(client);
    }
}
