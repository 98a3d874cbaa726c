/*
 * Delivers a count query result to the view model: a statusType of 1 goes to the vehicle-count
 * LiveData, and any other value goes to the total-count LiveData.
 */
package app.assets.vehicle;

import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class VehicleCountCallback implements SingleObserver {
    public final AssetsVehicleViewModel viewModel;
    public final int statusType;

    public VehicleCountCallback(AssetsVehicleViewModel viewModel, int statusType) {
        this.viewModel = viewModel;
        this.statusType = statusType;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Object value) {
        // The result must be a Long; intValue keeps only the low 32 bits of larger values.
        Long count = (Long) value;
        if (statusType == 1)
            AssetsVehicleViewModel.peekVehicleCount(viewModel).setValue(count.intValue());
        else
            AssetsVehicleViewModel.peekTotalCount(viewModel).setValue(count.intValue());
    }

    /**
     * A failed query is ignored, so the LiveData keeps its previous count.
     */
    @Override
    public void onError(Throwable e) {

    }
}
