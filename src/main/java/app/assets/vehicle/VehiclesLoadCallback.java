/*
 * Handles the result of loading the vehicle list. A non-null list is sorted in place and published
 * to both the full and the filtered LiveData, then handed to loadVehiclesFor. A null result or an
 * error sets both to null, and every path clears the loading flag.
 */
package app.assets.vehicle;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;

import java.util.Collections;
import java.util.List;

public class VehiclesLoadCallback extends io.reactivex.observers.DisposableSingleObserver {
    public final AssetsVehicleViewModel viewModel;

    public VehiclesLoadCallback(AssetsVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object assetVehicles) {
        if (assetVehicles != null) {
            // Sorting uses AssetVehicle's natural ordering and changes the received list itself,
            // so both LiveData values below share the same sorted list.
            Collections.sort((List<AssetVehicle>) assetVehicles);
            AssetsVehicleViewModel.peekVehicles(viewModel).setValue(assetVehicles);
            AssetsVehicleViewModel.peekFilteredVehicles(viewModel).setValue(assetVehicles);
            AssetsVehicleViewModel.loadVehiclesFor(viewModel, (List<AssetVehicle>) assetVehicles);
        }
        else {
            AssetsVehicleViewModel.peekFilteredVehicles(viewModel).setValue(null);
            AssetsVehicleViewModel.peekVehicles(viewModel).setValue(null);
        }
        // The loading flag is cleared on both the success path and the null path, which hides the
        // progress indicator through ListLoadingObserver.
        AssetsVehicleViewModel.peekLoading(viewModel).setValue(false);
    }

    @Override
    public void onError(Throwable throwable) {
        // On failure both lists become null, which VehicleListObserver shows as the empty message.
        AssetsVehicleViewModel.peekFilteredVehicles(viewModel).setValue(null);
        AssetsVehicleViewModel.peekVehicles(viewModel).setValue(null);
        AssetsVehicleViewModel.peekLoading(viewModel).setValue(false);
    }
}
