/*
 * Receives a single partner summary from RxJava and moves it into the view model's LiveData, then
 * clears the loading flag. On error the summary becomes null, which the dashboard treats as no
 * data. LiveData.setValue must run on the main thread, so the Single has to deliver there.
 */
package app.dashboard.ui;

import com.oblavia.fleetrootpartner.api.model.PartnerSummary;
import com.oblavia.fleetrootpartner.dashboard.DashboardViewModel;

import io.reactivex.observers.DisposableSingleObserver;

public class PartnerSummaryObserver extends DisposableSingleObserver<PartnerSummary> {

    public final DashboardViewModel viewModel;

    public PartnerSummaryObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(PartnerSummary partner) {
        if (partner != null) {
            viewModel.summaryData.setValue(partner);
        } else {
            viewModel.summaryData.setValue(null);
        }
        viewModel.getLoadingData().setValue(false);
    }

    @Override
    public void onError(Throwable e) {
        // Loading is cleared before the null summary is posted, so observers see loading stop
        // before the no-data result arrives.
        viewModel.loadingData.setValue(false);
        viewModel.summaryData.setValue(null);
    }
}
