package app.assets.vehicle;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

public class ResponseObserver implements b.o.s<RetailwareResponse> {
    public final AssetVehicleAddEditFragment fragment;

    public ResponseObserver(AssetVehicleAddEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(RetailwareResponse retailwareResponse) {
        // A null response is ignored and shows nothing.
        if (retailwareResponse != null) {
            if (retailwareResponse.isValid()) {
                // The wording follows the action button text, which is the same "Add" test
                // ConfirmListener uses to choose between add and update.
                fragment.showMessage("Asset has been successfully" + (fragment.binding.actionButton.getText().toString().contains("Add") ? "Added." : "Updated."));
                fragment.p().o();
            } else {
                Toast.makeText(fragment.h(), retailwareResponse.getWarminMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
