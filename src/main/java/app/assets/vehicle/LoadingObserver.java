/*
 * Mirrors the view model's loading flag on the fragment: true shows the progress indicator, while
 * false or null hides it.
 */
package app.assets.vehicle;

public class LoadingObserver implements androidx.lifecycle.Observer<Boolean> {
    public final AssetVehicleAddEditFragment fragment;

    public LoadingObserver(AssetVehicleAddEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean aLoading) {
        if (aLoading != null && aLoading) {
            fragment.showProgress(fragment.getContext());
        } else {
            fragment.hideProgress();
        }
    }
}
