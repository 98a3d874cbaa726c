/*
 * Copies the mobile number field's text into the vehicle held by the owning VehicleFormBinding
 * each time that field changes.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

public class MobileNoUpdate implements InverseBindingListener {

    public final VehicleFormBinding owner;

    public MobileNoUpdate(VehicleFormBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        // The input view is reached through a static accessor on VehicleFormBinding rather than
        // through a field.
        String mobileNo = TextViewBindingAdapter.getTextString(VehicleFormBinding.getMobileNoInput(this.owner));
        // A missing asset holder or vehicle drops the edit and leaves the model unchanged.
        if(this.owner.assetHolder != null){
            AssetVehicle assetVehicle = this.owner.assetHolder.getVehicle();
            if(assetVehicle != null){
                assetVehicle.setMobileNo(mobileNo);
            }
        }
    }
}
