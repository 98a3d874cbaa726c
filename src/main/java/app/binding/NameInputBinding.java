/*
 * Binds a two-way text input dialog. executeBindings fills inputField from the display name in
 * commonFields and titleText from text. On a full rebind it also attaches DisplayNameWatcher, so
 * typing writes the display name back into commonFields. setVariable and onFieldChange always
 * return false, so commonFields and text are set directly on the fields and are read on a pass
 * where invalidateAll has set bit 4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

public class NameInputBinding extends TextInputDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout container;
    public final TextView titleText;

    /**
     * Passing this lets the watcher read this instance's inputField and commonFields. Field
     * initializers run right after the superclass constructor, so the watcher exists before
     * invalidateAll schedules the first pass.
     */
    public InverseBindingListener nameWatcher = new DisplayNameWatcher(this);

    /**
     * All ones until invalidateAll in the constructor replaces them with 4.
     */
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public NameInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NameInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slots 3 to 5 are found by id, and
        // slot 2, a tagged view, becomes inputField.
        super(bindingComponent,
                root,
                0,
                (MaterialButton) bindings[4],
                (MaterialButton) bindings[5],
                (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[3]
        );

        this.inputField.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String inputTextValue = null;
        CommonFields commonFields = this.commonFields;
        String title = this.text;

        // Mask 6 includes bit 4. With a null commonFields the input receives null text.
        if ((localDirtyFlags & 6L) != 0L) {
            if (commonFields != null) {
                inputTextValue = commonFields.getDisplayName();
            }
            TextViewBindingAdapter.setText(this.inputField, inputTextValue);
        }

        // Bit 4 is only set by invalidateAll(). The watcher is attached during a full rebind, not on every
        // data change.
        if ((localDirtyFlags & 4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.nameWatcher);
        }

        // Mask 5 is bits 1 and 4; titleText shows the text field.
        if ((localDirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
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
            // Bit 4 is included in all three masks in executeBindings(), so this writes the input, attaches the
            // watcher and sets the title.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etText, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
    }
}
