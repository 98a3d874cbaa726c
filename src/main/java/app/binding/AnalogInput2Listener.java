/*
 * Writes the selected position of the spinner from VehicleIoBinding.getAnalogInput2Spinner into
 * the binding's current AssetVehicle each time data binding reports a change. When no vehicle is
 * bound, the selection is dropped.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

public class AnalogInput2Listener implements InverseBindingListener {

    public final VehicleIoBinding binding;

    public AnalogInput2Listener(VehicleIoBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        int position =  VehicleIoBinding.getAnalogInput2Spinner(binding).getSelectedItemPosition();
        AssetVehicle assetVehicle = binding.assetVehicle;
        if(assetVehicle!=null)
            assetVehicle.setAnalogInput2(position);
    }
}
