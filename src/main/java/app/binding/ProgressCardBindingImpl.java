/*
 * Fills a progress card from a CommonFields object. setCommonFields stores it and sets bit 2, and
 * invalidateAll sets bit 4. When either bit is set, executeBindings writes the value as a decimal
 * string into valueText and the text into labelText. setProgress ignores its argument, and this
 * binding does not write the progress bar or its value label.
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

public class ProgressCardBindingImpl extends ProgressCardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * All ones until invalidateAll in the constructor replaces them with 4.
     */
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public ProgressCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 is the card, 1 the label and 2 the value, all found by tag; 3 and 4 are found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProgressCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slot is registered.
        super(bindingComponent,
                root,
                0,
                (CardView) bindings[0],
                (ProgressBar) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]
        );

        // Only the views that executeBindings() writes to, plus the root card, have their tags cleared.
        card.setTag(null);
        valueText.setTag(null);
        labelText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A progress value is unboxed, so it must be a non-null Integer.
        if (BR.commonFields == variableId) {
            setCommonFields((CommonFields) variable);
        } else if (BR.progress == variableId) {
            setProgress((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no property change on commonFields triggers a refresh. Only
        // setCommonFields and invalidateAll() do.
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        // Copying and clearing under the lock lets a setCommonFields call during this pass
        // schedule a further pass.
        synchronized (this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CommonFields fields = commonFields;

        int progressValue = 0;
        String progressText = null;

        // 6 is 2 (setCommonFields) plus 4 (full rebind from invalidateAll). Both the value and the label
        // refresh together.
        if ((localDirtyFlags & 6L) != 0L) {
            // Example: value 42 with text "Done" gives valueText "42" and labelText "Done"; a null
            // commonFields leaves 0 and null, so valueText shows "0".
            if (fields != null) {
                progressValue = fields.getValue();
                progressText = fields.getText();
            }
        }

        if ((localDirtyFlags & 6L) != 0L) {
            String formattedText = String.valueOf(progressValue);
            TextViewBindingAdapter.setText(valueText, formattedText);
            TextViewBindingAdapter.setText(labelText, progressText);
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
            // Bit 4 is included in the mask 6 in executeBindings(), so the first pass shows the current
            // commonFields.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        // do nothing
    }

    @Override
    public void setCommonFields(CommonFields commonFields) {
        this.commonFields = commonFields;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Reports a change of property id 30 to listeners registered on this binding.
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    static {
        // Slots 3 and 4 are found by id; slots 0 to 2 come from layout tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvProgressValue, 3);
        sViewsWithIds.put(R.id.progress_horizontal, 4);
    }
}
