/*
 * Pushes the chassis-number field's text into the vehicle held by the view model each time the
 * binding reports an edit, skipping the write when the view model or its vehicle is absent.
 */
package app.binding;

import app.assets.vehicle.AssetVehicleViewModel;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChassisNoListener implements InverseBindingListener {
    public final VehicleFormBinding binding;

    public ChassisNoListener(VehicleFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // An emptied field stores an empty string rather than clearing the value to null.
        String chassisNo = TextViewBindingAdapter.getTextString(VehicleFormBinding.getChassisNoInput(this.binding));
        AssetVehicleViewModel assetHolder = this.binding.assetHolder;

        if (assetHolder == null) {
            return;
        }
        AssetVehicle asset = assetHolder.getVehicle();
        if (asset == null) {
            return;
        }
        asset.setChassisNo(chassisNo);
    }
}
