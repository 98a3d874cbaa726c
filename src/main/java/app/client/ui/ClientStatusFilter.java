package app.client.ui;

import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.client.ClientViewModel;

import f.a.d.d_2;

import fleet.util.FleetHelper;

public class ClientStatusFilter implements d_2 {
    public final ClientViewModel viewModel;

    public ClientStatusFilter(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Keeps a client only when its user status equals the current mode. With a non-empty query,
     * the company name or plan label must also contain it, ignoring case.
     */
    @Override
    public boolean test(Object o) {
        Client client = (Client) o;
        try {
            if (viewModel.getMode().a() != null && client.getUserStatus() == viewModel.getMode().a()) {
                if (viewModel.searchQuery.a() != null && viewModel.searchQuery.a().length() > 0) {
                    if (client.getCompanyName().toLowerCase().contains(viewModel.searchQuery.a().toLowerCase()) ||
                            FleetHelper.getPlanLabel(client.getSubscription()).toLowerCase().contains(viewModel.searchQuery.a().toLowerCase())) {
                        return true;
                    } else {
                        return false;
                    }
                }

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
