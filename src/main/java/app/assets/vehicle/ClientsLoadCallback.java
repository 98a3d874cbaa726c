/*
 * Takes the result of a one-shot client request and publishes it into the asset-vehicle view
 * model. A non-null list is sorted and becomes a spinner adapter plus the raw clients value. A
 * null result or an error clears both the clients and the vehicles values.
 */
package app.assets.vehicle;

import android.widget.ArrayAdapter;

import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.Collections;
import java.util.List;

public class ClientsLoadCallback extends DisposableSingleObserver {
    public final AssetsVehicleViewModel viewModel;

    public ClientsLoadCallback(AssetsVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object value) {

        //handle retrieval of data
        List result = (List) value;
        if(result != null) {
            // The list is sorted in place and needs mutually Comparable elements, so the adapter
            // and the clients value get the same order.
            Collections.sort(result);
            ArrayAdapter<Client> clientAdapter = new ArrayAdapter<>(AssetsVehicleViewModel.peekContext(viewModel), android.R.layout.simple_spinner_item, result);
            clientAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            AssetsVehicleViewModel.peekClientAdapter(viewModel).setValue(clientAdapter);
            AssetsVehicleViewModel.peekClients(viewModel).setValue(result);
        } else {
            AssetsVehicleViewModel.peekClients(viewModel).setValue(null);
            AssetsVehicleViewModel.peekVehicles(viewModel).setValue(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        AssetsVehicleViewModel.peekClients(viewModel).setValue(null);
        AssetsVehicleViewModel.peekVehicles(viewModel).setValue(null);
    }

}
