/*
 * Abstract base for an order list item. It holds the two name views passed in by a subclass plus a
 * public order field, and subclasses must implement setOrder and setPosition.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.api.model.Order;

public abstract class OrderItemBinding extends ViewDataBinding {
  public final TextView clientNameText;

  public final TextView salesmanNameText;

  public Order order;

  /**
   * clientNameText shows the order's client name and salesmanNameText its salesman's name.
   */
  public OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clientNameText, TextView salesmanNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientNameText = clientNameText;
    this.salesmanNameText = salesmanNameText;
  }

  public abstract void setPosition(int position);

  public abstract void setOrder(Order order);
}
