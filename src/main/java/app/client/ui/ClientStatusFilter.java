/*
 * Decides which clients pass the ClientViewModel list filter, reading the current mode and search
 * text on each test call. A client passes when its user status equals the mode. If a search text
 * is set, its company name or its plan label must also contain that text, ignoring case, so "acme"
 * matches "ACME Ltd".
 */
package app.client.ui;

import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.client.ClientViewModel;

import io.reactivex.functions.Predicate;

import fleet.util.FleetHelper;

public class ClientStatusFilter implements Predicate<Client> {
    public final ClientViewModel viewModel;

    public ClientStatusFilter(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean test(Client client) {
        try {
            // A null mode rejects every client, whatever the search text.
            if (viewModel.getModeState().getValue() != null && client.getUserStatus() == viewModel.getModeState().getValue()) {
                if (viewModel.searchQuery.getValue() != null && viewModel.searchQuery.getValue().length() > 0) {
                    if (client.getCompanyName().toLowerCase().contains(viewModel.searchQuery.getValue().toLowerCase()) ||
                            FleetHelper.getPlanLabel(client.getSubscription()).toLowerCase().contains(viewModel.searchQuery.getValue().toLowerCase())) {
                        return true;
                    } else {
                        return false;
                    }
                }

                return true;
            }
        } catch (Exception e) {
            // Any exception, for example from a null company name, is printed and the client is
            // rejected.
            e.printStackTrace();
        }

        return false;
    }
}
