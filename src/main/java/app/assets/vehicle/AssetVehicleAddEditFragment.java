/*
 * Builds the add/edit screen for an asset vehicle: onCreateView inflates a data-bound layout, and
 * onActivityCreated, which needs that binding, gets the view model and picks the vehicle from the
 * arguments. With a "ClientId" it starts a new vehicle for that client, with "EditDetails" it
 * edits the passed vehicle, and otherwise it starts a blank one. The vehicle goes to the view
 * model, which the layout is then bound to. The view model's loading, validation-error and
 * save-result data are observed here, so the screen shows progress, moves focus, toasts, or pops
 * the back stack after a good save.
 */
package app.assets.vehicle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.VehicleFormBindingBase;
import app.network.ProgressBaseFragment;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.Client;

import java.util.Objects;

public class AssetVehicleAddEditFragment extends ProgressBaseFragment {
    public AssetVehicle vehicle = new AssetVehicle();
    public AssetVehicleViewModel viewModel;
    public VehicleFormBindingBase binding;
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.activity_asset_vehicle_add_edit, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.clientField.setTitle("Select client");
        binding.subscriptionField.setTitle("Select subscription");
        viewModel = new ViewModelProvider(this).get(AssetVehicleViewModel.class);
        viewModel.initAdapters(getContext());
        binding.setLifecycleOwner(this);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString("ClientId") != null) {
            // prepareVehicle runs before the client is attached because, when the vehicle has no
            // ID, it swaps this.vehicle for a fresh one, which would drop a client set earlier.
            prepareVehicle(vehicle);
            vehicle.setClient(new Client());
            vehicle.getClient().setClientID(bundle.getString("ClientId"));
        } else if (bundle != null && bundle.getParcelable("EditDetails") != null) {
            vehicle = bundle.getParcelable("EditDetails");
            prepareVehicle(vehicle);
        }else{
            ((AppCompatActivity) Objects.requireNonNull(getActivity())).getSupportActionBar().setTitle("New Asset");
        }
        viewModel.setHost(getActivity());
        viewModel.setVehicle(vehicle);
        viewModel.getLoading().observe(getViewLifecycleOwner(), new LoadingObserver(this));
        // The codes come from the view model: 1 is an empty vehicle number, 2 an empty IMEI, and 3
        // a subscription type of 0.
        viewModel.getValidationError().observe(getViewLifecycleOwner(), index -> {
            if (index != null) {
                if (index == 1) binding.vehicleNoInput.requestFocus();
                else if (index == 2) binding.imeiInput.requestFocus();
                else if (index == 3) showToast("Please select both subscriptions");
            }
        });
        viewModel.getSaveResult().observe(getViewLifecycleOwner(), new ResponseObserver(this));

        // Setting the vehicle again just before setAsset makes sure the bound view model holds the
        // final instance of this.vehicle.
        viewModel.setVehicle(vehicle);
        binding.setAsset(viewModel);
    }

    /**
     * With a vehicle ID the title becomes Edit Asset and the vehicle is kept; otherwise
     * this.vehicle is replaced by a blank one titled New Asset, so a passed vehicle without an ID
     * is not used.
     */
    public final void prepareVehicle(AssetVehicle vehicle) {
        if (vehicle != null && vehicle.getVehicleID() != null) {
            ((AppCompatActivity) Objects.requireNonNull(getActivity())).getSupportActionBar().setTitle("Edit Asset");
        }else{
            this.vehicle = new AssetVehicle();
            ((AppCompatActivity) Objects.requireNonNull(getActivity())).getSupportActionBar().setTitle("New Asset");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides any progress indicator that LoadingObserver left showing, so it does not outlive
        // the view.
        hideProgress();
    }
}
