/*
 * Stores one status count from an RxJava Single into a shared count array at the given index. It
 * then publishes that array to the view model's counts LiveData and rebuilds the spinner adapter
 * from the updated counts.
 */
package app.assets.vehicle;

import android.util.Log;

import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class StatusCountCallback implements SingleObserver {
    public final AssetsVehicleViewModel viewModel;
    public final int index;

    public StatusCountCallback(AssetsVehicleViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Object count) {
        // The result must be a Long, or the cast throws.
        Long liveVehicleCount = (Long) count;
        // getStatusCounts is static, so every callback writes into the same array, and the same
        // array object is published again on each update.
        AssetsVehicleViewModel.getStatusCounts()[index] = liveVehicleCount.intValue();
        AssetsVehicleViewModel.peekStatusCounts(viewModel).setValue(AssetsVehicleViewModel.getStatusCounts());
        viewModel.spinnerAdapter.setValue(new VehicleSpinnerAdapter(AssetsVehicleViewModel.peekContext(viewModel), AssetsVehicleViewModel.getStatusCounts()));
        Log.d("ContentValues", "Disconnected vehicle Count: " + liveVehicleCount);
    }

    /**
     * A failed query is ignored, so the count at this index keeps its previous value.
     */
    @Override
    public void onError(Throwable e) {

    }
}
