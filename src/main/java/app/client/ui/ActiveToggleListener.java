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
    public void onMessage(String detail) {
        // the message is the decision: 0 to discard, 1 to continue
        if (detail.length() < 2) {
            switch (Integer.parseInt(detail)) {
                case 1:
                    Client temp = new Client();
                    temp.setClientID(client.getClientID());
                    temp.setEmailID(client.getEmailID());
                    User user = FleetHelper.getSavedUser(fragment.getContext());
                    int status = client.getUserStatus()==1 ? 2:1;
                    temp.setPartner(new Partner());
                    temp.getPartner().setPartnerID(user.getPartnerID());
                    temp.setUserStatus(status);
                    ClientListFragment.viewModelOf(fragment).saveClient(temp);
                    // falls through to close the dialog
                case 0:
                    dialog.dismiss();
                    break;
            }
        }
    }
}
