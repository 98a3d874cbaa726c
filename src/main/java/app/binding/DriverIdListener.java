package app.binding;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.assets.vehicle.AssetVehicleViewModel;
import fleet.util.FleetHelper;

/**
 * Writes the identification type derived from the driver-id radio back into the assetHolder's
 * vehicle. Skipped while the holder or vehicle is null.
 */
public class DriverIdListener implements InverseBindingListener {
    public final VehicleFormBinding screen;

    public DriverIdListener(VehicleFormBinding vehicleFormBinding) {
        screen = vehicleFormBinding;
    }

    @Override
    public void onChange() {
        screen.driverIdRadio.isChecked();
        AssetVehicleViewModel assetHolder = screen.assetHolder;
        boolean flag = assetHolder != null;
        boolean flag1 = false;
        if (flag) {
            AssetVehicle vehicle = assetHolder.getVehicle();
            if (vehicle != null)
                flag1 = true;
            if (flag1) {
                FleetHelper.getIdentificationType(screen.driverIdRadio);
                vehicle.setDriverIdentification(FleetHelper.getIdentificationType(screen.driverIdRadio));
            }
        }
    }
}
