/*
 * Shows a looked-up vehicle on the device test screen. A vehicle is bound to the layout, and its
 * tracking status picks the status icon and tint. A null value shows a "Records not found" toast
 * instead.
 */
package app.devicetest;

import android.content.res.ColorStateList;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import fleet.util.FleetHelper;

public class VehicleLoadObserver implements Observer {
    public final DeviceTestFragment fragment;

    public VehicleLoadObserver(DeviceTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        AssetVehicle vehicle = (AssetVehicle) o;
        if (vehicle != null) {
            DeviceTestFragment.getBinding(fragment).setVehicle(vehicle);
            // fragment.context is set in onAttach, so this needs the fragment to be attached.
            DeviceTestFragment.getBinding(fragment).trackingStatusImage.setImageDrawable(fragment.context.getResources().getDrawable(FleetHelper.getStatusIcon(vehicle.getTrackingStatus())));
            // Image tint lists exist only from API 21, so older devices show the icon untinted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                DeviceTestFragment.getBinding(fragment).trackingStatusImage.setImageTintList(ColorStateList.valueOf(fragment.context.getResources().getColor(FleetHelper.getStatusColor(vehicle.getTrackingStatus()))));
        } else {
            Toast.makeText(fragment.getContext(), "Records not found", Toast.LENGTH_SHORT).show();
        }
    }
}
