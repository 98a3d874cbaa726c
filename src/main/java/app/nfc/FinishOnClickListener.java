/*
 * Dialog button listener that finishes the given activity; NfcUtils uses it for the negative
 * button of the NFC-disabled dialog.
 */
package app.nfc;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public FinishOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
