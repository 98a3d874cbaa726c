/*
 * Mirrors a loading flag onto the fragment's progress indicator. True shows it, and false or null
 * hides it, using the fragment's current context.
 */
package app.devicetest;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public class LoadingObserver implements Observer {
    public final DeviceTestFragment fragment;

    public LoadingObserver(DeviceTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object o) {

        Boolean loading = (Boolean) o;
        if (loading != null && loading) {
           this.fragment.showProgress(this.fragment.getContext());
        } else {
            this.fragment.hideProgress();
        }
    }
}
