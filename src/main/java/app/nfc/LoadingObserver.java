/*
 * Mirrors the view model's loading flag onto NfcCardDetectionFragment's progress indicator.
 */
package app.nfc;

import androidx.lifecycle.Observer;

public class LoadingObserver implements Observer {
    public final NfcCardDetectionFragment fragment;

    public LoadingObserver(final NfcCardDetectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Boolean loadingState = (Boolean) o;
        // Only an explicit true shows progress; both false and null hide it.
        if (loadingState != null && loadingState) {
            fragment.showProgress(fragment.getContext());
        } else
            fragment.hideProgress();
    }
}
