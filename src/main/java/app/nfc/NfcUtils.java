/*
 * Static helpers: toHex turns a byte array into uppercase hexadecimal text, and
 * showNfcDisabledDialog asks the user to enable NFC, with Yes opening settings and No finishing
 * the activity.
 */
package app.nfc;

import android.app.Activity;
import android.app.AlertDialog;

public class NfcUtils {
    public static final char[] HEX_DIGITS;

    static {
        HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    }

    public static final String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Each byte takes two characters; null input gives null and an empty array gives an empty
        // string.
        char[] hexChars = new char[(bytes.length * 2)];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 255 maps signed bytes to 0..255; for example, byte -1 becomes 255,
            // which yields F and F. Without the mask, the shift would index past the table.
            int v = bytes[j] & 255;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[(j * 2) + 1] = HEX_DIGITS[v & 15];
        }
        return "" + new String(hexChars);
    }


    public static void showNfcDisabledDialog(final Activity activity) {
        new AlertDialog.Builder(activity).setTitle("NFC is disabled").setMessage("You must enable NFC to use this app.").setPositiveButton(android.R.string.yes, new NfcSettingsOnClickListener(activity)).setNegativeButton(android.R.string.no, new FinishOnClickListener(activity)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

}
