/*
 * Receives the reply from the activate/deactivate confirmation dialog. A reply of two or more
 * characters is taken as the reason and saved as an audit trail that flips the vehicle's status.
 * The reply "0" dismisses without saving, and any other shorter reply is ignored.
 */
package app.assets.vehicle;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.VehicleAuditTrail;

import app.callbacks.StringCallback;
import app.dashboard.dialogs.DiscardDialogFragment;
import fleet.util.FleetHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The message must not be null; an empty message counts as a short reply other than "0", so the
 * dialog stays open.
 */
public class StatusChangeCallback implements StringCallback {
    public final AssetsVehicleFragment fragment;
    public final DiscardDialogFragment dialog;
    public final AssetVehicle vehicle;

    public StatusChangeCallback(AssetsVehicleFragment fragment, DiscardDialogFragment dialog, AssetVehicle vehicle) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.vehicle = vehicle;
    }

    @Override
    public void onMessage(String message) {
        // Code 0 (cancel) falls through and dismisses without saving.
        if (message.length() < 2) {
            // Any other one-character message leaves the dialog open
            if (!message.equals("0"))
                return;
        } else {
            VehicleAuditTrail auditTrail = new VehicleAuditTrail();
            auditTrail.setClientID(vehicle.getClient().getClientID());
            auditTrail.setPartnerID(FleetHelper.getSavedUser(fragment.getActivity()).getPartnerID());
            auditTrail.setVehicleID(vehicle.getVehicleID());
            // The timestamp uses local time with no zone, in the same pattern that VehicleAdapter
            // uses for its date.
            auditTrail.setCreateOn(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date().getTime()));
            // Status 1 becomes 2 and any other status becomes 1; for example, 2 becomes 1, and so
            // does 0.
            auditTrail.setVehicleStatus(vehicle.getVehicleStatus() == 1 ? 2 : 1);
            auditTrail.setDescription(message);
            AssetsVehicleFragment.getViewModel(fragment).saveAuditTrail(auditTrail);
        }
        // Reached both after a save and after a "0" reply.
        dialog.dismiss();
    }
}
