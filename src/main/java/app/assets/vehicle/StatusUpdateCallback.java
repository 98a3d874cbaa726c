/*
 * Reports the outcome of a vehicle status change to the view model's message LiveData, and reloads
 * the asset list when the change succeeded.
 */
package app.assets.vehicle;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;
import com.oblavia.fleetrootpartner.api.model.VehicleAuditTrail;
import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;

import app.text.StringHelper;

public class StatusUpdateCallback extends io.reactivex.observers.DisposableSingleObserver {
    public final AssetsVehicleViewModel viewModel;
    public final VehicleAuditTrail trail;

    public StatusUpdateCallback(AssetsVehicleViewModel viewModel, VehicleAuditTrail trail) {
        this.viewModel = viewModel;
        this.trail = trail;
    }

    @Override
    public void onSuccess(Object response) {
        if (response != null && (((RetailwareResponse)response).isValid())) {
            // A trail status of 1 produces "This vehicle has been Active", and any other value
            // produces "InActive"; only then is the list refreshed.
            AssetsVehicleViewModel.peekMessage(viewModel).setValue(StringHelper.newBuilder("This vehicle has been ").append(trail.getVehicleStatus() == 1 ? "Active" : "InActive").toString());
            AssetsVehicleViewModel.refreshAssets(viewModel);
        }
        else
            AssetsVehicleViewModel.peekMessage(viewModel).setValue("Vehicle status not changed");
    }

    @Override
    public void onError(Throwable throwable) {
        // The message is whatever getMessage returns and may be null.
        AssetsVehicleViewModel.peekMessage(viewModel).setValue(throwable.getMessage());
    }
}
