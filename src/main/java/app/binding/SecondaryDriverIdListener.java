/*
 * Reacts when the iButton radio of a VehicleFormBinding changes. It reads the form's assetHolder
 * afresh on every call, so a holder or vehicle replaced on the form is the one that receives the
 * value.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.assets.vehicle.AssetVehicleViewModel;
import fleet.util.FleetHelper;

/**
 * Writes the identification type derived from the iButton radio into the assetHolder's
 * vehicle. Skipped while the holder or vehicle is null.
 */
public class SecondaryDriverIdListener
  implements InverseBindingListener
{
  /**
   * The form whose radio and assetHolder each onChange reads.
   */
  public final VehicleFormBinding screen;

  public SecondaryDriverIdListener(VehicleFormBinding vehicleFormBinding) {
    this.screen = vehicleFormBinding;
  }

  @Override
  public void onChange() {
    this.screen.iButtonRadio.isChecked();
    AssetVehicleViewModel assetHolder = this.screen.assetHolder;
    boolean hasViewModel = (assetHolder != null);
    boolean hasVehicle = false;
    if (hasViewModel) {
      AssetVehicle vehicle = assetHolder.getVehicle();
      if (vehicle != null)
        hasVehicle = true; 
      if (hasVehicle) {
        FleetHelper.getIdentificationType(this.screen.iButtonRadio);
        // The vehicle receives whatever FleetHelper.getIdentificationType returns for the iButton
        // radio, not the radio's checked state.
        vehicle.setDriverIdentification(FleetHelper.getIdentificationType(this.screen.iButtonRadio));
      } 
    } 
  }
}
