/*
 * Handles taps on the two clickable views of a vehicle row. The expand icon opens a
 * ClientBottomSheet with the vehicle in its arguments, and the sheet's action taps come back
 * through VehicleDetailsListener to the fragment's action dispatcher. A tap on any other view
 * copies the vehicle's IMEI to the clipboard.
 */
package app.assets.vehicle;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

import app.callbacks.ItemClickListener;
import app.dashboard.dialogs.ClientBottomSheet;
import fleet.util.FleetHelper;

public class ExpandClickListener implements ItemClickListener {

    public final AssetsVehicleFragment fragment;

    public ExpandClickListener(AssetsVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, CommonFields item, int position) {

    }

    @Override
    public void onItemSelected(View view, Object item) {
        // A null item is ignored.
        if (item != null) {
            final AssetVehicle assetVehicle = (AssetVehicle) item;
            if (view.getId() == R.id.ivExpand) {
                final ClientBottomSheet bottomSheet = new ClientBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putParcelable("AssetVehicle", assetVehicle);
                bottomSheet.setArguments(bundle);
                // Uses the activity's fragment manager, so getActivity must be non-null, meaning
                // the fragment must be attached.
                FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                bottomSheet.show(manager, bottomSheet.getTag());
                // VehicleDetailsListener keeps this listener so that it can reach the fragment,
                // and keeps the sheet so that it can dismiss it.
                bottomSheet.listener = new VehicleDetailsListener(this, bottomSheet);
            }
            else
                FleetHelper.copyToClipboard(assetVehicle.getIMEINo(), fragment.requireActivity());
        }
    }
}
