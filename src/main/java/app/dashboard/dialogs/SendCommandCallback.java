/*
 * Handles the reply to a device command request from SendCommandDialog. A command that has a
 * mobile number goes to the dialog's listener, together with the submit button view, and the
 * dialog closes. A missing or empty number leaves the dialog open and shows a toast. The owner's
 * progress dialog is closed on every path.
 */
package app.dashboard.dialogs;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.CommandOut;

public class SendCommandCallback extends io.reactivex.observers.DisposableSingleObserver<CommandOut> {

    public final SendCommandDialog owner;

    public SendCommandCallback(SendCommandDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(CommandOut command) {
        if (command != null) {
            owner.binding.setCommandOut(command);
            if(command.getMobileNo() != null && command.getMobileNo().length() > 0) {
                if (owner.listener != null)
                    owner.listener.onItemSelected(owner.binding.getRoot().findViewById(R.id.btnSubmit), command);
                owner.dismiss();
            }else {
                Toast.makeText(owner.activity,"Command not supported to this device",Toast.LENGTH_SHORT).show();
            }
        } else {
            owner.binding.setCommandOut(new CommandOut());
        }
        if (owner.progressDialog != null)
            owner.progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        if (owner.progressDialog != null)
            owner.progressDialog.dismiss();
        owner.binding.setCommandOut(new CommandOut());
        // The empty-string prefix turns a null message into the text "null" instead of throwing.
        Toast.makeText(owner.activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
