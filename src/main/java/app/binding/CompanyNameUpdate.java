/*
 * Pushes edits of the company name field back into the model: when the field changes, its text is
 * written to the Client of the vehicle held by the owning VehicleFormBinding.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.Client;

public class CompanyNameUpdate implements InverseBindingListener {

    public final VehicleFormBinding owner;

    public CompanyNameUpdate(VehicleFormBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        String companyName = TextViewBindingAdapter.getTextString(VehicleFormBinding.getCompanyNameInput(this.owner));
        // Each link from assetHolder to vehicle to client may be null, and a null at any step
        // drops the edit with the model left unchanged.
        if(this.owner.assetHolder != null){
            AssetVehicle assetVehicle = this.owner.assetHolder.getVehicle();
            if(assetVehicle != null){
                Client client = assetVehicle.getClient();
                if(client != null){
                    client.setCompanyName(companyName);
                }
            }
        }
    }
}
