/*
 * Abstract binding for a dashboard layout with a bar chart, scroll container, percent text,
 * progress bar and empty text. It also holds seven variables, four stats adapters, the view model,
 * a loading flag and the fragment, which subclasses set through the matching abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.oblavia.fleetrootpartner.dashboard.DashboardViewModel;

import app.dashboard.ui.CardViewAdapter;
import app.dashboard.ui.DashboardFragment;
import app.dashboard.ui.DeviceDistributionAdapter;
import app.dashboard.ui.SubscriptionAdapter;
import app.dashboard.ui.VehicleStatusAdapter;

public abstract class DashboardBinding extends ViewDataBinding {

    /**
     * The variable fields are not final and stay null until their setter runs.
     */
    public DeviceDistributionAdapter driverStats;

    public final BarChart barChart;

    public final ScrollView scrollContainer;

    public final TextView percentText;

    public CardViewAdapter fleetStats;

    public DashboardViewModel dashboardViewModel;

    public final ProgressBar progressBar;

    public VehicleStatusAdapter tripStats;

    public SubscriptionAdapter vehicleStats;

    public final TextView emptyText;

    /**
     * Boxed Boolean, so besides true and false it can be null, its value until setLoading runs.
     */
    public Boolean loading;

    public DashboardFragment mFragment;

    /**
     * Only the bar chart, scroll container, percent text, progress bar and empty text are kept as
     * fields.
     */
    public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PieChart pieChart, BarChart barChart, ScrollView scrollContainer
        , LinearLayout llDashboard, TextView percentText, ProgressBar progressBar, TextView tvAssetOnBoardingTrend
        , TextView tvSuccesPerLabel, TextView emptyText, TextView tvVehicleStats) {
        // The local field count is forwarded to ViewDataBinding unchanged and sets how many
        // observable slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.scrollContainer = scrollContainer;
        this.percentText = percentText;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
    }
    public abstract void setDriverStats(DeviceDistributionAdapter driverStats);

    public abstract void setFleetStats(CardViewAdapter fleetStats);

    public abstract void setDashboardViewModel(DashboardViewModel dashboardViewModel);

    public abstract void setTripStats(VehicleStatusAdapter tripStats);

    public abstract void setVehicleStats(SubscriptionAdapter vehicleStats);

    public abstract void setLoading(Boolean loading);

    public abstract void setFragment(DashboardFragment fragment);
}
