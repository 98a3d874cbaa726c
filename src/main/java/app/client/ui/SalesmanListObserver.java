/*
 * Turns a fetched salesman list into a spinner adapter on ClientFormViewModel and keeps the
 * view-model's salesmen list in step with it. An error only sets saveState to false, and success
 * ends by setting the value from saveStateOf to false.
 */
package app.client.ui;

import android.widget.ArrayAdapter;

import com.oblavia.fleetrootpartner.api.model.Salesman;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class SalesmanListObserver extends DisposableSingleObserver<List<Salesman>> {
    public final ClientFormViewModel viewModel;

    public SalesmanListObserver(ClientFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        viewModel.saveState.setValue(false);
    }

    @Override
    public void onSuccess(List<Salesman> salesmen) {
        // A null or empty result leaves both the adapter and the salesmen list as they were,
        // because adding an empty list changes nothing.
        if (salesmen != null && salesmen.size() != 0) {
            ArrayAdapter<Salesman> adapter = new ArrayAdapter<>(viewModel.context, android.R.layout.simple_spinner_item, salesmen);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewModel.salesmanAdapter.setValue(adapter);
            // Clearing before addAll replaces the old entries instead of appending duplicates on a
            // repeated fetch.
            viewModel.salesmen.clear();
            viewModel.salesmen.addAll(salesmen);
        } else {
            viewModel.salesmen.addAll(new ArrayList<>());
        }

        // Update the loading state!
        ClientFormViewModel.saveStateOf(viewModel).setValue(false);
    }
}
