/*
 * Binds a layout that declares no variables and observes nothing. Its pending flags only track
 * whether the single pass after invalidateAll has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.R;

public class RfidBinding extends BaseRfidBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The btnRFID view fills slot 1 of the two-slot binding array, and slot 0 is the tagged
        // root layout.
        sViewsWithIds.put(R.id.btnRFID, 1);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x1.
     */
    public long pendingFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rlRfid;

    public RfidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RfidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no values are observed, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0, (Button) bindings[1]);
        this.rlRfid = (RelativeLayout) bindings[0];
        this.rlRfid.setTag(null);
        // Tagging the root with this binding lets the library find it again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (pendingFlags != 0) {
            return true;
        }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The one bit marks a pending pass. There are no views for it to refresh.
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pass only clears the flags, so hasPendingBindings turns false afterwards. No
            // view is changed.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }
}
