/*
 * Turns the salesman list into the salesman spinner's adapter. A non-empty result replaces
 * viewModel.salesmen with a fresh copy in the server's order and makes the first entry the default
 * selectedSalesman, matching the spinner's first position. Loading is turned off in every case.
 */
package app.order.viewmodel;

import io.reactivex.observers.DisposableSingleObserver;

import android.widget.ArrayAdapter;

import com.oblavia.fleetrootpartner.api.model.Salesman;

import java.util.ArrayList;
import java.util.List;

public class SalesmenLoadObserver extends DisposableSingleObserver<List<Salesman>> {
    public final CreateOrderViewModel viewModel;

    @Override
    public void onSuccess(List<Salesman> salesmen) {
        if(salesmen != null && salesmen.size() != 0)
        {
            ArrayAdapter arrayAdapter  = new ArrayAdapter(viewModel.context,
                    android.R.layout.simple_spinner_item,salesmen);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewModel.salesmanAdapterLiveData.setValue(arrayAdapter);
            viewModel.salesmen = new ArrayList<>();
            viewModel.salesmen.addAll(salesmen);
            // Without this default, an order confirmed before any spinner choice would carry the
            // empty Salesman from the constructor.
            viewModel.selectedSalesman = viewModel.salesmen.get(0);

        }
        else
        {
            viewModel.salesmen.addAll(new ArrayList<>());
        }
        viewModel.loadingLiveData.setValue(false);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loadingLiveData.setValue(false);
        viewModel.salesmen.addAll(new ArrayList<>());
    }

    public SalesmenLoadObserver(CreateOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
