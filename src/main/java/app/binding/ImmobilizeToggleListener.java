package app.binding;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.assets.vehicle.AssetVehicleViewModel;
import fleet.util.FleetHelper;

/**
 * Writes the immobilize radio's current state back into the vehicle of the screen's assetHolder.
 * Does nothing while the holder or its vehicle is null.
 */
public class ImmobilizeToggleListener implements InverseBindingListener {
    public final VehicleFormBinding screen;

    public ImmobilizeToggleListener(VehicleFormBinding vehicleFormBinding) {
        screen = vehicleFormBinding;
    }

    @Override
    public void onChange() {
        boolean flag = screen.immobilizeRadio.isChecked();
        AssetVehicleViewModel assetHolder = screen.assetHolder;
        boolean flag1 = assetHolder != null;
        boolean flag2 = false;
        if (flag1) {
            AssetVehicle vehicle = assetHolder.getVehicle();
            if (vehicle != null) {flag2 = true;}
            if (flag2) {
                FleetHelper.isEnabledChoice(screen.immobilizeRadio, flag);
                vehicle.setRemoteImmobilization(FleetHelper.isEnabledChoice(screen.immobilizeRadio, flag));
            }
        }
    }
}
