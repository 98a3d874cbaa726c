package app.client.ui;

import android.widget.ArrayAdapter;

import com.oblavia.fleetrootpartner.api.model.Salesman;

import f.a.f.c_2;

import java.util.ArrayList;
import java.util.List;

public class SalesmanListObserver extends c_2 {
    public final ClientFormViewModel viewModel;

    public SalesmanListObserver(ClientFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Throwable e) {
        // An error only clears saveState. The salesmen list and the adapter keep their previous
        // values.
        viewModel.saveState.b(false);
    }

    @Override
    public void a(Object o) {
        List<Salesman> salesmen = (List<Salesman>) o;
        // A non-empty list replaces salesmen and publishes a new spinner adapter. A null or empty
        // list leaves both unchanged.
        if (salesmen != null && salesmen.size() != 0) {
            ArrayAdapter<Salesman> adapter_two = new ArrayAdapter<>(viewModel.context, android.R.layout.simple_spinner_item, salesmen);
            adapter_two.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewModel.salesmanAdapter.b(adapter_two);
            viewModel.salesmen.clear();
            viewModel.salesmen.addAll(salesmen);
            Salesman selected = viewModel.salesmen.get(0);
        } else {
            viewModel.salesmen.addAll(new ArrayList<>());
        }

        // Update the loading state!
        viewModel.saveStateOf().b(false);
    }
}
