package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.order.viewmodel.CreateOrderViewModel;

/**
 * Base for the form binding. It holds the spinners and submit button; subclasses implement
 * setViewModel.
 */
public abstract class VehicleFormBaseBinding extends ViewDataBinding {
    public final Button submitButton;
    public final SearchableSpinner makeSpinner;
    public final SearchableSpinner modelSpinner;
    public final SearchableSpinner typeSpinner;
    public final SearchableSpinner ownerSpinner;

    public CreateOrderViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass registers. It is handed
     * unchanged to ViewDataBinding.
     */
    public VehicleFormBaseBinding(Object dataBindingComponent, View root, int localFieldCount,
            Button submitButton, CardView actionBar, LinearLayout layoutManager,
            SearchableSpinner makeSpinner, SearchableSpinner modelSpinner,
            SearchableSpinner typeSpinner, SearchableSpinner ownerSpinner) {
        super(dataBindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.makeSpinner = makeSpinner;
        this.modelSpinner = modelSpinner;
        this.typeSpinner = typeSpinner;
        this.ownerSpinner = ownerSpinner;
    }

    public abstract void setViewModel(CreateOrderViewModel viewModel);
}
