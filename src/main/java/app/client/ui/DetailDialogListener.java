/*
 * Passes taps from a client bottom sheet to ClientListFragment.handleItemClick, using the fragment
 * of the ClientItemClickListener that opened the sheet.
 */
package app.client.ui;

import android.view.View;

import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

import app.callbacks.ItemClickListener;
import app.dashboard.dialogs.ClientBottomSheet;

public class DetailDialogListener implements ItemClickListener {
    public final ClientItemClickListener owner;
    public final ClientBottomSheet dialog;

    public DetailDialogListener(ClientItemClickListener clientItemClickListener, ClientBottomSheet
            dialog){
        this.owner=clientItemClickListener;
        this.dialog=dialog;
    }

    @Override
    public void onItemClick(View view, CommonFields fields, int position) {

    }

    @Override
    public void onItemSelected(View view, Object object) {
        Client client = (Client) object;
        // The sheet is dismissed after every tap, once the action has run.
        ClientListFragment.handleItemClick(owner.fragment, view, client);
        dialog.dismiss();
    }
}
