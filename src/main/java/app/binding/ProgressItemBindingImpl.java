/*
 * Binds one CommonFields object to a progress list item. Its text goes to tvProgressLabel, and the
 * plan label derived from its value goes to tvValue. setFields marks bit 0x2 and requests a
 * rebind. executeBindings takes and clears the bits under the lock and writes both texts when 0x2
 * or the full-refresh bit 0x4 is set. setIndex has no effect, and no object is observed, so text
 * changes only when fields is set again or the binding is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

import fleet.util.FleetHelper;

public class ProgressItemBindingImpl extends ProgressItemBindingBase  {

    
    /**
     * Bits: 0x2 new fields, 0x4 full refresh. Both form mask 0x6.
     */
    public long dirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 3 and 4. Slots 0 to 2 are located by binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvProgressValue, 3);
        sViewsWithIds.put(R.id.progress_horizontal, 4);
    }

    public ProgressItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProgressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to tvProgressLabel and slot 1 goes to tvValue. localFieldCount 0 means no
        // object is observed.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.cardView.setTag(null);
        this.tvProgressLabel.setTag(null);
        this.tvValue.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setIndex(int index) {
    }

    @Override
    public void setFields(CommonFields fields) {
        this.fields = fields;
        synchronized(this) {
            // Bit 0x2 is within mask 0x6, so the next rebind rewrites both texts.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fields);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.fields == variableId) {
            setFields((CommonFields) variable);
        } else if (BR.index == variableId) {
            setIndex((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        int fieldsValue = 0;
        String fieldsText = null;
        String fieldsValueString = null;
        CommonFields fields = this.fields;

        if ((dirtyFlags & 0x6L) != 0) {



                // With no fields, the value stays 0 and the text stays null.
                if (fields != null) {
                    // read fields.value
                    fieldsValue = fields.getValue();
                    // read fields.text
                    fieldsText = fields.getText();
                }


                    // The integer value becomes a plan label through FleetHelper.getPlanLabel, for
                    // example the label for 0 when fields is null.
                    fieldsValueString = FleetHelper.getPlanLabel(fieldsValue);
                    // read String.valueOf(fields.text)
                    fieldsText = String.valueOf(fieldsText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Opposite of ProgressCircleBinding: here tvProgressLabel gets the text and tvValue
            // gets the value-derived label.
            TextViewBindingAdapter.setText(this.tvProgressLabel, fieldsText);
            TextViewBindingAdapter.setText(this.tvValue, fieldsValueString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. 0x4 alone already satisfies mask 0x6.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
