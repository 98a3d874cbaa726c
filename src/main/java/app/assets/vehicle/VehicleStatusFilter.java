/*
 * An RxJava predicate on vehicle status that also filters on tracking status when the view model
 * has a non-zero selected status. For example, with vehicleStatus 1 and selected status 2, only
 * vehicles with status 1 and tracking status 2 pass; with selected status 0, every vehicle with
 * status 1 passes.
 */
package app.assets.vehicle;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;

import io.reactivex.functions.Predicate;

public class VehicleStatusFilter implements Predicate {
    public final int vehicleStatus;
    public final AssetsVehicleViewModel viewModel;

    public VehicleStatusFilter(AssetsVehicleViewModel viewModel, int vehicleStatus) {
        this.viewModel = viewModel;
        this.vehicleStatus = vehicleStatus;
    }

    @Override
    public boolean test(Object assetVehicle) {
        // The selected status is read on each test, so the filter uses its value at the moment of
        // filtering, not at construction.
        if (AssetsVehicleViewModel.peekSelectedStatus(viewModel) != 0)
            return ((AssetVehicle) assetVehicle).getVehicleStatus() == vehicleStatus && ((AssetVehicle) assetVehicle).getTrackingStatus() == AssetsVehicleViewModel.peekSelectedStatus(viewModel);
        else
            return ((AssetVehicle) assetVehicle).getVehicleStatus() == vehicleStatus;
    }
}
