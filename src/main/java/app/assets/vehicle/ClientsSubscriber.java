package app.assets.vehicle;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.Client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClientsSubscriber extends f.a.f.c_2<List<Client>> {
    public final AssetVehicleViewModel viewModel;

    public ClientsSubscriber(AssetVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(List<Client> clients) {
        if (clients != null) {
            // The list is sorted in place, so the adapter and viewModel.clients share one order
            // and a spinner position indexes the same client in both.
            Collections.sort(clients);
            ArrayAdapter<Client> clientArrayAdapter = new ArrayAdapter<Client>(viewModel.appContext, android.R.layout.simple_spinner_item, clients);
            clientArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewModel.clientAdapters.b(clientArrayAdapter);
            viewModel.clients.b(clients);
        }else{
            // A null list leaves the client adapter unchanged and publishes an empty list.
            viewModel.clients.b(new ArrayList<>());
        }
        viewModel.loading.b(false);
    }

    @Override
    public void a(Throwable e) {
        viewModel.loading.b(false);
        viewModel.clients.b(null);
        // Appending "" turns a null message into the text "null".
        Toast.makeText(viewModel.appContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
    }
}
