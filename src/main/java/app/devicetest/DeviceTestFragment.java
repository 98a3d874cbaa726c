/*
 * Sets up a screen that looks up a vehicle through ImeiViewModel and shows it. onCreateView
 * inflates the binding. onActivityCreated then builds the view model around that binding, hides
 * the actions the user's role lacks, observes the vehicle and loading values, and starts a search
 * when an "IMEINo" argument is present. Any shown progress is hidden again on pause.
 */
package app.devicetest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.VehicleDetailBinding;
import app.welbetec.ImeiViewModel;
import app.network.ProgressBaseFragment;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Role;
import com.oblavia.fleetrootpartner.api.model.Role.Features;

import fleet.util.FleetHelper;

import java.util.Objects;

public class DeviceTestFragment extends ProgressBaseFragment {
    public Context context;
    public VehicleDetailBinding binding;

    public ImeiViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for resource lookups in onResume and in VehicleLoadObserver.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) Objects.requireNonNull(getActivity())).getSupportActionBar().setTitle(context.getResources().getString(R.string.deviceTest));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here, after onCreateView, because it takes the inflated binding. It is constructed
        // directly rather than through a provider, so each activity creation makes a new one.
        viewModel = new ImeiViewModel(getContext(), binding, getActivity());

        binding.setViewModel(viewModel);

        Role userRole = FleetHelper.getUserRole(binding.getRoot());
        // The IMEIDelete and DeviceTest features decide whether the delete and find images are
        // shown.
        // With no role or no feature list, both images stay visible.
        if (userRole != null && userRole.getFeatures() != null) {
            // hide the images whose role features are missing
            if (!userRole.getFeatures().contains(Features.IMEIDelete.getValue())) {
                binding.deleteImage.setVisibility(View.GONE);
            }
            if (!userRole.getFeatures().contains(Features.DeviceTest.getValue())) {
                binding.findImage.setVisibility(View.GONE);
            }
        }

        // Both observers follow the view lifecycle and are registered before any search starts.
        viewModel.getVehicleLiveData().observe(getViewLifecycleOwner(), new VehicleLoadObserver(this));
        viewModel.getLoading().observe(getViewLifecycleOwner(), new LoadingObserver(this));

        // An "IMEINo" argument starts a search right away, as if the find button had been
        // pressed. With no arguments the screen waits for input.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            viewModel.handleClick(binding.findButton, bundle.getString("IMEINo"));
        }
    }

    @Override
    public void onPause() {
        // Keeps a progress indicator from outliving the visible screen.
        hideProgress();

        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.device_test_fragment, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * Static accessor that VehicleLoadObserver uses to reach the binding.
     */
    public static VehicleDetailBinding getBinding(DeviceTestFragment fragment) {
        return fragment.binding;
    }
}
