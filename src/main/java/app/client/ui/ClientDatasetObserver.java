/*
 * Reports the outcome of one dataset submission as a short toast on the ClientViewModel's
 * application context: an error shows the exception message, and a result shows one of two fixed
 * messages.
 */
package app.client.ui;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;
import com.oblavia.fleetrootpartner.client.ClientViewModel;

import io.reactivex.observers.DisposableSingleObserver;

public class ClientDatasetObserver extends DisposableSingleObserver<RetailwareResponse> {
    public final ClientViewModel viewModel;

    public ClientDatasetObserver(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null to makeText.
        Toast.makeText(viewModel.getApplication(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(RetailwareResponse response) {
        // The failure text is the default, so a null response and an invalid one both report
        // failure.
        String msg = "Failed to update datasets!.";
        if (response != null && response.isValid()) {
            msg = "Datasets successfully submitted.";
        }

        Toast.makeText(viewModel.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
