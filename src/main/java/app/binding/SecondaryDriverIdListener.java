package app.binding;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.assets.vehicle.AssetVehicleViewModel;
import fleet.util.FleetHelper;

/**
 * Writes the identification type derived from the secondary driver-id radio into the assetHolder's
 * vehicle. Skipped while the holder or vehicle is null.
 */
public class SecondaryDriverIdListener
  implements InverseBindingListener
{
  public final VehicleFormBinding screen;

  public SecondaryDriverIdListener(VehicleFormBinding vehicleFormBinding) {
    this.screen = vehicleFormBinding;
  }

  @Override
  public void onChange() {
    this.screen.secondaryDriverIdRadio.isChecked();
    AssetVehicleViewModel assetHolder = this.screen.assetHolder;
    boolean flag1 = (assetHolder != null);
    boolean flag2 = false;
    if (flag1) {
      AssetVehicle vehicle = assetHolder.getVehicle();
      if (vehicle != null)
        flag2 = true; 
      if (flag2) {
        FleetHelper.getIdentificationType(this.screen.secondaryDriverIdRadio);
        vehicle.setDriverIdentification(FleetHelper.getIdentificationType(this.screen.secondaryDriverIdRadio));
      } 
    } 
  }
}
