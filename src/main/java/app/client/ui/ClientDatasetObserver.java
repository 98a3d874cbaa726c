package app.client.ui;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;
import com.oblavia.fleetrootpartner.client.ClientViewModel;

import f.a.f.c_2;

public class ClientDatasetObserver extends c_2 {
    public final ClientViewModel viewModel;

    public ClientDatasetObserver(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Throwable e) {
        Toast.makeText(viewModel.c(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(Object o) {
        RetailwareResponse response = (RetailwareResponse) o;
        // Failure text is the default. Only a non-null response whose isValid() is true switches
        // to the success message.
        String msg = "Failed to update datasets!.";
        if (response != null && response.isValid()) {
            msg = "Datasets successfully submitted.";
        }

        Toast.makeText(viewModel.c(), msg, Toast.LENGTH_SHORT).show();
    }
}
