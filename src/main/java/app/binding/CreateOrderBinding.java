/*
 * Holds the mapped views and the two layout variables shared with CreateOrderBindingImpl, which
 * passes views from fixed slots of its binding array and fills or reads everything declared here;
 * the card view and middle layout arguments are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.order.viewmodel.CreateOrderViewModel;
import com.oblavia.fleetrootpartner.order.CreateOrderActivity;

/**
 * Base for the form binding. It holds the spinners and submit button; subclasses implement
 * setViewModel and setActivity.
 */
public abstract class CreateOrderBinding extends ViewDataBinding {
    public final Button submitButton;
    public final SearchableSpinner salesmanSpinner;
    public final SearchableSpinner moduleSpinner;
    public final SearchableSpinner subscriptionSpinner;
    public final SearchableSpinner clientSpinner;

    /**
     * Read by the subclass's click, item-selection and executeBindings code, where a null model
     * makes handlers do nothing; set through setViewModel, which also marks dirty bit 0x100 and
     * requests a rebind.
     */
    public CreateOrderViewModel mViewModel;
    /**
     * Stored by setActivity without marking any dirty bit or requesting a rebind.
     */
    public CreateOrderActivity mActivity;

    /**
     * localFieldCount is the number of observable slots the subclass registers. It is handed
     * unchanged to ViewDataBinding.
     */
    public CreateOrderBinding(Object dataBindingComponent, View root, int localFieldCount,
            Button submitButton, CardView cardView, LinearLayout llMiddle1,
            SearchableSpinner salesmanSpinner, SearchableSpinner moduleSpinner,
            SearchableSpinner subscriptionSpinner, SearchableSpinner clientSpinner) {
        super(dataBindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.salesmanSpinner = salesmanSpinner;
        this.moduleSpinner = moduleSpinner;
        this.subscriptionSpinner = subscriptionSpinner;
        this.clientSpinner = clientSpinner;
    }

    public abstract void setViewModel(CreateOrderViewModel viewModel);

    public abstract void setActivity(CreateOrderActivity activity);
}
