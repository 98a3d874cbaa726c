package app.assets.vehicle;

import androidx.lifecycle.Observer;

/**
 * Maps the loading flag onto the fragment's progress indicator.
 */
public class BooleanObserver implements Observer<Boolean> {
    public final AssetsVehicleFragment fragment;

    public BooleanObserver(AssetsVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        // A null value counts as false and hides progress.
        if (aBoolean != null && aBoolean) {
            fragment.showProgress(fragment.getContext());
        }
        else
            fragment.hideProgress();
    }
}
