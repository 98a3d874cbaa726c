package app.assets.vehicle;

public class SubscriptionSubscriber extends f.a.f.c_2<Integer> {
    public final AssetVehicleViewModel viewModel;

    public SubscriptionSubscriber(AssetVehicleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Integer plan) {
        viewModel.getVehicle().setSubscriptionType(plan);
    }

    @Override
    public void a(Throwable e) {
        // On failure the type falls back to 0, which showConfirmDialog rejects with validation
        // code 3.
        viewModel.getVehicle().setSubscriptionType(0);
    }
}
