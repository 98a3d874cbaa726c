/*
 * Holds the OrderDetails object and the list position that an order-details row binds. Its
 * abstract setters are overridden by the concrete binding, which marks dirty bits and requests a
 * rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.api.model.OrderDetails;

public abstract class OrderDetailsBindingBase extends ViewDataBinding {

    public OrderDetails details;

    public int position;


    public OrderDetailsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPosition(int position);

    public abstract void setDetails(OrderDetails details);
}
