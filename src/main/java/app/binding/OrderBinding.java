/*
 * Declares the views and view model that the order screen's binding exposes: the message text, the
 * item list and the two date texts are fixed at construction, and the view model is replaced
 * through the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetrootpartner.order.OrderViewModel;

public abstract class OrderBinding extends ViewDataBinding {

    public OrderViewModel viewModel;

    public final TextView messageText;

    public final RecyclerView itemList;

    public final TextView fromDateText;

    public final TextView toDateText;

    /**
     * _localFieldCount is the number of LiveData fields the subclass will observe.
     */
    public OrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText, RecyclerView itemList, TextView fromDateText, TextView toDateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.itemList = itemList;
        this.fromDateText = fromDateText;
        this.toDateText = toDateText;
    }

    public abstract void setViewModel(OrderViewModel viewModel);
}
