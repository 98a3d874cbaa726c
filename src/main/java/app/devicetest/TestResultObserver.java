package app.devicetest;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

/**
 * Maps the loading flag to the progress indicator. Only true shows it; false and null both hide
 * it.
 */
public class TestResultObserver implements Observer {
    public final DeviceTestFragment fragment;

    public TestResultObserver(DeviceTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object o) {

        Boolean result = (Boolean) o;
        if (result != null && result) {
           this.fragment.showProgress(this.fragment.getContext());
        } else {
            this.fragment.hideProgress();
        }
    }
}
