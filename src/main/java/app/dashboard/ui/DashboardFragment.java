package app.dashboard.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import b.o.E;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.oblavia.fleetrootpartner.CommonActivity;
import com.oblavia.fleetrootpartner.api.model.CommonFields;
import com.oblavia.fleetrootpartner.api.model.PartnerSummary;
import com.oblavia.fleetrootpartner.api.model.Role;
import com.oblavia.fleetrootpartner.dashboard.DashboardViewModel;

import app.binding.DashboardBinding;
import app.callbacks.ItemClickListener;
import app.network.ApiConstants;
import app.network.ProgressBaseFragment;
import app.text.StringHelper;
import fleet.util.FleetHelper;

import d.b.a.a.a.D;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Dashboard screen. It shows overview cards, a vehicle-status pie chart, an onboarding bar chart
 * and two progress lists, all rebuilt from one partner summary.
 */
public class DashboardFragment extends ProgressBaseFragment implements d.b.a.a.i.d_2, ItemClickListener {

    public DashboardViewModel viewModel;
    public DashboardBinding binding;
    public Context context;

    public PieChart pieChart;
    public CardViewAdapter overviewAdapter;
    public List<CommonFields> overviewItems, statusItems;
    public VehicleStatusAdapter statusAdapter;
    public List<CommonFields> deviceTypeItems;
    public DeviceDistributionAdapter deviceTypeAdapter;
    public List<CommonFields> subscriptionItems;
    public SubscriptionAdapter subscriptionAdapter;
    public Role role;

    public void K() {
    }

    @Override
    public void d(Bundle outState) {

    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        c(true);
    }

    @Override
    public void a(Context context) {
        super.a(context);
        this.context = context;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (DashboardBinding) b.j.f_2.a(inflater, com.oblavia.fleetrootpartner.R.layout.fragment_dashboard,
                container, false);
        binding.setFragment(this);
        binding.f();
        return binding.l;
    }

    @Override
    public void onViewSelected(View view, Object value) {

    }

    @Override
    public void a(View view, Bundle savedInstanceState) {

        // bindSummary clears and refills these same list objects. They must therefore exist before
        // the adapters are built and must never be reassigned later.
        overviewItems = new ArrayList<>();
        statusItems = new ArrayList<>();
        deviceTypeItems = new ArrayList<>();
        subscriptionItems = new ArrayList<>();
        overviewAdapter = new CardViewAdapter(context, overviewItems);
        statusAdapter = new VehicleStatusAdapter(context, statusItems, 0);
        deviceTypeAdapter = new DeviceDistributionAdapter(context, deviceTypeItems, 0);
        subscriptionAdapter = new SubscriptionAdapter(context, subscriptionItems, 0);

        // Only the overview cards report clicks to onItemClick.
        overviewAdapter.itemClickListener = this;
        binding.setFleetStats(overviewAdapter);
        binding.setTripStats(statusAdapter);
        binding.setDriverStats(deviceTypeAdapter);
        binding.setVehicleStats(subscriptionAdapter);

        pieChart = (PieChart) binding.l.findViewById(com.oblavia.fleetrootpartner.R.id.chart1);
        // Slices show each status as a percentage of the slice sum, not as raw counts.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().a = false;
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterTextSize(24f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // Hole radius 58 and ring radius 61 leave a 3-point translucent band around the centre
        // text.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        // Slice taps reach the selection callback below, which takes no action.
        pieChart.setOnChartValueSelectedListener(this);
        pieChart.a(1400, D.a);

        d.b.a.a.d.e_2 l = pieChart.getLegend();
        l.a(d.b.a.a.d.e_2.e_3.TOP);
        l.a(d.b.a.a.d.e_2.c_2.RIGHT);
        l.a(d.b.a.a.d.e_2.d_2.VERTICAL);
        l.a(false);

        pieChart.getLegend().a = false;

        viewModel = new E(this).a(DashboardViewModel.class);
        viewModel.setContext(k());
        R.a(viewModel);
        // The loading flag drives the progress indicator. Each summary update rebuilds every
        // widget through showSummary.
        viewModel.getLoadingData().a(t(), new FlagObserver(DashboardFragment.this));
        viewModel.getSummaryData().a(t(), this::showSummary);

    }

    @Override
    public void A() {
        hideProgress();
        F_2 = true;
    }

    @Override
    public void B() {
        F_2 = true;
        hideProgress();
    }

    /**
     * A null summary sets loading to false. A non-null one sets it to true only after binding and
     * the bar chart finish without an exception. A caught exception leaves the flag unchanged.
     */
    public final void showSummary(PartnerSummary partner) {
        if (partner != null) {
            try {

                bindSummary(partner);
                setupBarChart(partner.getVehicleOnBoard());
                binding.setLoading(true);

            } catch (Exception exp) {
                exp.printStackTrace();
            }
        } else {
            binding.setLoading(false);
        }
    }

    /**
     * Rebuilds all four widget sets from one summary. The same vehicle count is the total behind
     * the status, device-type and subscription percentages.
     */
    public final void bindSummary(PartnerSummary partner) {

        overviewItems.clear();
        // Card order matters: onItemClick treats position 0 and position 1 as the only clickable
        // cards, with separate feature checks.
        overviewItems.add(new CommonFields("Total Assets", partner.getVehicleCount(), com.oblavia.fleetrootpartner.R.color.purpule, com.oblavia.fleetrootpartner.R.drawable.ic_start_up));
        overviewItems.add(new CommonFields("Total Clients", partner.getClientCount(), com.oblavia.fleetrootpartner.R.color.toolbar_green, com.oblavia.fleetrootpartner.R.drawable.ic_outline_people_24px));
        overviewItems.add(new CommonFields("Upcoming Renewals", partner.getUpcomingRenewalCount(), com.oblavia.fleetrootpartner.R.color.orange, com.oblavia.fleetrootpartner.R.drawable.ic_outline_rotate_90_degrees_ccw_24px));
        overviewItems.add(new CommonFields("Expired", partner.getExpired(), com.oblavia.fleetrootpartner.R.color.red, com.oblavia.fleetrootpartner.R.drawable.ic_outline_info_24px));

        overviewAdapter.a.b();
        binding.setFleetStats(overviewAdapter);

        statusItems.clear();
        statusItems.add(new CommonFields("Running", partner.getRunning(), com.oblavia.fleetrootpartner.R.color.toolbar_green, com.oblavia.fleetrootpartner.R.drawable.ic_running_solid));
        statusItems.add(new CommonFields("Idling", partner.getIdling(), com.oblavia.fleetrootpartner.R.color.toolbar_blue, com.oblavia.fleetrootpartner.R.drawable.ic_idling_solid));
        statusItems.add(new CommonFields("Stopped", partner.getStopped(), com.oblavia.fleetrootpartner.R.color.toolbar_red, com.oblavia.fleetrootpartner.R.drawable.ic_stop_solid));
        statusItems.add(new CommonFields("Delayed Data", partner.getDisconnected(), com.oblavia.fleetrootpartner.R.color.toolbar_orange, com.oblavia.fleetrootpartner.R.drawable.ic_disconnected_solid));

        // With a vehicle count of zero, the adapters' share calculations divide by zero.
        statusAdapter.total = partner.getVehicleCount();
        statusAdapter.a.b();
        binding.setTripStats(statusAdapter);


        PieChart chart = this.pieChart;

        // The centre text is the total vehicle count, bolded over its whole length.
        SpannableString spannableString = new SpannableString(StringHelper.concatInt("", partner.getVehicleCount()));
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);

        chart.setCenterText(spannableString);

        ArrayList<d.b.a.a.e.m> entries = new ArrayList<>();

        ArrayList<Integer> colors = new ArrayList<>();

        // One slice per status item, in list order. Colors are added in the same loop so they stay
        // index-aligned with the entries.
        for (CommonFields field : statusItems) {
            entries.add(new d.b.a.a.e.m(field.getValue()));
            colors.add(context.getResources().getColor(field.getColor()));
        }

        d.b.a.a.e.l dataSet = new d.b.a.a.e.l(entries, "Vehicle Status");
        dataSet.x = (d.b.a.a.l.j_2.a(3f));
        dataSet.z = (d.b.a.a.l.j_2.a(5f));
        dataSet.a = colors;
        dataSet.F = 50f;
        dataSet.G = 0.2f;
        dataSet.H = 0.2f;
        dataSet.B = d.b.a.a.e.l.a_2.INSIDE_SLICE;

        d.b.a.a.e.g_2 data = new d.b.a.a.e.k_2(dataSet);
        d.b.a.a.f.c_2 df = new d.b.a.a.f.c_2();

        for (Object set : data.i) {
            ((d.b.a.a.e.e_2) set).a(df);
        }

        data.a(0f);

        for (Object ds : data.i) {
            ((d.b.a.a.e.e_2) ds).d_5.clear();
            ((d.b.a.a.e.e_2) ds).d_5.add(Color.BLACK);
        }

        pieChart.setData(data);
        pieChart.setEntryLabelTextSize(10f);
        pieChart.a((d.b.a.a.g.c_2[]) null);
        pieChart.invalidate();


        deviceTypeItems.clear();
        deviceTypeItems.addAll(partner.getDeviceTypeWiseAssets());
        deviceTypeAdapter.total = partner.getVehicleCount();
        binding.setDriverStats(deviceTypeAdapter);

        subscriptionItems.clear();
        subscriptionAdapter.total = partner.getVehicleCount();
        subscriptionItems.addAll(partner.getSubscriptionWiseAssets());
        // Subscription rows appear in CommonFields' natural order, not in server order. This
        // requires CommonFields to be Comparable.
        Collections.sort(subscriptionItems);
        subscriptionAdapter.a.b();
        binding.setVehicleStats(subscriptionAdapter);

    }

    /**
     * Configures the bar chart on every summary and adds bars only for a non-empty list. A caught
     * exception is logged, and the chart is still redrawn.
     */
    public final void setupBarChart(List<CommonFields> vehicleOnBoard) {

        BarChart chart = binding.barChart;

        try {

            chart.setOnChartValueSelectedListener(this);
            chart.e();
            chart.setDrawBarShadow(false);
            chart.setDrawValueAboveBar(true);
            chart.getDescription().a = false;
            chart.setMaxVisibleValueCount(60);
            chart.setPinchZoom(false);
            chart.setDrawGridBackground(false);

            d.b.a.a.d.h_2 xAxis = chart.getXAxis();
            xAxis.N = d.b.a.a.d.h_2.a_2.BOTTOM;
            xAxis.t = false;
            xAxis.q = 1f;
            xAxis.r = true;
            xAxis.p = 7;
            xAxis.s = false;

            d.b.a.a.d.i_2 leftAxis = chart.getAxisLeft();
            leftAxis.a(8, false);
            com.oblavia.fleetrootpartner.R = d.b.a.a.d.i_2.b_2.OUTSIDE_CHART;
            leftAxis.P = 15f;
            leftAxis.E = true;
            leftAxis.H = 0f;
            leftAxis.I = Math.abs(leftAxis.G - leftAxis.H);

            d.b.a.a.d.i_2 rightAxis = chart.getAxisRight();
            rightAxis.t = false;
            rightAxis.a(8, false);
            rightAxis.P = 15f;
            rightAxis.E = true;
            rightAxis.H = 0f;
            rightAxis.I = Math.abs(rightAxis.G - rightAxis.H);

            d.b.a.a.d.e_2 l = chart.getLegend();
            l.k = d.b.a.a.d.e_2.e_3.BOTTOM;
            l.j = d.b.a.a.d.e_2.c_2.LEFT;
            l.l = d.b.a.a.d.e_2.d_2.HORIZONTAL;
            l.m = false;
            l.o = d.b.a.a.d.e_2.b_2.SQUARE;
            l.p = 9f;
            l.e = d.b.a.a.l.j_2.a(11f);
            l.s = 4f;

            // For a null or empty list, no new data is set on the chart.
            if (vehicleOnBoard != null && vehicleOnBoard.size() != 0) {

                // The label formatter reads its own copy, so later changes to vehicleOnBoard do
                // not shift the labels.
                ArrayList dataList = new ArrayList<>(vehicleOnBoard);
                xAxis.g = new AxisLabelFormatter(DashboardFragment.this, dataList);

                ArrayList<d.b.a.a.e.c_2> values = new ArrayList<>();
                // Bar x equals the list index, which is the index AxisLabelFormatter reads. Bar 2
                // therefore gets the third item's label.
                for (int i = 0; i < vehicleOnBoard.size(); i++) {
                    values.add(new d.b.a.a.e.c_2(i, vehicleOnBoard.get(i).getValue()));
                }

                d.b.a.a.e.e_2 set1;
                set1 = new d.b.a.a.e.b_2(values, "Asset Count");
                set1.o = false;
                // Bar values display as whole numbers.
                set1.a(new IntegerFormatter(DashboardFragment.this));

                int color = q().getColor(com.oblavia.fleetrootpartner.R.color.asset_count);
                // The color list is created if absent and then reduced to the single asset_count
                // color, so every bar shares it.
                if (set1.a == null) {
                    set1.a = new ArrayList<>();
                }
                set1.a.clear();
                set1.a.add(color);

                ArrayList dataSets = new ArrayList<>();
                dataSets.add(set1);

                d.b.a.a.e.a_2 data = new d.b.a.a.e.a_2(dataSets);
                data.a(10f);
                data.j = 0.9f;

                chart.setData(data);

            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }

        chart.invalidate();

    }

    @Override
    public void a(d.b.a.a.e.j_2 e, d.b.a.a.g.c_2 h) {

    }

    @Override
    public void onItemClick(View view, CommonFields item, int position) {
        // Only the first two cards open a screen. The card position is passed on as the screen
        // selector.
        if (position <= 1) {
            // A missing role id, or one containing the empty UUID, opens both cards. Otherwise
            // card 0 needs feature 2 and card 1 needs feature 17.
            boolean _ninja = (role.getRoleId() == null) ||
                    role.getRoleId().contains(ApiConstants.EMPTY_UUID);
            if (_ninja || (role.getFeatures() != null && position == 0 &&
                    role.getFeatures().contains(2)) ||
                    (role.getFeatures() != null && position == 1 &&
                            role.getFeatures().contains(17))) {
                openCommonActivity(item, position);
            }
        }
    }

    /**
     * CommonActivity receives only the card position, as the "Fragment" extra.
     */
    public final void openCommonActivity(CommonFields position, int pos) {
        a(new Intent(k(), CommonActivity.class)
                .putExtra("Fragment", pos));
    }

    /**
     * Reads the stored role and attaches the view model. It then makes this fragment the binding's
     * lifecycle owner so LiveData bindings follow this fragment.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        F_2 = true;
        role = FleetHelper.getUserRole(binding.l);
        binding.setDashboardViewModel(viewModel);
        // make this fragment the lifecycle owner of the binding
        ViewDataBinding viewBinding = binding;
        b.o.l owner = viewBinding.s;
        // Skipped when already the owner. A previous owner's listener is removed first, so the
        // binding never observes two lifecycles.
        if (owner != this) {
            if (owner != null) {
                owner.a().b(viewBinding.t_2);
            }
            viewBinding.s = this;
            // The start listener is created once and reused for each new owner.
            if (viewBinding.t_2 == null) {
                viewBinding.t_2 = new ViewDataBinding.OnStartListener(viewBinding, null);
            }
            a().a(viewBinding.t_2);
            // Each registered listener is told the new owner; null slots are skipped.
            for (ViewDataBinding.e_2 listener : viewBinding.k) {
                if (listener != null) {
                    listener.a(this);
                }
            }
        }
        binding.f();
    }

    @Override
    public void C() {
        F_2 = true;
        ((b.b.a.n) Objects.requireNonNull(h())).m().a(context.getResources()
                .getString(com.oblavia.fleetrootpartner.R.string.title_activity_dashboard));
    }

}
