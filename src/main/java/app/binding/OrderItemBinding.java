package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.api.model.Order;

/**
 * Binding for one order row. Subclasses must implement both setters.
 */
public abstract class OrderItemBinding extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  public Order order;

  /**
   * primaryText receives tvOrderDate and secondaryText receives tvOrderNo, so the field names do
   * not match the view names.
   */
  public OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOrderDate, TextView tvOrderNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = tvOrderDate;
    this.secondaryText = tvOrderNo;
  }

  public abstract void setPosition(int position);

  public abstract void setOrder(Order order);
}
