/*
 * Receives the single result of a client-create request for a ClientFormViewModel. A success is
 * placed in the view model's response holder, and a failure is shown as a short toast and logged.
 * Both paths clear the loading flag.
 */
package app.client.ui;

import android.util.Log;
import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

import io.reactivex.observers.DisposableSingleObserver;

import static android.content.ContentValues.TAG;

public class ClientCreateObserver extends DisposableSingleObserver<RetailwareResponse> {
    public final ClientFormViewModel viewModel;

    public ClientCreateObserver(ClientFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        this.viewModel.loading.setValue(false);
        // Prefixing an empty string turns a null exception message into the text "null", so the
        // toast gets a non-null string either way.
        Toast.makeText(this.viewModel.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        Log.e(TAG, "onError: " + e.getMessage());
    }

    @Override
    public void onSuccess(RetailwareResponse response) {
        // Every response is forwarded, including null or invalid ones, and loading is cleared
        // afterwards.
        ClientFormViewModel.responseOf(this.viewModel).setValue(response);

        this.viewModel.loading.setValue(false);
    }
}
