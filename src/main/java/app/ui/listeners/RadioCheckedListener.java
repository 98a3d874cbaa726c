package app.ui.listeners;

import android.widget.RadioGroup;

import app.binding.VehicleFormBinding;
import app.assets.vehicle.AssetVehicleViewModel;

/**
 * Forwards radio group check changes to the view model held by the vehicle form binding.
 */
public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioCheckedTarget target;
    public final int sourceId;

    public RadioCheckedListener(RadioCheckedTarget target, int sourceId) {
        this.target = target;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Listener handler implementation
        AssetVehicleViewModel assetHolder = ((VehicleFormBinding) target).assetHolder;
        if (assetHolder != null) {
            assetHolder.onDriverIdentificationChanged(group, checkedId);
        }

    }

    public interface RadioCheckedTarget {
    }
}
