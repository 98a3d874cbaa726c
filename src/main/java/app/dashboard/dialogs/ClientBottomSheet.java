/*
 * Bottom sheet of actions for either a Client or an AssetVehicle passed in the arguments.
 * onCreateView inflates the layout and routes every action row's click to this fragment;
 * onActivityCreated then reads the user's role and the argument, hides rows that do not fit the
 * item type or the role's features, and sets the active-toggle icon and label from the item's
 * status. onClick hands the tapped row and the selected item to the listener, which the caller
 * must set. onActivityCreated relies on the views found in onCreateView, so that order is
 * required.
 */
package app.dashboard.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.Role;
import com.oblavia.fleetrootpartner.api.model.Role.Features;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.databinding.DataBindingUtil;
import app.binding.RemoteControlBinding;
import app.callbacks.ItemClickListener;
import fleet.util.FleetHelper;

public class ClientBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Set by the caller; clicks are dropped while it is null.
     */
    public ItemClickListener listener;
    public RemoteControlBinding binding;
    public LinearLayout editLayout;
    public LinearLayout remoteLoginLayout;
    public LinearLayout activeLayout;
    public LinearLayout dashboardColumnLayout;
    public LinearLayout placeOrderLayout;
    public LinearLayout rfidLayout;
    public LinearLayout logLayout;
    public LinearLayout configurationLayout;
    public LinearLayout sendCommandLayout;
    public View rootView;
    public ImageView activeIcon;
    public TextView inactiveText;
    /**
     * Stays 0 when no item or status is read, which shows the mark-as-active icon and label.
     */
    public int vehicleStatus;


    /**
     * The Client or AssetVehicle from the arguments, or null; passed unchanged to the listener.
     */
    public Object selectedItem;
    public Role role;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each row is looked up by id and wired to this fragment, so onClick tells actions apart
        // only by the view it receives.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_client, container, false);
        View view = binding.getRoot();
        rootView = view;
        editLayout = view.findViewById(R.id.llEdit);
        editLayout.setOnClickListener(this);
        remoteLoginLayout = view.findViewById(R.id.llRemoteLogin);
        remoteLoginLayout.setOnClickListener(this);
        activeLayout = view.findViewById(R.id.llIsActive);
        activeLayout.setOnClickListener(this);
        dashboardColumnLayout = view.findViewById(R.id.llDashboardColumn);
        dashboardColumnLayout.setOnClickListener(this);
        placeOrderLayout = view.findViewById(R.id.llPlaceOrder);
        placeOrderLayout.setOnClickListener(this);
        logLayout = view.findViewById(R.id.llLog);
        logLayout.setOnClickListener(this);
        sendCommandLayout = view.findViewById(R.id.llSendCommand);
        sendCommandLayout.setOnClickListener(this);
        rfidLayout = view.findViewById(R.id.llRFID);
        rfidLayout.setOnClickListener(this);
        configurationLayout = view.findViewById(R.id.llConfiguration);
        configurationLayout.setOnClickListener(this);
        inactiveText = view.findViewById(R.id.tvInActive);
        activeIcon = view.findViewById(R.id.ivIsActive);
        binding.setListener(this);
        // Runs the pending bindings now, so the listener is applied to bound views before the view
        // is returned.
        binding.executePendingBindings();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looked up from the root view, which exists only after onCreateView.
        role = FleetHelper.getUserRole(rootView);

        Bundle args = getArguments();
        if (args != null) {
            // Presence of a "Client" argument picks the client branch; otherwise the asset branch
            // runs, even with no "AssetVehicle" present.
            if (args.getParcelable("Client") != null) {
                Client client = args.getParcelable("Client");
                selectedItem = client;
                remoteLoginLayout.setVisibility(View.VISIBLE);
                // A null role or feature list hides none of the permission-gated rows, so they
                // stay visible.
                if (role != null && role.getFeatures() != null) {
                    if (!role.getFeatures().contains(Features.ClientMarkInactive.getValue())) {
                        // user doesnt have permission to Is active client
                        activeLayout.setVisibility(View.GONE);
                    }
                    if (!role.getFeatures().contains(Features.ClientModify.getValue())) {
                        editLayout.setVisibility(View.GONE);
                    }
                    if (!role.getFeatures().contains(Features.ClientPlaceOrder.getValue())) {
                        placeOrderLayout.setVisibility(View.GONE);
                    }
                    if (!role.getFeatures().contains(Features.ClientDashbordColumns.getValue())) {
                        dashboardColumnLayout.setVisibility(View.GONE);
                    }
                }
                // Asset-only rows are hidden for clients regardless of role.
                rfidLayout.setVisibility(View.GONE);
                logLayout.setVisibility(View.GONE);
                configurationLayout.setVisibility(View.GONE);
                sendCommandLayout.setVisibility(View.GONE);
                if (client != null) {
                    vehicleStatus = client.getUserStatus();
                }
            } else {
                // May be null; selectedItem is then null and the status stays 0.
                AssetVehicle assetVehicle = args.getParcelable("AssetVehicle");
                selectedItem = assetVehicle;
                // Client-only rows, including the remote view in the binding, are hidden for
                // assets.
                rfidLayout.setVisibility(View.GONE);
                placeOrderLayout.setVisibility(View.GONE);
                dashboardColumnLayout.setVisibility(View.GONE);
                remoteLoginLayout.setVisibility(View.GONE);
                binding.remoteView.setVisibility(View.GONE);
                if (role != null && role.getFeatures() != null) {
                    if (!role.getFeatures().contains(Features.VehicleMarkInactive.getValue())) {
                        // user doesnt have permission to Is active asset
                        activeLayout.setVisibility(View.GONE);
                    }
                    if (!role.getFeatures().contains(Features.VehicleModify.getValue())) {
                        // user doesnt have permission to Is edit asset
                        editLayout.setVisibility(View.GONE);
                    }
                    // The log row is gated by feature value 37 passed directly instead of through
                    // a Features constant.
                    if (!role.getFeatures().contains(37)) {
                        logLayout.setVisibility(View.GONE);
                    }
                    if (!role.getFeatures().contains(Features.VehicleIOMapping.getValue())) {
                        configurationLayout.setVisibility(View.GONE);
                    }
                    if (!role.getFeatures().contains(Features.VehicleSendCommand.getValue())) {
                        sendCommandLayout.setVisibility(View.GONE);
                    }
                }
                if (assetVehicle != null) {
                    vehicleStatus = assetVehicle.getVehicleStatus();
                }
            }
        }

        // Status 1 shows the inactive icon with "mark as inactive"; any other value, such as 0,
        // shows the check mark with "mark as active".
        int icon = vehicleStatus == 1 ? R.drawable.ic_in_active : R.drawable.ic_check_mark_button;
        activeIcon.setImageDrawable(getResources().getDrawable(icon));
        inactiveText.setText(getResources().getText(vehicleStatus == 1 ? R.string.mark_as_inactive : R.string.mark_as_active));


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View view) {
        // The sheet is not dismissed here; the listener decides what the tapped row does.
        if (listener != null) {
            listener.onItemSelected(view, selectedItem);
        }
    }
}
