/*
 * Finishes a client load for ClientFormViewModel. On success it copies only the loaded portal
 * setting onto the view-model's current client and republishes that client. On error it toasts and
 * logs the message. Both paths clear the loading flag.
 */
package app.client.ui;

import android.util.Log;
import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.Client;

import io.reactivex.observers.DisposableSingleObserver;

import static android.content.ContentValues.TAG;

public class ClientLoadObserver extends DisposableSingleObserver<Client> {
    public final ClientFormViewModel viewModel;

    public ClientLoadObserver(ClientFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        this.viewModel.loading.setValue(false);
        Toast.makeText(this.viewModel.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        Log.e(TAG, "onError: " + e.getMessage());
    }

    @Override
    public void onSuccess(Client client) {
        // Every other field of the view-model's client keeps its current value.
        ClientFormViewModel.clientOf(this.viewModel).setClientPortalSetting(client.getClientPortalSetting());
        this.viewModel.clientLive.setValue(ClientFormViewModel.clientOf(this.viewModel));
        this.viewModel.loading.setValue(false);
    }
}
