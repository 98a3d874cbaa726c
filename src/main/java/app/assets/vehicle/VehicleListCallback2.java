package app.assets.vehicle;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;

import java.util.Collections;
import java.util.List;

/**
 * Publishes the fetched vehicle list and clears the loading flag on every outcome.
 */
public class VehicleListCallback2 extends f.a.f.c_2 {
    public final AssetsVehicleViewModel viewModel;

    public VehicleListCallback2(AssetsVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(Object assetVehicles) {
        if (assetVehicles != null) {
            // Sorts in place by AssetVehicle's natural order. Both live values then get this same
            // list instance.
            Collections.sort((List<AssetVehicle>) assetVehicles);
            AssetsVehicleViewModel.peekVehicles(viewModel).b(assetVehicles);
            AssetsVehicleViewModel.peekFilteredVehicles(viewModel).b(assetVehicles);
            // Runs after both live values hold the new list.
            AssetsVehicleViewModel.loadVehiclesFor(viewModel, (List<AssetVehicle>) assetVehicles);
        }
        else {
            // A null result clears both lists.
            AssetsVehicleViewModel.peekFilteredVehicles(viewModel).b(null);
            AssetsVehicleViewModel.peekVehicles(viewModel).b(null);
        }
        // Loading ends on both the success path and the error path.
        AssetsVehicleViewModel.peekLoading(viewModel).b(false);
    }

    @Override
    public void a(Throwable throwable) {
        AssetsVehicleViewModel.peekFilteredVehicles(viewModel).b(null);
        AssetsVehicleViewModel.peekVehicles(viewModel).b(null);
        AssetsVehicleViewModel.peekLoading(viewModel).b(false);
    }
}
