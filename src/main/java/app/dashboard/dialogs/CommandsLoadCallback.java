/*
 * Receives the command list fetched for a SendCommandDialog and fills that dialog's form with it.
 * On success the list goes into the binding and, when present, into a spinner adapter. On failure
 * the form is cleared and a short toast is shown. Both paths close the owner's progress dialog.
 */
package app.dashboard.dialogs;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.CommonFields;

import java.util.List;

public class CommandsLoadCallback extends io.reactivex.observers.DisposableSingleObserver<List<CommonFields>> {

    public final SendCommandDialog owner;

    public CommandsLoadCallback(SendCommandDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<CommonFields> commands) {

        owner.binding.setCommonFields(commands);

        // A null list still reaches the binding above but leaves any previous adapter in place.
        if (commands != null) {

            ArrayAdapter<CommonFields> commandAdapter = new ArrayAdapter<>(owner.activity, android.R.layout.simple_spinner_item, commands);
            commandAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            owner.binding.setAdapter(commandAdapter);
        }
        if (owner.progressDialog != null)
            owner.progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        owner.binding.setCommonFields(null);
        if (owner.progressDialog != null)
            owner.progressDialog.dismiss();

        Toast.makeText(owner.activity, "unable to load commands", Toast.LENGTH_SHORT).show();

    }
}
