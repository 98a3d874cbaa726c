package app.binding;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.assets.vehicle.AssetVehicleViewModel;
import fleet.util.FleetHelper;

/**
 * Writes the secondary immobilize radio's state into the same remote-immobilization property of
 * the assetHolder's vehicle. Does nothing while the holder or vehicle is null.
 */
public class SecondaryImmobilizeListener
  implements InverseBindingListener
{
  public final VehicleFormBinding screen;

  public SecondaryImmobilizeListener(VehicleFormBinding vehicleFormBinding) {
    this.screen = vehicleFormBinding;
  }

  @Override
  public void onChange() {
    boolean flag = this.screen.secondaryImmobilizeRadio.isChecked();
    AssetVehicleViewModel assetHolder = this.screen.assetHolder;
    boolean flag1 = (assetHolder != null);
    boolean flag2 = false;
    if (flag1) {
      AssetVehicle vehicle = assetHolder.getVehicle();
      if (vehicle != null)
        flag2 = true; 
      if (flag2) {
        FleetHelper.isEnabledChoice(this.screen.secondaryImmobilizeRadio, flag);
        vehicle.setRemoteImmobilization(FleetHelper.isEnabledChoice(this.screen.secondaryImmobilizeRadio, flag));
      } 
    } 
  }
}
