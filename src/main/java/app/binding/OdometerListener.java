package app.binding;

import app.assets.vehicle.AssetVehicleViewModel;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Parses the odometer text into the vehicle, so "12.5" stores 12.5f; text that is no number yet,
 * such as "." or "-", keeps the stored odometer.
 */
public class OdometerListener implements InverseBindingListener {
    public final VehicleFormBinding binding;

    @Override
    public void onChange() {
        String odometer = TextViewBindingAdapter.getTextString(VehicleFormBinding.getOdometerInput(this.binding));
        AssetVehicleViewModel assetHolder = this.binding.assetHolder;

        // Without a view model or vehicle nothing is parsed, so bad text cannot throw.
        if (assetHolder == null) {
            return;
        }
        AssetVehicle asset = assetHolder.getVehicle();
        if (asset == null) {
            return;
        }
        try {
            if (odometer != null && !odometer.isEmpty()) {
                Float.parseFloat(odometer);
            }
            // An empty field resets the odometer to zero
            asset.setOdometer(odometer != null && !odometer.isEmpty() ? Float.parseFloat(odometer) : 0);
        } catch (NumberFormatException e) {
        }
    }

    public OdometerListener(VehicleFormBinding binding) {
        this.binding = binding;
    }
}
