package app.client.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ClientFormBinding;
import app.callbacks.ItemClickListener;
import app.dashboard.dialogs.DashboardColumnsDialog;
import app.network.ProgressBaseFragment;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.ClientPortalSetting;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

import fleet.util.FleetHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This class is for creating and updating the Client!
 */
public class ClientFormFragment extends ProgressBaseFragment implements
        View.OnClickListener, ItemClickListener {
    public ClientFormViewModel viewModel;

    public ClientFormBinding binding;
    public Client client;
    public DashboardColumnsDialog columnsDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_update_client, container, false);
        this.binding.setListener(this);

        return this.binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.viewModel = new ViewModelProvider(this).get(ClientFormViewModel.class);
        this.viewModel.init(this.getContext());

        // Get the client from the arguments
        Bundle arg = getArguments();
        // A new client defaults to subscription 1. A "Client" parcelable in the arguments replaces
        // it entirely, so this default does not apply on edit.
        client = new Client();
        client.setSubscription(1);
        if (arg != null) {
            if (arg.getParcelable("Client") != null)
                client = arg.getParcelable("Client");
        }

        // Setup the current client!
        this.viewModel.setClient(client, false);

        this.binding.setViewModel(this.viewModel);
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.executePendingBindings();

        // Set prompt section titles
        this.binding.timeZoneSpinner.setTitle("Select timezone");
        this.binding.subscriptionSpinner.setTitle("Select subscription");
        this.binding.moduleSpinner.setTitle("Select module");
        this.binding.salesmanSpinner.setTitle("Select salesman");

        // Register listeners
        this.binding.addonDataSetButton.setOnClickListener(this);
        this.binding.commonDataSetButton.setOnClickListener(this);
        // The button label depends only on whether arguments exist, not on whether they hold a
        // client. The title in onResume checks the client ID instead.
        this.binding.saveButton.setText(arg != null ? "Update" : "Create");

        // A valid response toasts success and pops the back stack. An invalid one only toasts, and a
        // null response does nothing.
        this.viewModel.getResponseLive().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                if (response.isValid()) {
                    Toast.makeText(this.getContext(), "Client has been successfully " + (arg != null ? "updated" : "created"), Toast.LENGTH_SHORT).show();
                    this.getParentFragmentManager().popBackStack();
                } else {
                    Toast.makeText(this.getContext(), "Unable to " + (arg != null ? "update" : "create")+ " requested client!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Error values are field numbers, which FieldFocusObserver maps to inputs.
        this.viewModel.getErrorLive().observe(getViewLifecycleOwner(), new FieldFocusObserver(this));

        this.viewModel.getTimeZoneAdapter().observe(getViewLifecycleOwner(), new SpinnerAdapterObserver(this));

        this.viewModel.loading.observe(getViewLifecycleOwner(), new LoadingStateObserver(this));
    }

    public void onResume() {
        super.onResume();
        // A client without an ID is titled as new. This requires getActivity() to be an
        // AppCompatActivity whose getSupportActionBar() is non-null, or requireNonNull throws.
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setTitle(client.getClientID() != null ? "Edit Client" : "New Client");
    }

    @Override
    public void onItemClick(View view, CommonFields item, int position) {

    }

    @Override
    public void onClick(View view) {

        // Dismiss the dialog if already shown!
        if (columnsDialog != null)
            columnsDialog.dismiss();

        // Take the latest client from the view-model!
        client = viewModel.getClientLive().getValue();

        // Attach columns
        ArrayList<Integer> columns = new ArrayList<Integer>();
        // Every sensor-id map value becomes a default column. These defaults are used only when
        // the client has no saved dashboard columns.
        columns.addAll(FleetHelper.getSensorIdsMap().values());
        // The flag is true only when the tapped view is btnCommonDateSet.
        columnsDialog = DashboardColumnsDialog.newInstance(client != null && client.getClientPortalSetting() != null && client.getClientPortalSetting().getDashboardColumns() != null
                ? client.getClientPortalSetting().getDashboardColumns() : columns, view.getId() == R.id.btnCommonDateSet);

        FragmentManager fragmentManager = getParentFragmentManager();
        columnsDialog.show(fragmentManager, "DashboardColoumns");
        columnsDialog.listener = this;
    }

    @Override
    public void onDestroyView() {
        // Progress shown by LoadingStateObserver is hidden before super.onDestroyView() runs.
        hideProgress();
        super.onDestroyView();
    }

    @Override
    public void onItemSelected(View view, Object object) {
        try {
            // A non-List result, or a null client, is caught and ignored, and the view-model is
            // left unchanged.
            List<Integer> columns = (List<Integer>) object;

            // Save the columns for the client!
            if (client.getClientPortalSetting() == null)
                client.setClientPortalSetting(new ClientPortalSetting());
            // A portal setting is created on demand so the columns can be stored on the client.
            client.getClientPortalSetting().setDashboardColumns(columns);

            // Update the view-model so that, its reflected in the updation call!
            viewModel.setClient(this.client, true);
        } catch (Exception e) {}
    }
}
