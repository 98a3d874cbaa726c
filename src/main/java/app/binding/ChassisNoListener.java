package app.binding;

import app.assets.vehicle.AssetVehicleViewModel;

import b.j.g_2;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import a.a.a.a.c_2;

/**
 * Copies the chassis-number field text into the bound vehicle on each binding callback.
 */
public class ChassisNoListener implements g_2 {
    public final VehicleFormBinding fragment;

    public ChassisNoListener(VehicleFormBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        String chassisNo = c_2.d(VehicleFormBinding.getChassisNoField(this.fragment));
        AssetVehicleViewModel assetHolder = this.fragment.assetHolder;

        // Without a view model or vehicle, the text already read is discarded.
        if (assetHolder == null) {
            return;
        }
        AssetVehicle asset = assetHolder.getVehicle();
        if (asset == null) {
            return;
        }
        asset.setChassisNo(chassisNo);
    }
}
