/*
 * Turns a command picked in SendCommandDialog into an SMS draft. It builds an smsto: URI from the
 * command's mobile number and starts the messaging activity with the command text as the body.
 */
package app.assets.vehicle;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.oblavia.fleetrootpartner.api.model.CommandOut;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

import app.callbacks.ItemClickListener;
import app.text.StringHelper;

public class CommandSmsListener implements ItemClickListener {
    public final AssetsVehicleFragment fragment;

    public CommandSmsListener(AssetsVehicleFragment assetsVehicleFragment) {
        this.fragment = assetsVehicleFragment;
    }

    /**
     * Plain item clicks have no action; only onItemSelected is used.
     */
    @Override
    public void onItemClick(View view, CommonFields item, int position) {

    }

    @Override
    public void onItemSelected(View view, Object item) {
        // The selected item must be a CommandOut, or the cast throws ClassCastException.
        CommandOut commandOut = (CommandOut) item;
        Uri smsUri = Uri.parse(StringHelper.newBuilder("smsto:").append(commandOut.getMobileNo()).toString());
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
        smsIntent.putExtra("sms_body", StringHelper.newBuilder("").append(commandOut.getCommandText()).toString());
        // startActivity throws ActivityNotFoundException when no installed app handles
        // ACTION_SENDTO.
        fragment.startActivity(smsIntent);
    }
}
