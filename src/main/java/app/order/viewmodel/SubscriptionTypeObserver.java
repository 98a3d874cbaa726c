/*
 * Sets the current order line's subscription type to the value returned for the selected client.
 * On error the type becomes 0, which addOrderDetails refuses, and loading is turned off.
 */
package app.order.viewmodel;

import io.reactivex.observers.DisposableSingleObserver;

public class SubscriptionTypeObserver extends DisposableSingleObserver<Integer> {
    public final CreateOrderViewModel viewModel;

    @Override
    public void onSuccess(Integer response) {
        CreateOrderViewModel.getCurrentDetails(viewModel).setSubscriptionType(response);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.currentDetails.setSubscriptionType(0);
        viewModel.loadingLiveData.setValue(false);
    }



    public SubscriptionTypeObserver(CreateOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
