/*
 * Shows a partner's fleet summary as overview cards, a vehicle-status list with a matching pie
 * chart, device-type and subscription progress lists, and a bar chart of vehicles on board.
 * onViewCreated creates the four lists and their adapters, sets up the pie chart, then observes
 * the view model: loading flags go to FlagObserver and each summary goes to showSummary.
 * showSummary refills the shared lists in place through bindSummary and then rebuilds the bar
 * chart. Clicks on overview cards come back through onItemClick and are gated by the user role
 * loaded in onActivityCreated.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.oblavia.fleetrootpartner.CommonActivity;
import com.oblavia.fleetrootpartner.api.model.CommonFields;
import com.oblavia.fleetrootpartner.api.model.PartnerSummary;
import com.oblavia.fleetrootpartner.api.model.Role;
import com.oblavia.fleetrootpartner.api.model.Role.Features;
import com.oblavia.fleetrootpartner.dashboard.DashboardViewModel;

import app.binding.DashboardBinding;
import app.callbacks.ItemClickListener;
import app.network.ApiConstants;
import app.network.ProgressBaseFragment;
import app.text.StringHelper;
import fleet.util.FleetHelper;

import com.github.mikephil.charting.animation.Easing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DashboardFragment extends ProgressBaseFragment implements OnChartValueSelectedListener, ItemClickListener {

    /**
     * Scoped to this fragment by ViewModelProvider, so it outlives configuration changes along
     * with the fragment.
     */
    public DashboardViewModel viewModel;
    public DashboardBinding binding;
    public Context context;

    public PieChart pieChart;
    public CardViewAdapter overviewAdapter;
    /**
     * Each list is the same object its adapter holds, so bindSummary clears and refills it rather
     * than replacing it. A new list would leave the adapter showing the old one.
     */
    public List<CommonFields> overviewItems, statusItems;
    public VehicleStatusAdapter statusAdapter;
    public List<CommonFields> deviceTypeItems;
    public DeviceDistributionAdapter deviceTypeAdapter;
    public List<CommonFields> subscriptionItems;
    public SubscriptionAdapter subscriptionAdapter;
    /**
     * Loaded in onActivityCreated and read with no null check in onItemClick, so it must be set
     * before any card can be clicked.
     */
    public Role role;

    public void onNothingSelected() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the host activity that this fragment takes part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.oblavia.fleetrootpartner.R.layout.fragment_dashboard,
                container, false);
        binding.setFragment(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onItemSelected(View view, Object value) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The lists are built before the adapters because each adapter keeps the reference it is
        // given here.
        overviewItems = new ArrayList<>();
        statusItems = new ArrayList<>();
        deviceTypeItems = new ArrayList<>();
        subscriptionItems = new ArrayList<>();
        overviewAdapter = new CardViewAdapter(context, overviewItems);
        // Totals start at 0 and are set to the vehicle count in bindSummary before the percentages
        // mean anything.
        statusAdapter = new VehicleStatusAdapter(context, statusItems, 0);
        deviceTypeAdapter = new DeviceDistributionAdapter(context, deviceTypeItems, 0);
        subscriptionAdapter = new SubscriptionAdapter(context, subscriptionItems, 0);

        // Only the overview cards report clicks to this fragment; the other three adapters get no
        // listener here.
        overviewAdapter.listener = this;
        binding.setFleetStats(overviewAdapter);
        binding.setTripStats(statusAdapter);
        binding.setDriverStats(deviceTypeAdapter);
        binding.setVehicleStats(subscriptionAdapter);

        pieChart = binding.getRoot().findViewById(com.oblavia.fleetrootpartner.R.id.chart1);
        // Slices are shown as shares of their sum: Running 30, Idling 10, Stopped 5, Delayed 5
        // give 60%, 20%, 10% and 10%.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterTextSize(24f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // The 58% hole inside a 61% transparent circle leaves a thin translucent ring around the
        // centre text.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setOnChartValueSelectedListener(this);
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        // The legend is laid out here but switched off just below, so these settings only matter
        // if it is turned back on.
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);

        pieChart.getLegend().setEnabled(false);

        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        viewModel.setContext(getContext());
        // The view model is added as an observer of the fragment lifecycle, so it receives this
        // fragment's lifecycle events.
        getLifecycle().addObserver(viewModel);
        // Both observers are tied to the view lifecycle, so they detach when the view is destroyed
        // and are added again in the next onViewCreated.
        viewModel.getLoadingData().observe(getViewLifecycleOwner(), new FlagObserver(DashboardFragment.this));
        viewModel.getSummaryData().observe(getViewLifecycleOwner(), this::showSummary);

    }

    @Override
    public void onPause() {
        // Hidden on both pause and stop so a progress indicator is not left showing while the
        // fragment is in the background.
        hideProgress();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideProgress();
    }

    /**
     * A null summary sets the binding's loading flag to false. A non-null one binds the lists,
     * builds the bar chart and then sets the flag to true. If either step throws, the exception is
     * printed and the flag stays as it was.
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
     * Fills the four sections in order: overview cards, status list with the pie chart, device
     * types, then subscriptions.
     */
    public final void bindSummary(PartnerSummary partner) {

        // Clearing first means each new summary replaces the four cards rather than adding four
        // more.
        overviewItems.clear();
        overviewItems.add(new CommonFields("Total Assets", partner.getVehicleCount(), com.oblavia.fleetrootpartner.R.color.purpule, com.oblavia.fleetrootpartner.R.drawable.ic_start_up));
        overviewItems.add(new CommonFields("Total Clients", partner.getClientCount(), com.oblavia.fleetrootpartner.R.color.toolbar_green, com.oblavia.fleetrootpartner.R.drawable.ic_outline_people_24px));
        overviewItems.add(new CommonFields("Upcoming Renewals", partner.getUpcomingRenewalCount(), com.oblavia.fleetrootpartner.R.color.orange, com.oblavia.fleetrootpartner.R.drawable.ic_outline_rotate_90_degrees_ccw_24px));
        overviewItems.add(new CommonFields("Expired", partner.getExpired(), com.oblavia.fleetrootpartner.R.color.red, com.oblavia.fleetrootpartner.R.drawable.ic_outline_info_24px));

        overviewAdapter.notifyDataSetChanged();
        binding.setFleetStats(overviewAdapter);

        statusItems.clear();
        statusItems.add(new CommonFields("Running", partner.getRunning(), com.oblavia.fleetrootpartner.R.color.toolbar_green, com.oblavia.fleetrootpartner.R.drawable.ic_running_solid));
        statusItems.add(new CommonFields("Idling", partner.getIdling(), com.oblavia.fleetrootpartner.R.color.toolbar_blue, com.oblavia.fleetrootpartner.R.drawable.ic_idling_solid));
        statusItems.add(new CommonFields("Stopped", partner.getStopped(), com.oblavia.fleetrootpartner.R.color.toolbar_red, com.oblavia.fleetrootpartner.R.drawable.ic_stop_solid));
        statusItems.add(new CommonFields("Delayed Data", partner.getDisconnected(), com.oblavia.fleetrootpartner.R.color.toolbar_orange, com.oblavia.fleetrootpartner.R.drawable.ic_disconnected_solid));

        // The status adapter divides by this total, so it has to match the vehicle count shown in
        // the pie centre.
        statusAdapter.total = partner.getVehicleCount();
        statusAdapter.notifyDataSetChanged();
        binding.setTripStats(statusAdapter);


        // The pie centre shows the total vehicle count in bold; the span covers the whole string,
        // from 0 to its length.
        SpannableString spannableString = new SpannableString(StringHelper.concatInt("", partner.getVehicleCount()));
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);

        pieChart.setCenterText(spannableString);

        ArrayList<PieEntry> entries = new ArrayList<>();

        ArrayList<Integer> colors = new ArrayList<>();

        // One slice per status row, in the same order, so slice i and row i share a value and
        // colour. getColor turns the colour resource id into an actual colour.
        for (CommonFields field : statusItems) {
            entries.add(new PieEntry(field.getValue()));
            colors.add(context.getResources().getColor(field.getColor()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "Vehicle Status");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(50f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.2f);
        // Values are placed inside the slices, so the value-line settings above do not come into
        // play.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData data = new PieData(dataSet);
        PercentFormatter percentFormatter = new PercentFormatter();

        // Each data set gets the percent formatter so its values are written as percentages of the
        // pie.
        for (Object set : data.getDataSets()) {
            ((BaseDataSet) set).setValueFormatter(percentFormatter);
        }

        // Text size zero keeps the percentage values in the data but leaves them with no visible
        // size.
        data.setValueTextSize(0f);

        for (Object ds : data.getDataSets()) {
            ((BaseDataSet) ds).setValueTextColor(Color.BLACK);
        }

        pieChart.setData(data);
        pieChart.setEntryLabelTextSize(10f);
        // Clears any slice picked on the earlier data so no highlight carries over to the new
        // slices.
        pieChart.highlightValues((Highlight[]) null);
        pieChart.invalidate();


        deviceTypeItems.clear();
        // The device-type rows come straight from the summary in server order; each row's share is
        // its value over the vehicle count.
        deviceTypeItems.addAll(partner.getDeviceTypeWiseAssets());
        deviceTypeAdapter.total = partner.getVehicleCount();
        binding.setDriverStats(deviceTypeAdapter);

        subscriptionItems.clear();
        subscriptionAdapter.total = partner.getVehicleCount();
        subscriptionItems.addAll(partner.getSubscriptionWiseAssets());
        // Uses CommonFields' own ordering, so subscription rows appear in whatever order its
        // compareTo defines.
        Collections.sort(subscriptionItems);
        subscriptionAdapter.notifyDataSetChanged();
        binding.setVehicleStats(subscriptionAdapter);

    }

    /**
     * Clears the bar chart and sets up axes and legend every time. Data is added only when the
     * list has items, so a null or empty list leaves the chart cleared. Errors are printed and the
     * chart is still redrawn.
     */
    public final void setupBarChart(List<CommonFields> vehicleOnBoard) {

        BarChart chart = binding.barChart;

        try {

            chart.setOnChartValueSelectedListener(this);
            chart.clear();
            chart.setDrawBarShadow(false);
            chart.setDrawValueAboveBar(true);
            chart.getDescription().setEnabled(false);
            // Value labels above the bars are drawn only while fewer than 60 entries are visible.
            chart.setMaxVisibleValueCount(60);
            chart.setPinchZoom(false);
            chart.setDrawGridBackground(false);

            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            // A granularity of 1 keeps x labels on whole numbers, which match the integer x
            // positions of the bar entries.
            xAxis.setGranularity(1f);
            xAxis.setLabelCount(7, false);

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setLabelCount(8, false);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(15f);
            // Both y axes start at 0, so bars with small counts are not cut off by an auto-scaled
            // minimum.
            leftAxis.setAxisMinimum(0f);

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setLabelCount(8, false);
            rightAxis.setSpaceTop(15f);
            rightAxis.setAxisMinimum(0f);

            Legend legend = chart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setForm(Legend.LegendForm.SQUARE);
            legend.setFormSize(9f);
            legend.setTextSize(11f);
            legend.setXEntrySpace(4f);

            if (vehicleOnBoard != null && vehicleOnBoard.size() != 0) {

                // The formatter gets its own copy of the items, in the same order as the bar
                // entries built below.
                ArrayList dataList = new ArrayList<>(vehicleOnBoard);
                xAxis.setValueFormatter(new AxisLabelFormatter(DashboardFragment.this, dataList));

                ArrayList<BarEntry> values = new ArrayList<>();
                // Bar i sits at x = i with the item's value as its height; three items give bars
                // at 0, 1 and 2, labelled by AxisLabelFormatter.
                for (int i = 0; i < vehicleOnBoard.size(); i++) {
                    values.add(new BarEntry(i, vehicleOnBoard.get(i).getValue()));
                }

                BarDataSet barDataSet;
                barDataSet = new BarDataSet(values, "Asset Count");
                barDataSet.setDrawIcons(false);
                // Bar labels are whole numbers: a height of 12.0 shows as "12".
                barDataSet.setValueFormatter(new IntegerFormatter(DashboardFragment.this));

                int color = getResources().getColor(com.oblavia.fleetrootpartner.R.color.asset_count);
                barDataSet.setColor(color);

                ArrayList dataSets = new ArrayList<>();
                dataSets.add(barDataSet);

                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                // Bars are one x unit apart, so a width of 0.9 leaves a gap of 0.1 between them.
                data.setBarWidth(0.9f);

                chart.setData(data);

            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }

        // Placed outside the try so the chart is redrawn, cleared or filled, even when setup
        // throws part way.
        chart.invalidate();

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onItemClick(View view, CommonFields item, int position) {
        // Only the first two cards (Total Assets and Total Clients) can open anything; positions 2
        // and 3 do nothing.
        if (position <= 1) {
            // A missing role id, or one containing the empty UUID, opens both cards. Otherwise
            // card 0 needs Vehicle and card 1 needs Client.
            boolean unrestricted = (role.getRoleId() == null) ||
                    role.getRoleId().contains(ApiConstants.EMPTY_UUID);
            if (unrestricted || (role.getFeatures() != null && position == 0 &&
                    role.getFeatures().contains(Features.Vehicle.getValue())) ||
                    (role.getFeatures() != null && position == 1 &&
                            role.getFeatures().contains(Features.Client.getValue()))) {
                openCommonActivity(item, position);
            }
        }
    }

    /**
     * The card position goes to CommonActivity as the "Fragment" extra, so 0 and 1 select the
     * screen to show there.
     */
    public final void openCommonActivity(CommonFields item, int position) {
        startActivity(new Intent(getContext(), CommonActivity.class)
                .putExtra("Fragment", position));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the stored role through the root view; onItemClick needs it from here on.
        role = FleetHelper.getUserRole(binding.getRoot());
        binding.setDashboardViewModel(viewModel);
        // make this fragment the lifecycle owner of the binding
        LifecycleOwner owner = binding.getLifecycleOwner();
        if (owner != this) {
            binding.setLifecycleOwner(this);
        }
        binding.executePendingBindings();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) Objects.requireNonNull(getActivity())).getSupportActionBar().setTitle(context.getResources()
                .getString(com.oblavia.fleetrootpartner.R.string.title_activity_dashboard));
    }

}
