package app.client.ui;

import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.client.ClientViewModel;

import f.a.g_2;
import f.a.h_2;

public class ClientSource implements h_2<Client> {

    public final ClientViewModel viewModel;

    public ClientSource(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Emits every pending client in order, then c(). Each emission and the final c() are skipped
     * while emitter.b() returns true.
     */
    @Override public void a(g_2<Client> emitter) {
        for(Client client : viewModel.pendingClients) {
            if (!emitter.b())
                emitter.a(client);
        }
        if (!emitter.b())
            emitter.c();
    }
}
