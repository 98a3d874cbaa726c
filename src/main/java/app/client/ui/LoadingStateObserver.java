/*
 * Mirrors the form's loading flag on ClientFormFragment: true shows the progress indicator with
 * the fragment's context, and false or null hides it.
 */
package app.client.ui;

import androidx.lifecycle.Observer;

public class LoadingStateObserver implements Observer<Boolean> {
    public final ClientFormFragment fragment;

    public LoadingStateObserver(ClientFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        if (loading != null && loading) {
            this.fragment.showProgress(this.fragment.getContext());
        } else {
            this.fragment.hideProgress();
        }
    }
}
