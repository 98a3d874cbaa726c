/*
 * Hosts the order list screen: it inflates the data-bound layout, attaches an OrderViewModel to
 * it, and observes the view model's order list with a ListVisibilityObserver. The options menu has
 * a search box whose text feeds viewModel.loadClient, and an add action that opens
 * CreateOrderActivity. The add action is hidden when the user's role lacks the order-modify
 * feature. The progress indicator is shown once the view model is wired up and hidden in onStop,
 * and onCreate must enable the options menu for the menu callbacks to run.
 */
package app.order.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelProvider;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Role;
import com.oblavia.fleetrootpartner.api.model.Role.Features;
import com.oblavia.fleetrootpartner.order.CreateOrderActivity;
import com.oblavia.fleetrootpartner.order.OrderViewModel;

import fleet.util.FleetHelper;
import app.binding.OrderBinding;
import app.network.ProgressBaseFragment;

public class OrderListFragment extends ProgressBaseFragment implements SearchView.OnQueryTextListener {

    public OrderViewModel viewModel;
    public OrderBinding binding;
    public Role role;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_fragment, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If role or its feature list is null, onCreateOptionsMenu leaves the add action visible.
        role = FleetHelper.getUserRole(binding.getRoot());
        // Scoped to this fragment, so the same view model instance survives this fragment's
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        binding.setLifecycleOwner(this);
        viewModel.setActivity(getActivity());
        binding.setViewModel(viewModel);
        // Registering the view model as a lifecycle observer lets it react to this fragment's
        // lifecycle events.
        getLifecycle().addObserver(viewModel);
        showProgress(getContext());
        // Observing with the view lifecycle owner ends the subscription when the fragment's view
        // is destroyed.
        viewModel.getOrdersLiveData().observe(getViewLifecycleOwner(), new ListVisibilityObserver(this));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        hideProgress();
        super.onStop();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A null or empty query is passed on as an empty string, so loadClient never receives
        // null.
        if (newText != null && newText.length() > 0) {
            viewModel.loadClient(newText);
        } else {
            viewModel.loadClient("");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            SearchView searchView = (SearchView) item.getActionView();
            searchView.setQueryHint("Search order");
            searchView.setOnQueryTextListener(this);
        } else if (item.getItemId() == R.id.add) {
            startActivity(new Intent(getContext(), CreateOrderActivity.class));
        }
        // This returns false in every case, leaving the event open to other handlers.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.asset_menu, menu);
        // hide the add action unless the role has OrderModify
        if (role != null && role.getFeatures() != null && !role.getFeatures().contains(Features.OrderModify.getValue())) {
            menu.findItem(R.id.add).setVisible(false);
        }
    }

    public static OrderBinding getBinding(OrderListFragment fragment) {
        return fragment.binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
}
