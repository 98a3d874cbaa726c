package app.binding;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.assets.vehicle.AssetVehicleViewModel;
import fleet.util.FleetHelper;

/**
 * Writes the enabled immobilize radio's current state back into the vehicle of the screen's assetHolder.
 * Does nothing while the holder or its vehicle is null.
 */
public class ImmobilizeToggleListener implements InverseBindingListener {
    public final VehicleFormBinding screen;

    public ImmobilizeToggleListener(VehicleFormBinding vehicleFormBinding) {
        screen = vehicleFormBinding;
    }

    @Override
    public void onChange() {
        boolean checked = screen.immobilizeEnabledRadio.isChecked();
        AssetVehicleViewModel assetHolder = screen.assetHolder;
        boolean hasViewModel = assetHolder != null;
        boolean hasVehicle = false;
        if (hasViewModel) {
            AssetVehicle vehicle = assetHolder.getVehicle();
            if (vehicle != null) {hasVehicle = true;}
            if (hasVehicle) {
                FleetHelper.isEnabledChoice(screen.immobilizeEnabledRadio, checked);
                vehicle.setRemoteImmobilization(FleetHelper.isEnabledChoice(screen.immobilizeEnabledRadio, checked));
            }
        }
    }
}
