/*
 * Writes the selected position of the spinner from VehicleIoBinding.getDigitalInput4Spinner into
 * the binding's current AssetVehicle each time data binding reports a change. When no vehicle is
 * bound, the selection is dropped.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

public class DigitalInput4Listener implements InverseBindingListener {

    public final VehicleIoBinding binding;

    public DigitalInput4Listener(VehicleIoBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        int position =  VehicleIoBinding.getDigitalInput4Spinner(binding).getSelectedItemPosition();
        AssetVehicle assetVehicle = binding.assetVehicle;
        if(assetVehicle!=null)
            assetVehicle.setDigitalInput4(position);
    }
}
