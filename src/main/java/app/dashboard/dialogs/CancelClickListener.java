/*
 * Cancel button handler for DiscardDialogFragment: it reports "0" to the dialog's StringCallback
 * and leaves closing to that callback.
 */
package app.dashboard.dialogs;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final DiscardDialogFragment dialog;

    public CancelClickListener(DiscardDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DiscardDialogFragment.getListener(dialog).onMessage("0");
    }
}
