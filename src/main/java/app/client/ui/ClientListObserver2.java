package app.client.ui;

import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.client.ClientViewModel;

import f.a.f.b_2;

public class ClientListObserver2 extends b_2 {
    public final ClientViewModel viewModel;

    public ClientListObserver2(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void b() {
        // Runs once the stream completes: publishes the accumulated clients list, then the size
        // read back from clientsData.
        viewModel.clientsData.b(viewModel.clients);
        viewModel.countData.b(viewModel.clientsData.a().size());
    }

    @Override
    public void a(Throwable e) {
        e.getMessage();
    }

    @Override
    public void a(Object o) {
        Client client = (Client) o;
        // Each emitted client is only appended here; nothing is published until completion.
        viewModel.getClients().add(client);
    }
}
