/*
 * Delivers one ClientPortalSetting fetch to a ClientViewModel: a result goes to portalSettingData,
 * and a failure becomes a short toast with the exception message.
 */
package app.client.ui;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.ClientPortalSetting;
import com.oblavia.fleetrootpartner.client.ClientViewModel;

import io.reactivex.observers.DisposableSingleObserver;

public class ClientPortalSettingObserver extends DisposableSingleObserver<ClientPortalSetting> {
    public final ClientViewModel viewModel;

    public ClientPortalSettingObserver(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        // portalSettingData is not touched on error, so its observers keep the last setting they
        // received.
        Toast.makeText(viewModel.getApplication(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ClientPortalSetting clientPortalSetting) {
        // The received setting is pushed into portalSettingData as is.
        viewModel.portalSettingData.postValue(clientPortalSetting);
    }
}
