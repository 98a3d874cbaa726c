/*
 * Binds a text label to a checkable list item. setLabel stores the label and sets bit 4,
 * invalidateAll sets bit 16, and executeBindings writes labelText when either bit is set. The
 * checkbox comes from slot 2, which is found by id, and is handed to CheckableItemBinding to keep;
 * this class keeps the root layout and the label view itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

public class DataSetItemBinding extends CheckableItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout rootLayout;
    public final TextView labelText;

    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 16, so
     * hasPendingBindings is true from the start.
     */
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public DataSetItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 is the root RelativeLayout, 1 is the label text, and 2 is the checkbox found
        // through cbDataSet.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DataSetItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, which onFieldChange reads as
        // CommonFields.
        super(bindingComponent, root, 1, (CheckBox) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot reports no change and schedules nothing.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFields((CommonFields) object, fieldId);
    }

    public final boolean onChangeFields(CommonFields fields, int fieldId) {
        // Only field id 0, which the library sends when all properties change, sets bit 1 and
        // returns true; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock, so a label set during this pass leads to a fresh pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String label = this.label;
        // 20 is 16 (full rebind from invalidateAll) plus 4 (setLabel). A new label or a full rebind rewrites
        // labelText.
        if ((dirtyFlags & 20L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is included in the mask 20 in executeBindings(), so this forces labelText to be written.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            // Bit 4 is the label bit that executeBindings() checks.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        // do nothing
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A label value must be a String or the cast throws. A position
        // value is unboxed, so it must be a non-null Integer, and setPosition then ignores it.
        if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    static {
        // Slot 2 is the only view found by id; slots 0 and 1 come from layout tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbDataSet, 2);
    }
}
