/*
 * Receives the client list requested in the view model's constructor. On success it sorts the
 * list, wraps it in a spinner adapter and publishes both; a null result gives an empty list, and
 * an error sets clients to null and shows the message. Loading ends in every case.
 */
package app.assets.vehicle;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.Client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClientsSubscriber extends io.reactivex.observers.DisposableSingleObserver<List<Client>> {
    public final AssetVehicleViewModel viewModel;

    public ClientsSubscriber(AssetVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<Client> clients) {
        if (clients != null) {
            // Sorting before the adapter and clients are set keeps spinner positions equal to list
            // indexes for onClientSelected and findClientIndex.
            Collections.sort(clients);
            ArrayAdapter<Client> clientArrayAdapter = new ArrayAdapter<Client>(viewModel.appContext, android.R.layout.simple_spinner_item, clients);
            clientArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewModel.clientAdapters.setValue(clientArrayAdapter);
            viewModel.clients.setValue(clients);
        }else{
            viewModel.clients.setValue(new ArrayList<>());
        }
        viewModel.loading.setValue(false);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loading.setValue(false);
        viewModel.clients.setValue(null);
        // Appending "" gives a non-null string even when the exception has no message.
        Toast.makeText(viewModel.appContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
    }
}
