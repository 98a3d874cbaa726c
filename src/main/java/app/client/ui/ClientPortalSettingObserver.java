package app.client.ui;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.ClientPortalSetting;
import com.oblavia.fleetrootpartner.client.ClientViewModel;

import f.a.f.c_2;

public class ClientPortalSettingObserver extends c_2 {
    public final ClientViewModel viewModel;

    public ClientPortalSettingObserver(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Throwable e) {
        // Concatenating with "" means a null message shows as the text "null" rather than passing
        // null to makeText.
        Toast.makeText(viewModel.c(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(Object o) {
        // The received setting is pushed into portalSettingData as is; any other type fails the
        // cast.
        ClientPortalSetting clientPortalSetting = (ClientPortalSetting) o;
        viewModel.portalSettingData.a(clientPortalSetting);
    }
}
