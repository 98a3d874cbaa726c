package app.dashboard.ui;

import com.oblavia.fleetrootpartner.dashboard.DashboardViewModel;

/**
 * Publishes the vehicle count to the view model; a failure publishes 0.
 */
public class VehicleCountObserver extends f.a.f.c_2 {

    public final DashboardViewModel viewModel;

    public VehicleCountObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        Integer integer = (Integer) o;
        DashboardViewModel.countOf(viewModel).b(integer);
    }

    @Override
    public void a(Throwable e) {
        // An error still delivers a count, so observers never wait without a value.
        viewModel.countData.b(0);
    }
}
