package app.binding;

import app.assets.vehicle.AssetVehicleViewModel;

import b.j.g_2;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import a.a.a.a.c_2;

/**
 * Copies the engine-number field text into the bound vehicle on each binding callback.
 */
public class EngineNoListener implements g_2 {
    public final VehicleFormBinding fragment;

    public EngineNoListener(VehicleFormBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        String engineNo = c_2.d(VehicleFormBinding.getEngineNoField(this.fragment));
        AssetVehicleViewModel assetHolder = this.fragment.assetHolder;

        // Without a view model or vehicle, the text already read is discarded.
        if (assetHolder == null) {
            return;
        }
        AssetVehicle asset = assetHolder.getVehicle();
        if (asset == null) {
            return;
        }
        asset.setEngineNo(engineNo);
    }
}
