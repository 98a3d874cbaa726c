package app.dashboard.dialogs;

import com.google.android.material.tabs.TabLayout;

import fleet.util.FleetHelper;
import app.client.ui.DashboardColumnAdapter;

import java.util.TreeMap;

/**
 * Rebuilds the dashboard-columns list whenever a tab is selected: it swaps the dialog's dataSets
 * for the tab's id map, creates a new DashboardColumnAdapter over that map and the dialog's
 * columns, and sets it on the recycler. Unselect and reselect do nothing.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final DashboardColumnsDialog fragment;

    public TabSelectedListener(DashboardColumnsDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TreeMap<String, Integer> dataSets;
        // A tab position of 0 selects report field ids; any other value selects sensor ids.
        if (tab.getPosition() == 0) {
            dataSets = FleetHelper.getReportFieldIds();
        } else {
            dataSets = FleetHelper.getSensorIdsMap();
        }
        fragment.dataSets = dataSets;
        // Each new adapter receives the same fragment.columns object, so that object is shared by
        // the adapters of both tabs.
        fragment.adapter = new DashboardColumnAdapter(fragment.getContext(),
                fragment.dataSets, fragment.columns);
        fragment.adapter.notifyDataSetChanged();
        fragment.binding.recycler.setAdapter(fragment.adapter);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
