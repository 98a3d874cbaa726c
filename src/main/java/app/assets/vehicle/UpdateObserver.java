package app.assets.vehicle;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

import io.reactivex.observers.DisposableCompletableObserver;

public class UpdateObserver extends DisposableCompletableObserver {
    public final AssetVehicleViewModel viewModel;

    public UpdateObserver(AssetVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onComplete() {
        viewModel.loading.setValue(false);
        // A Completable carries no response, so a valid one is built here. This sends an update
        // through the same save-result path as an add.
        RetailwareResponse response = new RetailwareResponse();
        response.setValid(true);
        viewModel.saveResult.setValue(response);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loading.setValue(false);
        Toast.makeText(viewModel.appContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
    }
}
