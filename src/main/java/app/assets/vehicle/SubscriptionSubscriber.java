/*
 * Writes the plan fetched for a newly chosen client into the vehicle. A failure sets 0, which
 * showConfirmDialog reports as validation code 3.
 */
package app.assets.vehicle;

public class SubscriptionSubscriber extends io.reactivex.observers.DisposableSingleObserver<Integer> {
    public final AssetVehicleViewModel viewModel;

    public SubscriptionSubscriber(AssetVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Integer plan) {
        viewModel.getVehicle().setSubscriptionType(plan);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.getVehicle().setSubscriptionType(0);
    }
}
