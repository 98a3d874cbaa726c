/*
 * Shows a client's asset vehicles as a list with a bottom navigation bar of per-status counts, a
 * client spinner and a search box. It also routes each vehicle's row and sheet actions to edit,
 * device test, activate/deactivate, configuration and SMS command screens. onCreateView must run
 * before onActivityCreated: the latter reads the binding, then builds the view model, adapter,
 * tint and observers. LiveData from the view model drives the list, the loading indicator, the
 * menu counts and the icon tint. The helper classes in this package reach the fragment's binding,
 * adapter and view model through the static accessors. The chosen client id is put into the
 * fragment's arguments when the view is destroyed, so the filter comes back when the view is
 * rebuilt.
 */
package app.assets.vehicle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.Role;
import com.oblavia.fleetrootpartner.api.model.Role.Features;
import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;

import app.binding.AssetsVehicleBinding;
import app.callbacks.SingleResultCallback;
import app.dashboard.dialogs.DiscardDialogFragment;
import app.dashboard.dialogs.SendCommandDialog;
import app.devicetest.DeviceTestFragment;
import app.network.ProgressBaseFragment;
import app.text.StringHelper;
import fleet.util.FleetHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Objects;

public class AssetsVehicleFragment extends ProgressBaseFragment implements SearchView.OnQueryTextListener {


    /**
     * Starts with an empty list in onActivityCreated; VehicleListObserver replaces its list
     * whenever the view model publishes one.
     */
    public VehicleAdapter vehicleAdapter;
    public AssetsVehicleViewModel viewModel;
    public AssetsVehicleBinding binding;
    /**
     * Stays null unless the host activity implements SingleResultCallback, and while null the
     * configuration action does nothing.
     */
    public SingleResultCallback listener;
    /**
     * stateColors and colorValues are parallel: colorValues[i] is the icon tint for the state set
     * stateColors[i], and the selected-status observer rewrites colorValues in place before
     * building a new tintList.
     */
    public ColorStateList tintList;
    public int colorValues[];
    public int[][] stateColors;
    /**
     * Filled in onActivityCreated; onCreateOptionsMenu treats a null role as no restriction.
     */
    public Role role;

    /**
     * A null message shows no toast.
     */
    public static void showToast(View view, String message) {
        if (message != null)
            Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static entry point that VehicleDetailsListener uses to forward a tap on the bottom sheet's
     * action views.
     */
    public static void dispatchVehicleAction(AssetsVehicleFragment vehicleFragment, View view, AssetVehicle vehicle) {
        vehicleFragment.handleVehicleAction(view,vehicle);
    }

    /**
     * Picks the action from the clicked view's id; an id that matches none of the five branches
     * does nothing.
     */
    public final void handleVehicleAction(View view, AssetVehicle vehicle) {
        if (view.getId() == R.id.llEdit) {
            Bundle args = new Bundle();
            // The row's edit path passes the whole vehicle under EditDetails, while the menu's add
            // path passes only ClientId, so the two entries into AssetVehicleAddEditFragment
            // differ by which key is set.
            args.putParcelable("EditDetails",vehicle);

            Fragment addEditFragment = new AssetVehicleAddEditFragment();
            addEditFragment.setArguments(args);

            navigateTo(getActivity(), addEditFragment);
        }
        else if (view.getId() == R.id.llLog) {
            Fragment deviceTestFragment = new DeviceTestFragment();
            Bundle args = new Bundle();
            args.putString("IMEINo",vehicle.getIMEINo());
            deviceTestFragment.setArguments(args);

            navigateTo(getActivity(), deviceTestFragment);
            // The title is changed after navigating, and onResume sets it back to the assets title
            // when this fragment returns; requireNonNull throws if the activity has no support
            // action bar.
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setTitle("Device Test");
        }
        else if (view.getId() == R.id.llIsActive) {
            String action = FleetHelper.getActionLabel(vehicle.getVehicleStatus());
            // The action label comes from the vehicle's current status and is used twice: in the
            // question text and as the dialog's action argument. For a label "deactivate" the text
            // reads "Do you want to deactivate this vehicle?".
            DiscardDialogFragment discardDialogFragment = new DiscardDialogFragment(getActivity(), vehicle.getVehicleNo(), StringHelper.concatThree("Do you want to ", action, " this vehicle?"), action, true);

            discardDialogFragment.show(getChildFragmentManager(), "AssetVehicle");
            // StatusChangeCallback receives the dialog's reply; it saves an audit trail or
            // dismisses.
            discardDialogFragment.listener = new StatusChangeCallback(this, discardDialogFragment, vehicle);
        }
        else if (view.getId() == R.id.llConfiguration) {
            // The configuration screen is a single static instance, created on first use and
            // reused afterwards. Its arguments are replaced on each call, and the host activity
            // gets the fragment through onResult instead of this fragment navigating to it.
            if (listener != null) {
                if (ConfigurationFragment.instance == null)
                    ConfigurationFragment.instance = new ConfigurationFragment();
                Bundle args = new Bundle();
                args.putParcelable("Vehicle", vehicle);
                ConfigurationFragment.instance.setArguments(args);
                listener.onResult(ConfigurationFragment.instance);
            }
        }
        else if (view.getId() == R.id.llSendCommand) {
            SendCommandDialog commandDialog = new SendCommandDialog(getActivity(), vehicle);

            // Unlike the status dialog, which uses the child fragment manager, this dialog is
            // shown on the parent fragment manager.
            commandDialog.show(getParentFragmentManager(), "IOMapping");
            // A chosen command is handed to CommandSmsListener, which opens an SMS draft.
            commandDialog.listener = new CommandSmsListener(this);
        }
    }

    /**
     * These static accessors are how the observer and callback classes in this package reach the
     * fragment's state.
     */
    public static AssetsVehicleBinding getBinding(AssetsVehicleFragment assetsVehicleFragment) {
        return assetsVehicleFragment.binding;
    }

    public static VehicleAdapter getAdapter(AssetsVehicleFragment assetsVehicleFragment) {
        return assetsVehicleFragment.vehicleAdapter;
    }

    public static AssetsVehicleViewModel getViewModel(AssetsVehicleFragment assetsVehicleFragment) {
        return assetsVehicleFragment.viewModel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast throws when the host does not implement SingleResultCallback; the exception
            // is swallowed, so listener keeps its previous value.
            this.listener = (SingleResultCallback) context;
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu must be enabled for onCreateOptionsMenu to run; retaining the instance
        // keeps the fields across configuration changes.
        setHasOptionsMenu(true);
        setRetainInstance(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The title is reset on every resume because the device test action replaces it.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity)Objects.requireNonNull(getActivity())).getSupportActionBar().setTitle(getString(R.string.totlal_assets));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            Bundle bundle = new Bundle();
            // Putting the current client selection into the arguments lets the ClientId check in
            // onActivityCreated restore the filter when the view is rebuilt; any exception here,
            // such as viewModel not yet created, is only printed.
            bundle.putString("ClientId", viewModel.getClientSelection().getValue());
            setArguments(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hides the progress indicator so that it does not outlive the view.
        hideProgress();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reads from binding, so the layout must already be inflated.
        role = FleetHelper.getUserRole(binding.getRoot());
        // The view model is scoped to this fragment, so it survives as long as the retained
        // fragment.
        viewModel = new ViewModelProvider(this).get(AssetsVehicleViewModel.class);
        viewModel.setContext(getContext());
        getLifecycle().addObserver(viewModel);
        Bundle bundle = getArguments();
        // The client filter is applied only when the arguments hold a non-null ClientId, whether
        // onDestroyView or the caller put it there.
        if (bundle != null && bundle.getString("ClientId") != null) {
            viewModel.setClientFilter(getArguments().getString("ClientId"));
        }
        binding.setLifecycleOwner(this);
        binding.searchSpinner.setTitle("Select client");
        binding.setViewModel(viewModel);
        vehicleAdapter = new VehicleAdapter(getContext(), new ArrayList<>());
        binding.setStatusAdapter(vehicleAdapter);
        vehicleAdapter.listener = new ExpandClickListener(this);

        // ColorStateList uses the first state set that matches. Pressed, selected and checked
        // icons therefore get colorPrimary, and unchecked icons get gray_500.
        stateColors = new int[][] {
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked}
        };
        colorValues = new int[] {
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.gray_500)
        };
        tintList = new ColorStateList( stateColors,colorValues );
        binding.bottomNav.setItemIconTintList(tintList);

        // Turn off shifting mode on the bottom navigation items via reflection
        @SuppressLint("RestrictedApi")
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) binding.bottomNav.getChildAt(0);
        try {
            // Reads the menu view's private mShiftingMode field by reflection. If the field is
            // missing, NoSuchFieldException is logged and the per-item loop is skipped too,
            // because it sits inside the same try.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                // Each item is set not to shift, and its checked state is applied again so the
                // icon matches the menu's current selection.
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShifting(false);
                //noinspection RestrictedApi

                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("ERROR NO SUCH FIELD", "Unable to get shift mode field");
        } catch (IllegalAccessException e) {
            Log.e("ERROR ILLEGAL ALG", "Unable to change value of shift mode");
        }
        // The loading flag shows or hides the progress indicator, and the status counts become the
        // bottom navigation titles.
        viewModel.getLoading().observe(getViewLifecycleOwner(), new ListLoadingObserver(this));
        viewModel.getStatusCountsLive().observe(getViewLifecycleOwner(), new MenuCountObserver(this));
        // Recolours the checked, selected and pressed icons for the selected status, on API 21 and
        // up only. For example, 1 gives running, 2 idle, 4 discconected, and 3 and -1 both give
        // stopped; any other value falls to colorPrimary. Unchecked icons stay gray_500.
        viewModel.getSelectedStatusLive().observe(getViewLifecycleOwner(), (Integer status) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int colorId = R.color.stopped;
                switch (status) {
                    case 1:
                        colorId = R.color.running;
                        break;
                    case 2:
                        colorId = R.color.idle;
                        break;
                    case 3:
                        colorId = R.color.stopped;
                        break;
                    case 4:
                        colorId = R.color.discconected;
                        break;
                    case -1:
                        colorId = R.color.stopped;
                        break;
                    default:
                        colorId = R.color.colorPrimary;
                }
                colorValues[0] = getContext().getResources().getColor(colorId);
                colorValues[1] = getContext().getResources().getColor(colorId);
                colorValues[2] = getResources().getColor(colorId);
                colorValues[3] = getResources().getColor(R.color.gray_500);
                // A new ColorStateList is built from the updated array and applied again on each
                // status change.
                tintList = new ColorStateList( stateColors, colorValues );
                binding.bottomNav.setItemIconTintList(tintList);
            }
        });

        // Progress is shown before the list is subscribed; VehicleListObserver or
        // ListLoadingObserver hides it.
        showProgress(getContext());
        viewModel.getVehicles().observe(getViewLifecycleOwner(), new VehicleListObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.assets_vehicle_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.asset_menu, menu);
        // The add item is hidden only when the role's feature list lacks VehicleModify. A null
        // role or null feature list leaves it visible.
        if (role != null && role.getFeatures() != null && !role.getFeatures().contains(Features.VehicleModify.getValue()))
            menu.findItem(R.id.add).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // The search view is set up when the search item is selected, and this fragment
            // receives its query text.
            SearchView searchView = (SearchView) item.getActionView();
            searchView.setQueryHint("Search vehicle");
            searchView.setOnQueryTextListener(this);
        }
        else if (item.getItemId() == R.id.add) {
            Fragment addFragment = new AssetVehicleAddEditFragment();
            Bundle args = new Bundle();
            // The new vehicle is seeded with the client currently selected in the spinner.
            args.putString("ClientId", viewModel.getClientSelection().getValue());
            addFragment.setArguments(args);
            navigateTo(getActivity(), addFragment);
        }
        // Returns false for every item, including the ones handled above.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // A null or empty query is sent as an empty keyword, so clearing the box resets the
        // search.
        if (s != null && s.length() > 0)
            viewModel.setSearchKeyword(s);
        else
            viewModel.setSearchKeyword("");
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submitting is not handled here; returning false leaves the SearchView's default submit
        // behaviour in place.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the client id into outState; this class itself restores the client from the
        // arguments, not from this bundle.
        outState.putString("ClientId",viewModel.getClientSelection().getValue());
    }
}
