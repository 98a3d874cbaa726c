/*
 * Binds one OrderDetails object and its list position to six views: the index text, the plan label
 * (also used as the amount field's hint), and the quantity shown both as text and in an editable
 * amount field. Setters and field-change callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and refreshes only the views whose
 * masks match. The QuantityListener created here reads edits of the amount field back into the
 * details, and it is attached to that field only on a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.api.model.OrderDetails;

import app.text.StringHelper;
import fleet.util.FleetHelper;

public class OrderDetailsBinding extends OrderDetailsBindingBase  {

    /**
     * Created together with this binding. It is attached to etAmount in executeBindings under bit
     * 0x10, after which each edit is parsed into details.
     */
    public InverseBindingListener quantityWatcher
            = new QuantityListener(this);
    
    /**
     * Pending refreshes as bits: 0x1 new or wholly changed details, 0x2 position, 0x4 and 0x8
     * single details fields, 0x10 full invalidation. The -1 start value is replaced by 0x10 when
     * the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public final LinearLayout llContainer;
    public final TextView tvIndex;
    public  final TextView tvSubscription;
    public  final TextView tvAmount;
    public  final TextInputLayout tilAmount;
    public  final EditText etAmount;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public OrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one local field slot. setDetails uses it as slot 0 to observe the OrderDetails
        // object.
        super(bindingComponent, root, 1    );
        
        // Slots 0 to 5 are cast, in this order, to the container, index, plan, amount text, amount
        // layout and amount field. The casts depend on the layout keeping that order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llContainer = (LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.tvIndex = (TextView) bindings[1];
        this.tvIndex.setTag(null);
        this.tvSubscription = (TextView) bindings[2];
        this.tvSubscription.setTag(null);
        this.tvAmount = (TextView) bindings[3];
        this.tvAmount.setTag(null);
        this.tilAmount = (TextInputLayout) bindings[4];
        this.tilAmount.setTag(null);
        this.etAmount = (EditText) bindings[5];
        this.etAmount.setTag(null);

        // Stores this binding on the root view under the library's binding tag so the library can
        // find it from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Static accessor that QuantityListener uses to read the amount field.
     */
    public static EditText getEtAmount(OrderDetailsBinding viewBinding) {
        return viewBinding.etAmount;
    }

    /**
     * "12" gives 12. Text that fails to parse gives defaultValue instead.
     */
    public static int parseQuantity(String value, int defaultValue) {
        return ViewDataBinding.parse(value,defaultValue);
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setDetails(OrderDetails details) {
        // Moves slot 0's observation to the new details before the field is assigned. Later
        // property changes of that object then arrive through onFieldChange.
        updateRegistration(0, details);
        this.details = details;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.details == variableId) {
            setDetails((OrderDetails) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDetails((OrderDetails) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDetails(OrderDetails details, int fieldId) {
        // Field id 0 means every property of details changed, so it sets the same bit as a newly
        // set details object.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared inside the lock. Changes that arrive during this pass
        // then set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int detailsQuantity = 0;
        int detailsSubscription = 0;
        String detailsSubscriptionString = null;
        String detailsQuantityString = null;
        String positionString = null;
        OrderDetails details = this.details;
        int position = this.position;

        // 0x1d gathers every bit that touches details (0x1, 0x4, 0x8) plus the full-refresh bit
        // 0x10. A position-only change (0x2) skips this whole block.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // With no details, the quantity stays 0 before it is turned into text.
                if (details != null) {
                    // read details.quantity
                    detailsQuantity = details.getQuantity();
                }
                detailsQuantityString = StringHelper.concatInt("", detailsQuantity);
            }
            // 0x15 is a new details object, field bit 0x4, or a full refresh. The subscription
            // type read here is turned into a label by FleetHelper.getPlanLabel.
            if ((dirtyFlags & 0x15L) != 0) {
                if (details != null) {
                    detailsSubscription = details.getSubscriptionType();
                }
                detailsSubscriptionString = FleetHelper.getPlanLabel(detailsSubscription);
            }
        }
        // 0x12 is a position change (0x2) or a full refresh (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
                    // read String.valueOf(position)
                    positionString = String.valueOf(position);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvIndex, positionString);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubscription, detailsSubscriptionString);
            // The same plan label becomes the floating hint of the amount input.
            this.tilAmount.setHint(detailsSubscriptionString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, detailsQuantityString);
            TextViewBindingAdapter.setText(this.etAmount, detailsQuantityString);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // writes edits of the amount back into the details
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, null, quantityWatcher);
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
                // Assigned rather than OR-ed. 0x10 alone matches every mask in executeBindings, so
                // any other pending bits would add nothing.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
