package app.assets.vehicle;

public class LoadingObserver implements b.o.s<Boolean> {
    public final AssetVehicleAddEditFragment fragment;

    public LoadingObserver(AssetVehicleAddEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Boolean aLoading) {
        // A null value counts as not loading, so the progress is hidden.
        if (aLoading != null && aLoading) {
            fragment.showProgress(fragment.k());
        } else {
            fragment.hideProgress();
        }
    }
}
