package app.client.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.b.a.n;
import b.j.f_2;
import b.o.E;

import app.binding.FormBinding2;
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

    public FormBinding2 binding;
    public Client client;
    public DashboardColumnsDialog columnsDialog;

    @Nullable
    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = f_2.a(inflater, R.layout.fragment_create_update_client, container, false);
        this.binding.setListener(this);

        return this.binding.l;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        super.a(savedInstanceState);

        this.viewModel = new E(this).a(ClientFormViewModel.class);
        this.viewModel.init(this.k());

        // Get the client from the arguments
        Bundle arg = g;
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
        this.binding.f();

        // Set prompt section titles
        this.binding.fourthSpinner.setTitle("Select timezone");
        this.binding.thirdSpinner.setTitle("Select subscription");
        this.binding.firstSpinner.setTitle("Select module");
        this.binding.secondSpinner.setTitle("Select salesman");

        // Register listeners
        this.binding.positiveButton.setOnClickListener(this);
        this.binding.negativeButton.setOnClickListener(this);
        // The button label depends only on whether arguments exist, not on whether they hold a
        // client. The title in C() checks the client ID instead.
        this.binding.neutralButton.setText(arg != null ? "Update" : "Create");

        // A valid response toasts success and calls p().o(). An invalid one only toasts, and a
        // null response does nothing.
        this.viewModel.getResponseLive().a(t(), response -> {
            if (response != null) {
                if (response.isValid()) {
                    Toast.makeText(this.k(), "Client has been successfully " + (arg != null ? "updated" : "created"), Toast.LENGTH_SHORT).show();
                    this.p().o();
                } else {
                    Toast.makeText(this.k(), "Unable to " + (arg != null ? "update" : "create")+ " requested client!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Error values are field numbers, which FieldFocusObserver maps to inputs.
        this.viewModel.getErrorLive().a(t(), new FieldFocusObserver(this));

        this.viewModel.getSalesmanAdapter().a(t(), new SpinnerAdapterObserver(this));

        this.viewModel.getSaveStateLive().a(t(), new LoadingStateObserver(this));
    }

    public void C() {
        super.C();
        // A client without an ID is titled as new. This requires h() to be an n whose m() is
        // non-null, or requireNonNull throws.
        Objects.requireNonNull(((n) h()).m()).a(client.getClientID() != null ? "Edit Client" : "New Client");
    }

    @Override
    public void onItemClick(View view, CommonFields item, int position) {

    }

    @Override
    public void onClick(View view) {

        // Dismiss the dialog if already shown!
        if (columnsDialog != null)
            columnsDialog.a(false, false);

        // Take the latest client from the view-model!
        client = (Client) viewModel.getClientLive().a();

        // Attach columns
        ArrayList<String> columns = new ArrayList<String>();
        // Every sensor-id map value becomes a default column. These defaults are used only when
        // the client has no saved dashboard columns.
        columns.addAll(FleetHelper.getSensorIdsMap().values());
        // The flag is true only when the tapped view is btnCommonDateSet.
        columnsDialog = DashboardColumnsDialog.newInstance(client != null && client.getClientPortalSetting() != null && client.getClientPortalSetting().getDashboardColumns() != null
                ? client.getClientPortalSetting().getDashboardColumns() : columns, view.getId() == R.id.btnCommonDateSet);

        b.l.a.E fm = j();
        columnsDialog.a(fm, "DashboardColoumns");
        columnsDialog.listener = this;
    }

    @Override
    public void z() {
        // Progress shown by LoadingStateObserver is hidden before super.z() runs.
        hideProgress();
        super.z();
    }

    @Override
    public void onItemSelected(View view, Object object) {
        try {
            // A non-List result, or a null client, is caught and ignored, and the view-model is
            // left unchanged.
            List<String> columns = (List<String>) object;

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
