/*
 * Shows the partner's clients in a list, with search, an add action gated by role, and per-client
 * actions. ClientViewModel supplies three streams. The client list is sorted and fed to
 * ClientListAdapter. A portal setting opens the dashboard-columns dialog. A status string is sent
 * as a login, for the selected client, to another app signed with the same key. handleItemClick
 * records the selected client before acting, and sendLoginIntent depends on that. The columns
 * dialog reports back through onItemSelected, which saves the setting.
 */
package app.client.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.ClientPortalSetting;
import com.oblavia.fleetrootpartner.api.model.CommonFields;
import com.oblavia.fleetrootpartner.api.model.Role;
import com.oblavia.fleetrootpartner.api.model.Role.Features;
import com.oblavia.fleetrootpartner.client.ClientViewModel;
import com.oblavia.fleetrootpartner.order.CreateOrderActivity;

import app.binding.ClientListBinding;
import app.callbacks.ItemClickListener;
import app.dashboard.dialogs.DashboardColumnsDialog;
import app.dashboard.dialogs.DiscardDialogFragment;
import app.network.ProgressBaseFragment;
import app.nfc.NfcCardDetectionFragment;

import fleet.util.FleetHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ClientListFragment extends ProgressBaseFragment implements
        SearchView.OnQueryTextListener, ItemClickListener {
    /**
     * Static, so it is shared by every instance. It is set in onResume and cleared in onPause, and
     * showToast shows nothing while it is false.
     */
    public  static boolean toastEnabled;

    public ClientViewModel viewModel;
    public ClientListAdapter adapter;
    public ClientListBinding binding;
    public Client selectedClient;
    public DashboardColumnsDialog columnsDialog;
    public ClientPortalSetting portalSetting;
    /**
     * Captured in onAttach; onResume reads the title string from it.
     */
    public Context hostContext;
    /**
     * Set in onCreateView. While it is null, the add item stays visible.
     */
    public Role role;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.asset_menu, menu);
        // ClientModify allows adding clients
        if (role != null && role.getFeatures() != null
                && !role.getFeatures().contains(Features.ClientModify.getValue())) {
            // Hidden only when both the role and its feature list are known and the list lacks
            // ClientModify.
            menu.findItem(R.id.add).setVisible(false);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.hostContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.client_fragment,
                container, false);
        role = FleetHelper.getUserRole(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment. It is also added as a lifecycle observer below, so it receives
        // the fragment's lifecycle events.
        viewModel = new ViewModelProvider(this).get(ClientViewModel.class);
        viewModel.getPortalSettingData().observe(getViewLifecycleOwner(), this::saveDashboardColumns);
        viewModel.getStatusData().observe(getViewLifecycleOwner(), this::sendLoginIntent);
        binding.setLifecycleOwner(this);
        binding.setClientViewModel(viewModel);
        adapter = new ClientListAdapter(new ArrayList<>(), getContext());
        binding.setClientListModel(adapter);
        ClientBindings.setViewModel(viewModel);
        getLifecycle().addObserver(viewModel);
        // Hidden by the first client-data emission, whether or not it holds clients, and again in
        // onDestroyView.
        showProgress(getContext());

        // Non-empty lists are sorted in place in Client's natural order and replace the adapter's
        // list. A null or empty list shows the empty text instead.
        viewModel.getClientsData().observe(getViewLifecycleOwner(), clients -> {
            if (clients != null && clients.size() > 0) {
                Collections.sort(clients);
                adapter.clients = clients;
                adapter.notifyDataSetChanged();
                binding.clientList.setVisibility(View.VISIBLE);
                binding.emptyText.setVisibility(View.GONE);
            } else {
                binding.clientList.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.VISIBLE);
            }
            hideProgress();
        });

        adapter.listener = new ClientItemClickListener(this);
    }

    /**
     * Static so that the bottom-sheet listener can call it. selectedClient is stored before any
     * branch because sendLoginIntent reads it later. The view must be a LinearLayout, since it is
     * cast before its ID is checked.
     */
    public static void handleItemClick(ClientListFragment fragment, View view, Client client) {
        fragment.selectedClient = client;
        LinearLayout linearLayout = (LinearLayout) view;
        if (linearLayout.getId() == R.id.llEdit) {
            ClientFormFragment formFragment = new ClientFormFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("Client", client);
            formFragment.setArguments(bundle);
            fragment.navigateTo(fragment.getActivity(), formFragment);
            Objects.requireNonNull(((AppCompatActivity) fragment.getActivity()).
                    getSupportActionBar()).setTitle("Edit Client");
        } else if (linearLayout.getId() == R.id.llRFID) {
            NfcCardDetectionFragment cardDetectionFragment = new NfcCardDetectionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ClientId", client.getClientID());
            cardDetectionFragment.setArguments(bundle);
            fragment.navigateTo(fragment.getActivity(), cardDetectionFragment);
            Objects.requireNonNull(((AppCompatActivity) fragment.getActivity()).
                    getSupportActionBar()).setTitle("RFID Detection");
        } else if (linearLayout.getId() == R.id.llRemoteLogin) {
            // Only requests the partner code; the login intent is sent from sendLoginIntent once
            // status data is observed.
            fragment.viewModel.loadPartnerCode();
        } else if (view.getId() == R.id.llIsActive) {
            String state = FleetHelper.getActionLabel(client.getUserStatus());
            String  message = "Do you want to " + state + " this client?";
            DiscardDialogFragment statusDialog = new DiscardDialogFragment(fragment.getActivity(),
                    ""+ client.getCompanyName()
                    , message, state, false);
            statusDialog.listener = new ActiveToggleListener
                    (fragment,statusDialog,client);
            statusDialog.show(fragment.getParentFragmentManager(), "ActiveInactive");
        } else if (view.getId() == R.id.llPlaceOrder) {
            fragment.startActivity(new Intent(fragment.getContext(), CreateOrderActivity.class).putExtra("ClientId",client.getClientID()));
        } else if (view.getId() == R.id.llDashboardColumn) {
            // Only requests the setting; the portal-setting observer opens the columns dialog when
            // it arrives.
            fragment.viewModel.loadPortalSetting(client.getClientID());
        }
    }

    /**
     * A null setting opens nothing. Without saved columns, the dialog starts from every sensor ID
     * in getSensorIdsMap. This fragment is the dialog's listener, so the result comes back in
     * onItemSelected.
     */
    private void saveDashboardColumns(ClientPortalSetting setting) {
        portalSetting = setting;
        if (setting != null) {
            Collection<Integer> sensorIds = FleetHelper.getSensorIdsMap().values();
            List<Integer> ids = new ArrayList<>(sensorIds);
            columnsDialog = DashboardColumnsDialog.newInstance(setting.getDashboardColumns() != null ?
                    setting.getDashboardColumns() : ids, true);
            columnsDialog.listener = this;
            columnsDialog.show(getParentFragmentManager(), "DashboardColoumns");
        }
    }

    private void sendLoginIntent(String pass) {
        // Nothing is sent unless both a password and a selected client exist. The new-task and
        // clear-task flags start the target in a fresh task.
        if (pass != null && selectedClient != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction("com.oblavia.fleetroot_splash_screen");
            sendIntent.putExtra("EMAIL", selectedClient.getEmailID());
            sendIntent.putExtra("PASS", pass);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            sendIntent.setType("text/plain");
            // The code goes only to an app signed with this app's key, and to it by name.
            PackageManager packageManager = getActivity().getPackageManager();
            // Only the first resolved activity with a matching signature is started; if none
            // matches, nothing starts.
            for (ResolveInfo target : packageManager.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
                if (packageManager.checkSignatures(getActivity().getPackageName(), target.activityInfo.packageName) == PackageManager.SIGNATURE_MATCH) {
                    sendIntent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
                    startActivity(sendIntent);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        super.onDestroyView();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * Null and empty queries both set an empty query. Returning true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String s) {

        if (s != null && s.length() > 0) {
            viewModel.setSearchQuery(s);
        } else {
            viewModel.setSearchQuery("");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search view is set up when its item is selected. Every item returns false.
        if (item.getItemId() == R.id.action_search) {
            SearchView search = (SearchView) item.getActionView();
            search.setQueryHint("Search client");
            search.setOnQueryTextListener(this);
        } else if (item.getItemId() == R.id.add) {
            navigateTo(getActivity(), new ClientFormFragment());
        }
        return false;
    }

    public static ClientViewModel viewModelOf(ClientListFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        toastEnabled=true;
        ((AppCompatActivity) Objects.requireNonNull(getActivity())).
                getSupportActionBar().setTitle(hostContext.getResources().
                getString(R.string.total_clients));
    }

    @Override
    public void onPause() {
        super.onPause();
        toastEnabled=false;
    }

    public static  void showToast(View view,String message){
        if(message!=null &&toastEnabled) {
            Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(View view, CommonFields fields, int position) { }

    @Override
    public void onItemSelected(View view, Object object) {
        // The object is taken as the column ID list from the columns dialog. With no setting
        // loaded, a new one is created carrying only these columns. Any exception, such as a
        // failed cast, is printed and nothing is saved.
        try {
            List<Integer> removedIds = (List<Integer>)object;
            if(portalSetting== null){
                portalSetting = new ClientPortalSetting();
            }
            portalSetting.setDashboardColumns(removedIds);
            viewModel.savePortalSetting(portalSetting);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
