/*
 * Copies the vehicle number field's text into the vehicle held by the owning VehicleFormBinding
 * each time that field changes.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

public class VehicleNoUpdate implements InverseBindingListener {

    public final VehicleFormBinding owner;

    public VehicleNoUpdate(VehicleFormBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        String vehicleNo = TextViewBindingAdapter.getTextString(this.owner.vehicleNoInput);
        // A missing asset holder or vehicle drops the edit and leaves the model unchanged.
        if(this.owner.assetHolder != null){
            AssetVehicle assetVehicle = this.owner.assetHolder.getVehicle();
            if(assetVehicle != null){
                assetVehicle.setVehicleNo(vehicleNo);
            }
        }
    }
}
