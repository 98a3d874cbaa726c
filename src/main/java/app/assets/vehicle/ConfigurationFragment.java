/*
 * Shows and edits one vehicle's device configuration through a data-bound layout. onCreateView
 * inflates the binding and makes this fragment its click handler. onViewCreated then reads the
 * vehicle from the arguments, fills seven spinner adapters, creates the view model, watches its
 * save result and starts loading that vehicle's configuration. The four setting headers work as an
 * accordion through the binding's selected index.
 */
package app.assets.vehicle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.binding.ActionGridBinding;
import app.network.AuxSensorType;
import app.network.EngineDataSourceType;
import app.network.EventTriggerType;
import app.network.IoSourceType;
import app.network.VehicleSensorType;

import fleet.util.FleetHelper;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

public class ConfigurationFragment extends Fragment implements View.OnClickListener {
    public static ConfigurationFragment instance;
    public ConfigurationViewModel viewModel;
    public ActionGridBinding binding;
    public AssetVehicle vehicle;

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) Objects.requireNonNull(getActivity())).getSupportActionBar().setTitle(getString(R.string.configuration));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_configuration, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        binding.setClickHandler(this);
        return this.binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Tapping the open header sets the index to 0, which closes every section, while tapping
        // another header opens it; for example, index 1 plus a tap on the analog header becomes 2,
        // and a second tap makes it 0.
        if (v.getId() == R.id.tvDigitalSetting) {
            binding.setSelectedIndex(binding.selectedIndex == 1 ? 0 : 1);
        } else if (v.getId() == R.id.tvAnalogSetting) {
            binding.setSelectedIndex(binding.selectedIndex == 2 ? 0 : 2);
        } else if (v.getId() == R.id.tvSensorSetting) {
            binding.setSelectedIndex(binding.selectedIndex == 3 ? 0 : 3);
        } else if (v.getId() == R.id.tvFuelSetting) {
            binding.setSelectedIndex(binding.selectedIndex == 4 ? 0 : 4);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            if (keys != null) {
                // Only the "Vehicle" key is read and other keys are ignored; loadConfiguration
                // below reads this vehicle's client and ID, so the argument must be present.
                for (String key : keys) {
                    switch (key) {
                        case "Vehicle":
                            vehicle = bundle.getParcelable(key);
                            break;
                    }
                }
            }
        }

        // The screen opens with the first section expanded.
        binding.setSelectedIndex(1);

        // Protocol and category names are the values of FleetHelper's maps copied into lists, so
        // the spinner order follows those maps' iteration order.
        ArrayAdapter<String> trackerAdapter = new ArrayAdapter<String>(this.requireActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>(FleetHelper.getTrackerProtocols().values()));

        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(this.requireActivity(), android.R.layout.simple_list_item_1, new ArrayList<>(FleetHelper.getCategoryNames().values()));

        // The enum adapters list every constant in declaration order, shown by toString.
        ArrayAdapter<EngineDataSourceType> engineSourceAdapter = new ArrayAdapter<EngineDataSourceType>(this.requireActivity(), android.R.layout.simple_list_item_1, EngineDataSourceType.values());

        ArrayAdapter<IoSourceType> ioAdapter = new ArrayAdapter<IoSourceType>(this.requireActivity(), android.R.layout.simple_list_item_1, IoSourceType.values());

        ArrayAdapter<AuxSensorType> auxSensorAdapter = new ArrayAdapter<AuxSensorType>(this.requireActivity(), android.R.layout.simple_list_item_1, AuxSensorType.values());

        ArrayAdapter<VehicleSensorType> vehicleSensorAdapter = new ArrayAdapter<VehicleSensorType>(this.requireActivity(), android.R.layout.simple_list_item_1, VehicleSensorType.values());

        ArrayAdapter<EventTriggerType> eventTypeAdapter = new ArrayAdapter<EventTriggerType>(this.requireActivity(), android.R.layout.simple_list_item_1, EventTriggerType.values());

        // Each setter names the spinners that its adapter feeds.
        this.binding.setDigitalInputAdapter(trackerAdapter);
        this.binding.setAnalogInputAdapter(categoryAdapter);
        this.binding.setFuelSensorTypeAdapter(engineSourceAdapter);
        this.binding.setIgnitionSourceAdapter(ioAdapter);
        this.binding.setTemperatureSourceAdapter(auxSensorAdapter);
        this.binding.setDistanceSourceAdapter(vehicleSensorAdapter);
        this.binding.setMovementSourceAdapter(eventTypeAdapter);


        // Scoped to this fragment, so it outlives configuration changes but not the fragment.
        viewModel = new ViewModelProvider(this).get(ConfigurationViewModel.class);

        // Observing with the view's lifecycle owner detaches the observer when the view is
        // destroyed.
        viewModel.getSaveResult().observe(getViewLifecycleOwner(), new ConfigUpdateObserver(this));

        // Must come after argument parsing, since it uses the vehicle read there.
        viewModel.loadConfiguration(vehicle);

        binding.setViewModel(viewModel);
    }
}
