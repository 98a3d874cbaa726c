/*
 * Publishes one string result to the view-model's status data. On error it posts null and toasts
 * the message, so observers see a failure as a cleared value.
 */
package app.client.ui;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.client.ClientViewModel;

import io.reactivex.observers.DisposableSingleObserver;

public class ClientTextObserver extends DisposableSingleObserver<String> {
    public final ClientViewModel viewModel;

    public ClientTextObserver(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        viewModel.statusData.postValue((String) null);
        Toast.makeText(viewModel.getApplication(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response) {
        viewModel.getStatusData().postValue(response);
    }
}
