package app.binding;

import app.assets.vehicle.AssetVehicleViewModel;

import b.j.g_2;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import a.a.a.a.c_2;

/**
 * Stores the year field as raw text; it is not parsed or range-checked here.
 */
public class YearListener implements g_2 {
    public final VehicleFormBinding fragment;

    public YearListener(VehicleFormBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        String year = c_2.d(VehicleFormBinding.getYearField(this.fragment));
        AssetVehicleViewModel assetHolder = this.fragment.assetHolder;

        // Without a view model or vehicle, the text is discarded.
        if (assetHolder == null) {
            return;
        }
        AssetVehicle asset = assetHolder.getVehicle();
        if (asset == null) {
            return;
        }
        asset.setYear(year);
    }
}
