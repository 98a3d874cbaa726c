package app.dashboard.dialogs;

import com.google.android.material.tabs.TabLayout;

import fleet.util.FleetHelper;
import app.client.ui.DashboardColumnAdapter;

import java.util.TreeMap;

public class TabSelectedListener implements TabLayout.c_2 {

    public final DashboardColumnsDialog fragment;

    public TabSelectedListener(DashboardColumnsDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        TreeMap<String, Integer> dataSets;
        // A tab.d of 0 selects report field ids; any other value selects sensor ids.
        if (tab.d == 0) {
            dataSets = FleetHelper.getReportFieldIds();
        } else {
            dataSets = FleetHelper.getSensorIdsMap();
        }
        // Store the data sets before building the adapter, since it reads them back through
        // getDataSets. Each selection replaces the adapter, carrying over only the columns.
        DashboardColumnsDialog.setDataSets(fragment, dataSets);
        DashboardColumnsDialog.setAdapter(fragment, new DashboardColumnAdapter(fragment.k(),
                DashboardColumnsDialog.getDataSets(fragment), DashboardColumnsDialog.getColumns(fragment)));
        DashboardColumnsDialog.getAdapter(fragment).a.b();
        DashboardColumnsDialog.getBinding(fragment).x.setAdapter(DashboardColumnsDialog.getAdapter(fragment));
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
