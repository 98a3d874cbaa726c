/*
 * Applies the view model's vehicle list to the screen: a non-empty list is shown in the
 * RecyclerView, and a null or empty one shows the message view instead.
 */
package app.assets.vehicle;

import android.view.View;

import androidx.lifecycle.Observer;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import java.util.List;

public class VehicleListObserver implements Observer<List<AssetVehicle>> {
    public final AssetsVehicleFragment fragment;

    public VehicleListObserver(AssetsVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<AssetVehicle> assetVehicles) {
        // In the empty case the adapter keeps its previous list; only the visibility changes.
        if (assetVehicles == null || assetVehicles.size() == 0) {
            AssetsVehicleFragment.getBinding(fragment).messageView.setVisibility(View.VISIBLE);
            AssetsVehicleFragment.getBinding(fragment).recyclerList.setVisibility(View.GONE);
        }
        else {
            VehicleAdapter vehicleAdapter = AssetsVehicleFragment.getAdapter(fragment);
            // The adapter takes the list reference as it is, and notifyDataSetChanged redraws
            // every row.
            vehicleAdapter.vehicles = assetVehicles;
            vehicleAdapter.notifyDataSetChanged();
            AssetsVehicleFragment.getBinding(fragment).messageView.setVisibility(View.GONE);
            AssetsVehicleFragment.getBinding(fragment).recyclerList.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, so the progress indicator always ends hidden.
        fragment.hideProgress();
    }
}
