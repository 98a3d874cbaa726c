package app.assets.vehicle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
    public void C() {
        super.C();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (VehicleFormBindingBase) b.j.f_2.a(inflater,R.layout.activity_asset_vehicle_add_edit, container, false);
        return binding.getRoot();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        binding.clientField.setTitle("Select client");
        binding.subscriptionField.setTitle("Select subscription");
        viewModel = new b.o.E(this).a(AssetVehicleViewModel.class);
        viewModel.initAdapters(k());
        binding.setLifecycleOwner(this);
        // The arguments pick the mode. ClientId starts a new asset for that client, EditDetails
        // edits the passed vehicle, and neither starts a blank asset.
        Bundle bundle = g;
        if (bundle != null && bundle.getString("ClientId") != null) {
            prepareVehicle(vehicle);
            // This must follow prepareVehicle, which replaces vehicle with a new object when it
            // has no ID. Setting the client first would leave it on the discarded object.
            vehicle.setClient(new Client());
            vehicle.getClient().setClientID(bundle.getString("ClientId"));
        } else if (bundle != null && bundle.getParcelable("EditDetails") != null) {
            vehicle = bundle.getParcelable("EditDetails");
            prepareVehicle(vehicle);
        }else{
            ((b.b.a.n) Objects.requireNonNull(h())).m().a("New Asset");
        }
        viewModel.setHost(h());
        viewModel.setVehicle(vehicle);
        viewModel.getLoading().a(t(), new LoadingObserver(this));
        viewModel.getValidationError().a(t(), index -> {
            // These codes match the field numbers given to validateField: 1 is the vehicle number,
            // 2 is the IMEI, and 3 means no subscription type.
            if (index != null) {
                if (index == 1) binding.vehicleNoInput.requestFocus();
                else if (index == 2) binding.imeiInput.requestFocus();
                else if (index == 3) showMessage("Please select both subscriptions");
            }
        });
        viewModel.getSaveResult().a(t(), new ResponseObserver(this));

        viewModel.setVehicle(vehicle);
        binding.setAsset(viewModel);
    }

    /**
     * A vehicle without an ID is swapped for a fresh one, so only vehicles that already have an ID
     * open under the Edit Asset title.
     */
    public final void prepareVehicle(AssetVehicle vehicle) {
        if (vehicle != null && vehicle.getVehicleID() != null) {
            ((b.b.a.n) Objects.requireNonNull(h())).m().a("Edit Asset");
        }else{
            this.vehicle = new AssetVehicle();
            ((b.b.a.n) Objects.requireNonNull(h())).m().a("New Asset");
        }
    }

    @Override
    public void z() {
        super.z();
        hideProgress();
    }
}
