package app.binding;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.assets.vehicle.AssetVehicleViewModel;
import fleet.util.FleetHelper;

/**
 * Writes the disabled immobilize radio's state into the same remote-immobilization property of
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
    boolean checked = this.screen.immobilizeDisabledRadio.isChecked();
    AssetVehicleViewModel assetHolder = this.screen.assetHolder;
    boolean hasViewModel = (assetHolder != null);
    boolean hasVehicle = false;
    if (hasViewModel) {
      AssetVehicle vehicle = assetHolder.getVehicle();
      if (vehicle != null)
        hasVehicle = true; 
      if (hasVehicle) {
        FleetHelper.isEnabledChoice(this.screen.immobilizeDisabledRadio, checked);
        vehicle.setRemoteImmobilization(FleetHelper.isEnabledChoice(this.screen.immobilizeDisabledRadio, checked));
      } 
    } 
  }
}
