/*
 * Abstract binding for the vehicle assets screen. It holds seven views as final fields: the bottom
 * navigation, two status labels, a message view, a list and two spinners. It also holds two
 * mutable variables, a view model and a status adapter, which subclasses fill through the abstract
 * setters and then apply to those views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.vehicle.VehicleAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;

public abstract class AssetsVehicleBinding extends ViewDataBinding {
    public VehicleAdapter statusAdapter;
    public AssetsVehicleViewModel viewModel;
    public final BottomNavigationView bottomNav;
    public final TextView activeText;
    public final TextView inactiveText;
    public final TextView messageView;
    public final RecyclerView recyclerList;
    public final SearchableSpinner searchSpinner;
    public final Spinner spinner;

    /**
     * The llTop layout is accepted but not stored. _localFieldCount is the number of observed
     * local sources the subclass registers; AssetsVehicleBindingImpl passes seven.
     */
    public AssetsVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNav, LinearLayout llTop, TextView messageView, RecyclerView recyclerList, SearchableSpinner searchSpinner, Spinner spinner, TextView activeText, TextView inactiveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.messageView = messageView;
        this.recyclerList = recyclerList;
        this.searchSpinner = searchSpinner;
        this.spinner = spinner;
        this.activeText = activeText;
        this.inactiveText = inactiveText;
    }

    /**
     * In AssetsVehicleBindingImpl this stores the model, marks every view-model-driven section
     * dirty and requests a rebind.
     */
    public abstract void setViewModel(AssetsVehicleViewModel viewModel);

    /**
     * In AssetsVehicleBindingImpl this stores the adapter and marks only the list-adapter section
     * dirty.
     */
    public abstract void setStatusAdapter(VehicleAdapter statusAdapter);
}
