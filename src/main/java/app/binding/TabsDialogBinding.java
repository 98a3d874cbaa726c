/*
 * Binds the tabbed dialog layout. mapBindings collects ten views, slot 0 being the root
 * RelativeLayout and slots 1 to 9 found by id through sViewsWithIds. The constructor hands them to
 * BaseTabsBinding, which keeps the buttons, recycler, tab layout and title. The only state is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetrootpartner.R;

/**
 * Binding for the tabbed dialog. The layout has no expressions and no observed fields, so onFieldChange()
 * always returns false and executeBindings() only clears the flags.
 */
public class TabsDialogBinding extends BaseTabsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    /**
     * Replaced with 1 by invalidateAll() in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TabsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: 0 is the root layout, found by tag, and 1 to 9 are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                10,
                sIncludes,
                sViewsWithIds
        ));
    }

    private TabsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: cancel is 8, submit 9, the bottom bar 7,
        // the recycler 5, the two tab items 4 and 3, the tab layout 2, the title 1 and view 6.
        super(bindingComponent, root, 0, (Button) bindings[8], (Button) bindings[9], (LinearLayout) bindings[7],
                (RecyclerView) bindings[5], (TabItem) bindings[4], (TabItem) bindings[3], (TabLayout) bindings[2],
                (TextView) bindings[1], (View) bindings[6]);

        rootLayout = (RelativeLayout) bindings[0];
        // Only the root is a tagged slot, so it alone has its tag cleared.
        rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock turns hasPendingBindings false; this layout has nothing to
        // write.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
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
        // Assigning 1 rather than OR-ing leaves exactly one pending bit, which the next
        // executeBindings clears.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Each id maps to the slot that the constructor casts, so a change here must match those
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.tabCommon, 3);
        sViewsWithIds.put(R.id.tabAddon, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.llBottom, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.btnSubmit, 9);
    }
}
