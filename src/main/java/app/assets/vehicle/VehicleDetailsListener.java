/*
 * Passes a tap from the ClientBottomSheet back to AssetsVehicleFragment. The tapped view and
 * vehicle go through dispatchVehicleAction, which branches on the view's id, and the sheet is
 * dismissed afterwards.
 */
package app.assets.vehicle;

import android.view.View;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

import app.callbacks.ItemClickListener;
import app.dashboard.dialogs.ClientBottomSheet;

public class VehicleDetailsListener implements ItemClickListener {
    public final ExpandClickListener expandListener;
    public final ClientBottomSheet fragment;

    @Override
    public void onItemClick(View view, CommonFields item, int position) {

    }

    public VehicleDetailsListener(ExpandClickListener expandListener, ClientBottomSheet fragment) {
        this.expandListener = expandListener;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(View view, Object item) {
        // The selected item must be an AssetVehicle, or the cast throws.
        AssetVehicle vehicle = (AssetVehicle) item;
        AssetsVehicleFragment.dispatchVehicleAction(expandListener.fragment, view, vehicle);
        // Dismissal comes after dispatch, so any dialog or navigation started by the action is
        // already under way.
        fragment.dismiss();

    }
}
