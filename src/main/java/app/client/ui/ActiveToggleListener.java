/*
 * Handles the answer from a client's activate/deactivate confirmation. On confirm it builds a
 * minimal Client with the ID, the email, the saved user's partner and the flipped status, and
 * saves it through the list fragment's view model. In either case it then closes the dialog.
 */
package app.client.ui;

import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.Partner;
import com.oblavia.fleetrootpartner.api.model.User;

import app.callbacks.StringCallback;
import app.dashboard.dialogs.DiscardDialogFragment;

import fleet.util.FleetHelper;

public class ActiveToggleListener implements StringCallback {

    public final ClientListFragment fragment;
    public final DiscardDialogFragment dialog;
    public final Client client;

    public ActiveToggleListener(ClientListFragment fragment, DiscardDialogFragment dialog,Client client){
        this.fragment=fragment;
        this.dialog=dialog;
        this.client=client;
    }

    @Override
    public void onMessage(String message) {
        // the message is the decision: 0 to discard, 1 to continue
        if (message.length() < 2) {
            // Messages of two or more characters never reach the switch, so the dialog stays open.
            // Single digits other than 0 or 1 also do nothing.
            switch (Integer.parseInt(message)) {
                case 1:
                    Client statusUpdate = new Client();
                    statusUpdate.setClientID(client.getClientID());
                    statusUpdate.setEmailID(client.getEmailID());
                    User user = FleetHelper.getSavedUser(fragment.getContext());
                    // Status 1 becomes 2 and any other value becomes 1, so a client with status 2
                    // or 0 is set to 1.
                    int status = client.getUserStatus()==1 ? 2:1;
                    statusUpdate.setPartner(new Partner());
                    statusUpdate.getPartner().setPartnerID(user.getPartnerID());
                    statusUpdate.setUserStatus(status);
                    ClientListFragment.viewModelOf(fragment).saveClient(statusUpdate);
                    // falls through to close the dialog
                case 0:
                    dialog.dismiss();
                    break;
            }
        }
    }
}
