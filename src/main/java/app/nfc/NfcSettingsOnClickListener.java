/*
 * Dialog button listener that opens the system NFC settings screen through the
 * android.settings.NFC_SETTINGS action without finishing the current activity.
 */
package app.nfc;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class NfcSettingsOnClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public NfcSettingsOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
    }
}
