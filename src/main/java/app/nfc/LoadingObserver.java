package app.nfc;

import b.o.s;

public class LoadingObserver implements s {
    public final NfcCardDetectionFragment fragment;

    public LoadingObserver(final NfcCardDetectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        Boolean loadingState = (Boolean) o;
        if (loadingState != null && loadingState) {
            fragment.showLoading(fragment.k());
        } else
            fragment.hideProgress();
    }
}
