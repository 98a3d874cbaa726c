package app.order.viewmodel;

public class SubscriptionTypeObserver extends f.a.f.c_2<Integer> {
    public final CreateOrderViewModel viewModel;

    @Override
    public void a(Integer response) {
        CreateOrderViewModel.getCurrentDetails(viewModel).setSubscriptionType(response);
    }

    @Override
    public void a(Throwable e) {
        // On error the subscription type falls back to 0, which addOrderDetails rejects as not a
        // valid subscription.
        viewModel.currentDetails.setSubscriptionType(0);
        viewModel.loadingLiveData.b(false);
    }



    public SubscriptionTypeObserver(CreateOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
