/*
 * Copies the year field's text into the view model's vehicle when the binding reports an edit;
 * with no view model or vehicle the edit is dropped.
 */
package app.binding;

import app.assets.vehicle.AssetVehicleViewModel;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class YearListener implements InverseBindingListener {
    public final VehicleFormBinding binding;

    public YearListener(VehicleFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String year = TextViewBindingAdapter.getTextString(VehicleFormBinding.getYearInput(this.binding));
        AssetVehicleViewModel assetHolder = this.binding.assetHolder;

        if (assetHolder == null) {
            return;
        }
        AssetVehicle asset = assetHolder.getVehicle();
        if (asset == null) {
            return;
        }
        // The year is kept as text, so partial or non-numeric input such as "19" is stored
        // unparsed.
        asset.setYear(year);
    }
}
