/*
 * Writes the selected position of the device type spinner of a VehicleFormBinding into the vehicle
 * held by that binding's AssetVehicleViewModel whenever data binding reports a change in the
 * spinner.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import app.assets.vehicle.AssetVehicleViewModel;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

public class DeviceTypeListener implements InverseBindingListener {

    public final VehicleFormBinding binding;

    public DeviceTypeListener(VehicleFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        int position =  VehicleFormBinding.getDeviceTypeSpinner(binding).getSelectedItemPosition();
        AssetVehicleViewModel assetVehicleViewModel = binding.assetHolder;
        // The view model and its vehicle may each be null. If either is missing, the selection is
        // dropped instead of throwing.
        if(assetVehicleViewModel!=null) {
            AssetVehicle assetVehicle = assetVehicleViewModel.getVehicle();
            if (assetVehicle != null)
                assetVehicle.setDeviceType(position);
        }
    }
}
