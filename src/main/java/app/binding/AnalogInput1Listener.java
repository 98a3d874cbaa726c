/*
 * Writes the selected position of the spinner from VehicleIoBinding.getAnalogInput1Spinner into
 * the binding's current AssetVehicle each time data binding reports a change. When no vehicle is
 * bound, the selection is dropped.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

public class AnalogInput1Listener implements InverseBindingListener {

    public final VehicleIoBinding binding;

    public AnalogInput1Listener(VehicleIoBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        int position =  VehicleIoBinding.getAnalogInput1Spinner(binding).getSelectedItemPosition();
        AssetVehicle assetVehicle = binding.assetVehicle;
        if(assetVehicle!=null)
            assetVehicle.setAnalogInput1(position);
    }
}
