/*
 * Reacts to a new save result. A valid response shows a success toast and pops the back stack to
 * leave the form. An invalid one shows the server's warning and keeps the form open, and null is
 * ignored.
 */
package app.assets.vehicle;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

public class ResponseObserver implements androidx.lifecycle.Observer<RetailwareResponse> {
    public final AssetVehicleAddEditFragment fragment;

    public ResponseObserver(AssetVehicleAddEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(RetailwareResponse retailwareResponse) {
        if (retailwareResponse != null) {
            if (retailwareResponse.isValid()) {
                // A label containing "Add" gives "Added."; any other label, such as "Update",
                // gives "Updated.".
                fragment.showToast("Asset has been successfully " + (fragment.binding.actionButton.getText().toString().contains("Add") ? "Added." : "Updated."));
                fragment.getParentFragmentManager().popBackStack();
            } else {
                Toast.makeText(fragment.getActivity(), retailwareResponse.getWarningMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
