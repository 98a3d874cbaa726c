/*
 * Handles the create request's outcome. Success publishes the response to saveResult and then
 * clears loading. An error clears loading, shows and logs the message, and leaves saveResult
 * unchanged, so the form stays open.
 */
package app.assets.vehicle;

import android.util.Log;
import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

public class SaveSubscriber extends io.reactivex.observers.DisposableSingleObserver<RetailwareResponse> {
    public final AssetVehicleViewModel viewModel;

    public SaveSubscriber(AssetVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(RetailwareResponse response) {
        viewModel.saveResult.setValue(response);
        viewModel.loading.setValue(false);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loading.setValue(false);
        Toast.makeText(viewModel.appContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        Log.e("ContentValues", "onError: " + e.getMessage());
    }
}
