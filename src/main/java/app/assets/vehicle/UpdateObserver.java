package app.assets.vehicle;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

import f.a.f.a_2;

public class UpdateObserver extends a_2 {
    public final AssetVehicleViewModel viewModel;

    public UpdateObserver(AssetVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void b() {
        viewModel.loading.b(false);
        // b() carries no response, so a valid one is built here. This sends an update through the
        // same save-result path as an add.
        RetailwareResponse response = new RetailwareResponse();
        response.setValid(true);
        viewModel.saveResult.b(response);
    }

    @Override
    public void a(Throwable e) {
        viewModel.loading.b(false);
        Toast.makeText(viewModel.appContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
    }
}
