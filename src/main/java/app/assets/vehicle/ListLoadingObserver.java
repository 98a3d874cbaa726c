/*
 * Mirrors the view model's loading flag onto the fragment's progress indicator: true shows it,
 * while false or null hides it.
 */
package app.assets.vehicle;

import androidx.lifecycle.Observer;

public class ListLoadingObserver implements Observer<Boolean> {
    public final AssetsVehicleFragment fragment;

    public ListLoadingObserver(AssetsVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        if (aBoolean != null && aBoolean) {
            fragment.showProgress(fragment.getContext());
        }
        else
            fragment.hideProgress();
    }
}
