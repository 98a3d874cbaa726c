package app.client.ui;

import android.util.Log;
import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

import f.a.f.c_2;

import static android.content.ContentValues.TAG;

public class ClientSaveObserver2 extends c_2 {
    public final ClientFormViewModel viewModel;

    public ClientSaveObserver2(ClientFormViewModel viewModel) {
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
        RetailwareResponse response = (RetailwareResponse) o;
        // Every response is forwarded, including null or invalid ones, and loading is cleared
        // afterwards.
        this.viewModel.responseOf().b(response);

        this.viewModel.loading.b(false);
    }
}
