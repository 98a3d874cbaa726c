/*
 * Reacts to taps inside a client row. The card or its end area opens the client's vehicle assets,
 * the expand icon opens a bottom sheet of client actions, and the email text is copied to the
 * clipboard.
 */
package app.client.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

import app.assets.vehicle.AssetsVehicleFragment;
import app.callbacks.ItemClickListener;
import app.dashboard.dialogs.ClientBottomSheet;

import fleet.util.FleetHelper;

import java.util.Objects;

public class ClientItemClickListener implements ItemClickListener {
    public final ClientListFragment fragment;

    public ClientItemClickListener(ClientListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, CommonFields fields, int position) {

    }

    @Override
    public void onItemSelected(View view, Object object) {
        // A null item does nothing; the cast expects every item to be a Client.
        Client client = (Client) object;
        if (client == null) {
            return;
        }
        if (view.getId() == R.id.cardView || view.getId() == R.id.llEnd) {
            // The asset screen gets only the client ID, under the key ClientId, and the action bar
            // title is changed to match.
            AssetsVehicleFragment vehicleAssetFragment = new AssetsVehicleFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ClientId", client.getClientID());
            vehicleAssetFragment.setArguments(bundle);
            fragment.navigateTo(fragment.getActivity(), vehicleAssetFragment);
            Objects.requireNonNull(((AppCompatActivity) fragment.getActivity()).
                    getSupportActionBar()).setTitle("AssetVehicle");
        } else if (view.getId() == R.id.ivExpand) {
            ClientBottomSheet bottomSheet = new ClientBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelable("Client", client);
            bottomSheet.setArguments(bundle);

            bottomSheet.show(fragment.getChildFragmentManager(), bottomSheet.getTag());
            // DialogFragment.show only schedules the dialog, so this listener is in place before
            // any tap. DetailDialogListener passes the sheet's taps to
            // ClientListFragment.handleItemClick.
            bottomSheet.listener = new DetailDialogListener(this,
                    bottomSheet);

        } else if (view.getId() == R.id.tvEmail) {
            FleetHelper.copyToClipboard(client.getEmailID(), fragment.requireContext());
        }
    }
}
