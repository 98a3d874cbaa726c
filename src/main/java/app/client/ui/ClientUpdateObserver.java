/*
 * Handles the single result of a client-update request for a ClientFormViewModel. Success sets the
 * response holder first and then clears loading. An error clears loading, shows the message as a
 * toast and logs it under the ContentValues TAG.
 */
package app.client.ui;

import static android.content.ContentValues.TAG;

import android.util.Log;
import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class ClientUpdateObserver extends DisposableSingleObserver<RetailwareResponse> {
    public final ClientFormViewModel viewModel;

    public ClientUpdateObserver(ClientFormViewModel clientFormViewModel) {
        this.viewModel = clientFormViewModel;

    }
    @Override
    public void onSuccess(RetailwareResponse response) {
        ClientFormViewModel.responseOf(viewModel).setValue(response);
        viewModel.loading.setValue(false);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loading.setValue(false);
        // Concatenating with an empty string makes a null message print as "null" instead of
        // passing null to the toast.
        Toast.makeText(viewModel.context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        Log.e(TAG, "onError: "+e.getMessage());
    }
}
