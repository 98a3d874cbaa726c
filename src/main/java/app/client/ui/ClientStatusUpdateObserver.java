/*
 * Handles the response to one client's status change and reports the result through messageData. A
 * valid response names the action taken and refetches the partner's clients. A null or invalid
 * response reports that nothing changed, and an error reports its message.
 */
package app.client.ui;

import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;
import com.oblavia.fleetrootpartner.client.ClientViewModel;

import io.reactivex.observers.DisposableSingleObserver;

import fleet.util.FleetHelper;

public class ClientStatusUpdateObserver extends DisposableSingleObserver<RetailwareResponse> {
    public final ClientViewModel viewModel;
    public final Client client;

    public ClientStatusUpdateObserver(ClientViewModel viewModel, Client client) {
        this.viewModel = viewModel;
        this.client = client;
    }

    @Override
    public void onError(Throwable e) {
        viewModel.messageData.setValue(e.getMessage());
    }

    @Override
    public void onSuccess(RetailwareResponse response) {
        if (response != null && response.isValid()) {
            // The action comes from the userStatus of the client passed in: a status of 2 gives
            // action 1, and any other status gives action 2.
            int action = 2;
            if (client.getUserStatus() == 2) {
                action = 1;
            }
            viewModel.messageData.setValue("This client has been " + FleetHelper.getActionLabel(action));
            viewModel.fetchPartnerClients();
        } else {
            viewModel.messageData.setValue("Client status not changed");
        }

    }
}
