/*
 * Copies the IMEI field's text into the vehicle held by the owning VehicleFormBinding each time
 * that field changes.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

public class ImeiUpdate implements InverseBindingListener {

    public final VehicleFormBinding owner;

    public ImeiUpdate(VehicleFormBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        String imeiNo = TextViewBindingAdapter.getTextString(owner.imeiInput);
        // A missing asset holder or vehicle drops the edit and leaves the model unchanged.
        if (owner.assetHolder != null) {
            AssetVehicle assetVehicle = owner.assetHolder.getVehicle();
            if (assetVehicle != null) {
                assetVehicle.setIMEINo(imeiNo);
            }
        }
    }
}
