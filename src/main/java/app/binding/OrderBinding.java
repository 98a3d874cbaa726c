package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetrootpartner.order.OrderViewModel;

/**
 * Base for the order layout. Only setViewModel marks the binding dirty; assigning viewModel
 * directly does not rebind.
 */
public abstract class OrderBinding extends ViewDataBinding {

    public OrderViewModel viewModel;

    /**
     * Found by view id rather than by a binding tag.
     */
    public final TextView headerText;

    public final RecyclerView itemList;

    public final TextView nameText;

    public final TextView addressText;

    public OrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText, RecyclerView itemList, TextView nameText, TextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.itemList = itemList;
        this.nameText = nameText;
        this.addressText = addressText;
    }

    public abstract void setViewModel(OrderViewModel viewModel);
}
