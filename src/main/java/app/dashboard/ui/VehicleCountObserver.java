/*
 * Receives a vehicle count from an RxJava single and posts it to the view model's count LiveData.
 */
package app.dashboard.ui;

import com.oblavia.fleetrootpartner.dashboard.DashboardViewModel;

import io.reactivex.observers.DisposableSingleObserver;

public class VehicleCountObserver extends DisposableSingleObserver<Integer> {

    public final DashboardViewModel viewModel;

    public VehicleCountObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Integer count) {
        viewModel.getCountLiveData().setValue(count);
    }

    @Override
    public void onError(Throwable e) {
        // On error 0 is written to countData, so observers see a count of zero rather than no
        // value.
        viewModel.countData.setValue(0);
    }
}
