/*
 * Receives the result of an IMEI search on the main thread and publishes it to ImeiViewModel. A
 * vehicle counts as found when it and its VehicleID are non-null and the ID does not contain
 * ApiConstants.EMPTY_UUID. That test only chooses the toast, and the vehicle is published either
 * way. On error, the result becomes null and loading is cleared.
 */
package app.welbetec;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.network.ApiConstants;

import io.reactivex.observers.DisposableSingleObserver;

public class VehicleSearchObserver extends DisposableSingleObserver<AssetVehicle>
    {
        public final ImeiViewModel viewModel;

        public VehicleSearchObserver(ImeiViewModel viewModel)
        {
            this.viewModel = viewModel;
        }

        @Override
        public void onSuccess(AssetVehicle vehicle)
        {
            if (vehicle != null && vehicle.getVehicleID() != null && !vehicle.getVehicleID().contains(ApiConstants.EMPTY_UUID))
                Toast.makeText(viewModel.activity, "Records found", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(viewModel.context, "No records found", Toast.LENGTH_SHORT).show();

            // The result is set before loading is cleared, so an observer that reacts to loading
            // turning false already sees the new result.
            viewModel.vehicleResult.setValue(vehicle);
            viewModel.loading.setValue(false);
        }

        @Override
        public void onError(Throwable e)
        {
            viewModel.loading.setValue(false);
            // This null is what makes the submit branch of handleClick report "Records not found".
            viewModel.vehicleResult.setValue(null);
        }
    }
