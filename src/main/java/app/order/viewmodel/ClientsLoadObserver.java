/*
 * Receives the client list requested by CreateOrderViewModel's constructor and turns it into the
 * client spinner's adapter. A non-null result is sorted, published through clientAdapterLiveData
 * and copied in the same order into viewModel.clients, and then the salesman request is started.
 * No salesman request is made after a failure.
 */
package app.order.viewmodel;

import io.reactivex.observers.DisposableSingleObserver;

import android.widget.ArrayAdapter;

import com.oblavia.fleetrootpartner.api.model.Client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClientsLoadObserver extends DisposableSingleObserver<List<Client>>
{
    public final CreateOrderViewModel viewModel;

    public ClientsLoadObserver(CreateOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<Client> clients)
    {
        if(clients != null)
        {
            // Sorting before both the adapter and viewModel.clients are filled keeps spinner
            // position i and clients.get(i) on the same client, which onSpinnerItemSelected relies
            // on.
            Collections.sort(clients);
            ArrayAdapter arrayAdapter  = new ArrayAdapter<>(viewModel.context,
                    android.R.layout.simple_spinner_item,clients);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewModel.clientAdapterLiveData.setValue(arrayAdapter);
            viewModel.clients.addAll(clients);
            // Loading stays on here; SalesmenLoadObserver turns it off when that request ends.
            CreateOrderViewModel.loadSalesmen(viewModel);

        }
        else
            viewModel.clients.addAll(new ArrayList<>());
    }

    @Override
    public void onError(Throwable e) {
        viewModel.clients.addAll(new ArrayList<>());
        viewModel.loadingLiveData.setValue(false);
    }
}
