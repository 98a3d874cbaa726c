/*
 * Stores the vehicle-type spinner's selected position on the view model's vehicle after each
 * binding change, doing nothing when the view model or vehicle is missing.
 */
package app.binding;

import app.assets.vehicle.AssetVehicleViewModel;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

public class VehicleTypeListener implements InverseBindingListener {
    public final VehicleFormBinding binding;

    public VehicleTypeListener(VehicleFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The position index itself is saved, not the item label; no selection yields -1.
        int value = VehicleFormBinding.getVehicleTypeSpinner(this.binding).getSelectedItemPosition();
        AssetVehicleViewModel assetHolder = this.binding.assetHolder;

        if (assetHolder == null) {
            return;
        }
        AssetVehicle asset = assetHolder.getVehicle();
        if (asset == null) {
            return;
        }
        asset.setVehicleType(value);
    }
}
