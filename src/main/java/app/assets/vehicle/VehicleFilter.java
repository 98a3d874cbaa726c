/*
 * Decides whether a vehicle belongs in the asset list, using the view model's view mode, search
 * keyword and selected tracking status.
 */
package app.assets.vehicle;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;

import io.reactivex.functions.Predicate;

public class VehicleFilter implements Predicate {
    public final AssetsVehicleViewModel viewModel;

    public VehicleFilter(AssetsVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean test(Object object) {
        AssetVehicle vehicle = (AssetVehicle) object;

        // With a keyword and no status selected (0), a vehicle passes when its vehicle status
        // equals the view mode and its number contains the keyword, ignoring case.
        if(AssetsVehicleViewModel.peekViewMode(viewModel).getValue() != null && AssetsVehicleViewModel.peekSearchKeyword(viewModel).getValue() != null && AssetsVehicleViewModel.peekSearchKeyword(viewModel).getValue().length() > 0 && AssetsVehicleViewModel.peekSelectedStatus(viewModel) == 0 && AssetsVehicleViewModel.peekViewMode(viewModel).getValue() == vehicle.getVehicleStatus()) {
            return vehicle.getVehicleNo().toLowerCase().contains(AssetsVehicleViewModel.peekSearchKeyword(viewModel).getValue().toLowerCase());
        }
        // A non-zero status also requires a matching tracking status; for example, status 2 keeps
        // only vehicles in the current mode with tracking status 2 whose number contains the
        // keyword. The keyword must be non-null here and below, and an empty one matches any
        // number.
        if(AssetsVehicleViewModel.peekViewMode(viewModel).getValue() != null && AssetsVehicleViewModel.peekSelectedStatus(viewModel) != 0) {
            return AssetsVehicleViewModel.peekSelectedStatus(viewModel) == vehicle.getTrackingStatus() && AssetsVehicleViewModel.peekViewMode(viewModel).getValue() == vehicle.getVehicleStatus() && vehicle.getVehicleNo().toLowerCase().contains(AssetsVehicleViewModel.peekSearchKeyword(viewModel).getValue().toLowerCase());
        } else {
            return (AssetsVehicleViewModel.peekViewMode(viewModel).getValue() != null && AssetsVehicleViewModel.peekViewMode(viewModel).getValue() == vehicle.getVehicleStatus()) && vehicle.getVehicleNo().toLowerCase().contains(AssetsVehicleViewModel.peekSearchKeyword(viewModel).getValue().toLowerCase());
        }
    }
}
