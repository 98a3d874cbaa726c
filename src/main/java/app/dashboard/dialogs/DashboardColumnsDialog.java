package app.dashboard.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.a.m;

import com.oblavia.fleetrootpartner.R;

import fleet.util.FleetHelper;
import app.client.ui.DashboardColumnAdapter;
import app.binding.BaseTabsBinding;
import app.callbacks.ItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DashboardColumnsDialog extends b.l.a.g_2 implements View.OnClickListener {

    public static DashboardColumnsDialog instance;
    public DashboardColumnAdapter adapter;
    public BaseTabsBinding binding;
    public m dialog;
    public TreeMap<String, Integer> dataSets;
    public List<Integer> columns = new ArrayList<>();
    public ItemClickListener listener;

    public static DashboardColumnsDialog newInstance(List<Integer> dataSetList, boolean isFreightCommon) {
        if (instance == null) {
            instance = new DashboardColumnsDialog();
        }

        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("DashboardColumns", (ArrayList<Integer>) dataSetList);
        bundle.putBoolean("isCommonDataSet", isFreightCommon);
        instance.f(bundle);
        return instance;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        if (ga != null) {
            ga.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        binding.tabLayout.a(new TabSelectedListener(this));
        binding.recycler.setLayoutManager(new LinearLayoutManager(k(), RecyclerView.VERTICAL, false));
        binding.title.setText("DataSets");
        // notify the adapter's observers that its data changed
        adapter.a.b();
        binding.recycler.setAdapter(adapter);
        binding.submitButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = b.j.f_2.a(LayoutInflater.from(h()), R.layout.dialog_dashboard_columns, container, false);
        return binding.l;
    }

    @Override
    public Dialog g(Bundle savedInstanceState) {

        if (ga != null) {
            ga.setTitle("");
        }

        Bundle bundle = g;
        dataSets = new TreeMap<>();
        if (bundle != null && bundle.getIntegerArrayList("DashboardColumns") != null) {
            columns = bundle.getIntegerArrayList("DashboardColumns");
            bundle.getBoolean("isCommonDataSet");
            dataSets = FleetHelper.getReportFieldIds();
        }
        adapter = new DashboardColumnAdapter(k(), dataSets, columns);

        binding = b.j.f_2.a(LayoutInflater.from(h()), R.layout.dialog_dashboard_columns, null, false);
        m.a_2 builder = new m.a_2(h());
        builder.a(binding.l);
        dialog = builder.a();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (listener != null) {
                    listener.onItemSelected(view, adapter.selectedColumns);
                }
                break;
            default:
                break;
        }
        J();
    }
}
