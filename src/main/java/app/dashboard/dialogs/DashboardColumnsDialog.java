/*
 * Shows a dialog that lists report data sets in a recycler, with tabs, a submit button and a
 * cancel button. newInstance stores the chosen column ids in the arguments of one shared instance.
 * onCreateDialog reads them back, builds the adapter from the report field ids and those columns,
 * and inflates the layout. onViewCreated then wires up the tabs, the recycler and the buttons. On
 * submit the adapter's excluded ids go to the listener, and every click closes the dialog.
 */
package app.dashboard.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.oblavia.fleetrootpartner.R;

import fleet.util.FleetHelper;
import app.client.ui.DashboardColumnAdapter;
import app.binding.BaseTabsBinding;
import app.callbacks.ItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DashboardColumnsDialog extends DialogFragment implements View.OnClickListener {

    /**
     * newInstance reuses this until onDestroy clears it, so repeated calls while it lives return
     * the same fragment with fresh arguments.
     */
    public static DashboardColumnsDialog instance;
    public DashboardColumnAdapter adapter;
    public BaseTabsBinding binding;
    public AlertDialog dialog;
    /**
     * Stays an empty map when no column list arrives, so the adapter then has nothing to list.
     */
    public TreeMap<String, Integer> dataSets;
    public List<Integer> columns = new ArrayList<>();
    /**
     * The caller sets this before showing the dialog; when it is null, submit only closes the
     * dialog.
     */
    public ItemClickListener listener;

    public static DashboardColumnsDialog newInstance(List<Integer> dashboardColumns, boolean isCommonDataSet) {
        if (instance == null) {
            instance = new DashboardColumnsDialog();
        }

        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putIntegerArrayList("DashboardColumns", (ArrayList<Integer>) dashboardColumns);
        bundle.putBoolean("isCommonDataSet", isCommonDataSet);
        // setArguments replaces the previous bundle, so the columns from the last call win.
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.title.setText("DataSets");
        // notify the adapter's observers that its data changed
        adapter.notifyDataSetChanged();
        binding.recycler.setAdapter(adapter);
        binding.submitButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_dashboard_columns, container, false);
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (getDialog() != null) {
            getDialog().setTitle("");
        }

        Bundle bundle = getArguments();
        dataSets = new TreeMap<>();
        // Both the bundle and its column list must be present; otherwise columns keeps its empty
        // default and no report field ids are loaded.
        if (bundle != null && bundle.getIntegerArrayList("DashboardColumns") != null) {
            columns = bundle.getIntegerArrayList("DashboardColumns");
            bundle.getBoolean("isCommonDataSet");
            dataSets = FleetHelper.getReportFieldIds();
        }
        // The adapter is built here, before onViewCreated, which only refreshes it and attaches it
        // to the recycler.
        adapter = new DashboardColumnAdapter(getContext(), dataSets, columns);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_dashboard_columns, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** The shared instance goes with the screen that showed it, so the next one starts fresh. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    public void onClick(View view) {
        // Only the submit id reports a result; cancel and any other id fall through to default,
        // and all of them reach dismiss below.
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (listener != null) {
                    listener.onItemSelected(view, adapter.excludedIds);
                }
                break;
            default:
                break;
        }
        dismiss();
    }
}
