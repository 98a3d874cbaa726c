package app.binding;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.assets.vehicle.AssetVehicleViewModel;
import fleet.util.FleetHelper;

/**
 * Writes the identification type derived from the RFID radio back into the assetHolder's
 * vehicle. Skipped while the holder or vehicle is null.
 */
public class DriverIdListener implements InverseBindingListener {
    public final VehicleFormBinding screen;

    public DriverIdListener(VehicleFormBinding vehicleFormBinding) {
        screen = vehicleFormBinding;
    }

    @Override
    public void onChange() {
        screen.rfidRadio.isChecked();
        AssetVehicleViewModel assetHolder = screen.assetHolder;
        boolean hasViewModel = assetHolder != null;
        boolean hasVehicle = false;
        if (hasViewModel) {
            AssetVehicle vehicle = assetHolder.getVehicle();
            if (vehicle != null)
                hasVehicle = true;
            if (hasVehicle) {
                FleetHelper.getIdentificationType(screen.rfidRadio);
                vehicle.setDriverIdentification(FleetHelper.getIdentificationType(screen.rfidRadio));
            }
        }
    }
}
