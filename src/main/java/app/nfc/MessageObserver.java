/*
 * Shows each non-null message posted by the view model as a toast in NfcCardDetectionFragment;
 * null values are ignored.
 */
package app.nfc;

import androidx.lifecycle.Observer;

public class MessageObserver implements Observer {
    public final NfcCardDetectionFragment fragment;

    public MessageObserver(final NfcCardDetectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String message = (String) o;
        if (message != null) {
            fragment.showToast(message);
        }
    }
}
