package app.assets.vehicle;

import android.util.Log;
import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

public class SaveSubscriber extends f.a.f.c_2<RetailwareResponse> {
    public final AssetVehicleViewModel viewModel;

    public SaveSubscriber(AssetVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(RetailwareResponse response) {
        // The result is published before loading is cleared. The fragment's ResponseObserver
        // reports the outcome to the user.
        viewModel.saveResult.b(response);
        viewModel.loading.b(false);
    }

    @Override
    public void a(Throwable e) {
        viewModel.loading.b(false);
        Toast.makeText(viewModel.appContext, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        Log.e("ContentValues", "onError: " + e.getMessage());
    }
}
