package app.dashboard.ui;

import com.oblavia.fleetrootpartner.api.model.PartnerSummary;
import com.oblavia.fleetrootpartner.dashboard.DashboardViewModel;

public class PartnerSummaryObserver extends f.a.f.c_2 {

    public final DashboardViewModel viewModel;

    public PartnerSummaryObserver(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Publishes the summary, null included, and then ends loading. The fragment treats null as its
     * no-data state.
     */
    @Override
    public void a(Object o) {
        PartnerSummary partner = (PartnerSummary) o;
        if (partner != null) {
            viewModel.summaryData.b(partner);
        } else {
            viewModel.summaryData.b((PartnerSummary) null);
        }
        DashboardViewModel.loadingOf(viewModel).b(false);
    }

    @Override
    public void a(Throwable e) {
        // On error, loading ends and a null summary is posted, giving the same no-data state as an
        // empty result.
        viewModel.loadingData.b(false);
        viewModel.summaryData.b((PartnerSummary) null);
    }
}
