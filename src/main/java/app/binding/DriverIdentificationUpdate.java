/*
 * Turns a change of the owner's identification radio into a driver identification value on the
 * vehicle held by the owning VehicleFormBinding.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import fleet.util.FleetHelper;

/**
 * Copies the None radio's identification choice into the current AssetVehicle on every change.
 */
public class DriverIdentificationUpdate implements InverseBindingListener {

    public final VehicleFormBinding owner;

    public DriverIdentificationUpdate(VehicleFormBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        owner.noIdentificationRadio.isChecked();
        // Without an asset holder or a vehicle there is nowhere to store the value, so the change
        // is dropped.
        if (owner.assetHolder != null) {
            AssetVehicle assetVehicle = owner.assetHolder.getVehicle();
            if (assetVehicle != null) {
                FleetHelper.getIdentificationType(owner.noIdentificationRadio);

                // The stored value is whatever FleetHelper.getIdentificationType derives from the
                // None radio's state at this moment.
                assetVehicle.setDriverIdentification(FleetHelper.getIdentificationType(owner.noIdentificationRadio));
            }
        }
    }
}
