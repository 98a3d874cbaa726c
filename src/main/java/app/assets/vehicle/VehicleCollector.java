/*
 * Gathers each emitted vehicle into the supplied list and, on completion, publishes that same list
 * as the view model's vehicles value. An error publishes nothing, so the vehicles value keeps what
 * it held before.
 */
package app.assets.vehicle;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class VehicleCollector extends DisposableObserver {
    public final List collected;
    public final AssetsVehicleViewModel viewModel;

    public VehicleCollector(AssetsVehicleViewModel viewModel, List collected) {
        this.viewModel = viewModel;
        this.collected = collected;
    }

    @Override
    public void onNext(Object value) {
        AssetVehicle result = (AssetVehicle) value;
        this.collected.add(result);
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();
    }

    @Override
    public void onComplete() {
        AssetsVehicleViewModel.peekVehicles(viewModel).setValue(collected);
    }
}
