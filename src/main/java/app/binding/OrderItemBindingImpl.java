/*
 * Binds one Order object to a card row showing the date, quantity, balance, their difference, the
 * client name and the salesman name. Only the order's Salesman is observed through slot 0.
 * setOrder and salesman callbacks set dirty bits, and executeBindings refreshes order texts under
 * mask 0x14 and the salesman name under mask 0x1d. On each pass through the salesman block it
 * re-registers the salesman, so the observed object follows the current order. The position
 * variable is accepted but has no effect.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.api.model.Order;
import com.oblavia.fleetrootpartner.api.model.Salesman;
import fleet.util.FleetHelper;

public class OrderItemBindingImpl extends OrderItemBinding  {

    /**
     * Bits: 0x1 salesman wholly changed, 0x4 new order, 0x8 a single salesman field, 0x10 full
     * refresh. 0x20 and 0x40 record, only inside executeBindings, whether the name was present.
     */
    public long dirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final CardView cardView;
    public final TextView tvDate;
    public final TextView tvQuantity;
    public final TextView tvDifference;
    public final TextView tvBalance;

    /**
     * Maps the seven views of the row. Slots 1 and 2 become clientNameText and salesmanNameText in the
     * superclass.
     */
    public OrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which onFieldChange reads as the order's salesman. Slots 1 and 2
        // are handed to the superclass as the two name views.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvQuantity = (TextView) bindings[4];
        this.tvQuantity.setTag(null);
        this.tvDifference = (TextView) bindings[5];
        this.tvDifference.setTag(null);
        this.tvBalance = (TextView) bindings[6];
        this.tvBalance.setTag(null);
        // These two views are superclass fields, already set by the super call above. Their tags
        // are cleared here just like the subclass views.
        this.clientNameText.setTag(null);
        this.salesmanNameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public void setOrder(Order order) {
        // The order itself is not registered for observation. A new order only sets bit 0x4, which
        // both masks include, so every text is refreshed and the salesman is re-registered.
        this.order = order;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.order == variableId) {
            setOrder((Order) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSalesman((Salesman) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSalesman(Salesman salesman, int fieldId) {
        // Field id 0 means every property of the salesman changed. Like field 70 below, the
        // resulting bit falls only in mask 0x1d, so only the salesman name is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes arriving during this pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean salesmanNameIsNull = false;
        String orderClientName = null;
        String orderOrderDateString = null;
        String orderBalanceString = null;
        String orderQuantityString = null;
        String orderDifferenceString = null;
        String salesmanName = null;
        Order order = this.order;

        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x14 is a new order (0x4) or a full refresh (0x10). Salesman-only changes skip the
            // order texts.
            if ((dirtyFlags & 0x14L) != 0) {
                int orderBalance = 0;
                int orderQuantity = 0;
                String orderDate = null;
                // With no order, quantity and balance stay 0 and the client name stays null.
                if (order != null) {
                    // read order.balance
                    orderBalance = order.getBalance();
                    // read order.quantity
                    orderQuantity = order.getQuantity();
                    // read order.clientName
                    orderClientName = order.getClientName();
                    // read order.orderDate
                    orderDate = order.getOrderDate();
                }

                int balance = ViewDataBinding.safeUnbox(orderBalance);
                int quantity = ViewDataBinding.safeUnbox(orderQuantity);

                orderOrderDateString = FleetHelper.formatDate(orderDate);
                orderBalanceString = String.valueOf(balance);
                orderQuantityString = String.valueOf(quantity);
                // read String.valueOf(order.quantity - order.balance)
                orderDifferenceString = String.valueOf(quantity - balance);
            }

            Salesman salesman = null;
            if (order != null) {
                // read order.salesman
                salesman = order.getSalesman();
            }
            // Re-points slot 0 at the current order's salesman each time this block runs, so later
            // changes of that salesman reach onChangeSalesman. A null salesman clears the
            // observation.
            updateRegistration(0, salesman);

            if (salesman != null) {
                salesmanName = salesman.getName();
            }
            salesmanNameIsNull = salesmanName == null;
            if ((dirtyFlags & 0x1dL) != 0) {
                // 0x40: the salesman has no name, 0x20: it has one
                if (salesmanNameIsNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // In a 0x1d pass a null name becomes "-", so the salesman view never shows an empty text
        // from a missing name.
        if ((dirtyFlags & 0x1dL) != 0) {
            // a missing salesman name is shown as "-"
            if (salesmanNameIsNull) {
                salesmanName = "-";
            }
        }
        else {
            salesmanName = null;
        }
        // Only order or full-refresh bits rewrite the five order texts.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, orderOrderDateString);
            TextViewBindingAdapter.setText(this.tvQuantity, orderQuantityString);
            TextViewBindingAdapter.setText(this.tvDifference, orderDifferenceString);
            TextViewBindingAdapter.setText(this.tvBalance, orderBalanceString);
            TextViewBindingAdapter.setText(this.clientNameText, orderClientName);
        }
        // Any bit in 0x1d rewrites the salesman name, including salesman-only changes (0x1 or
        // 0x8).
        if ((dirtyFlags & 0x1dL) != 0) {
            TextViewBindingAdapter.setText(this.salesmanNameText, salesmanName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet processed means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. 0x10 is in both masks, so it alone refreshes every
                // view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
