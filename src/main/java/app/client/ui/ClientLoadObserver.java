package app.client.ui;

import android.util.Log;
import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.Client;

import f.a.f.c_2;

import static android.content.ContentValues.TAG;

public class ClientLoadObserver extends c_2 {
    public final ClientFormViewModel viewModel;

    public ClientLoadObserver(ClientFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Throwable e) {
        this.viewModel.loading.b(false);
        Toast.makeText(this.viewModel.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        Log.e(TAG, "onError: " + e.getMessage());
    }

    @Override
    public void a(Object o) {
        Client client = (Client) o;
        // Only the portal setting is copied from the loaded client. clientOf() is then republished
        // to clientLive and loading is cleared.
        this.viewModel.clientOf().setClientPortalSetting(client.getClientPortalSetting());
        this.viewModel.clientLive.b(this.viewModel.clientOf());
        this.viewModel.loading.b(false);
    }
}
