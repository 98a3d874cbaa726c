/*
 * Binds a salesman's name to a text field in both directions. setSalesman registers the salesman
 * as an observed object in slot 0 and flags a rebind, and executeBindings writes the name into the
 * field. On the first full pass the field also gets nameWatcher, which copies edits back through
 * SalesmanNameListener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Salesman;

public class SalesmanDiscardBinding extends BaseSalesmanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAlert, 2);
        sViewsWithIds.put(R.id.btnDDCancel, 3);
        // These ids fill slots 2 to 4 of the five-slot binding array. Slots 0 and 1 are the root
        // layout and the text field.
        sViewsWithIds.put(R.id.btnDDDiscard, 4);
    }
    // views
    @NonNull
    public final LinearLayout llDiscard;
    @NonNull
    public final TextInputEditText mboundView1;
    /**
     * The initializer runs before the constructor body, so the watcher already exists when the
     * first full pass attaches it.
     */
    public InverseBindingListener nameWatcher = new SalesmanNameListener(this);
    /**
     * Every bit is set until invalidateAll narrows the flags to 0x4.
     */
    public long pendingFlags = -1L;

    public SalesmanDiscardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SalesmanDiscardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the salesman object registered in setSalesman. The
        // three named views are handed to the base, which does not keep them.
        super(bindingComponent, root, 1, (Button) bindings[3], (Button) bindings[4], (TextView) bindings[2]);
        this.llDiscard = (LinearLayout) bindings[0];
        this.llDiscard.setTag(null);
        this.mboundView1 = (TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Gives SalesmanNameListener the text field it reads edits from.
     */
    public static TextInputEditText getEditText(SalesmanDiscardBinding binding) {
        return binding.mboundView1;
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
                // Bit 0x4 is the full rebind. It rewrites the text and is the only bit that
                // attaches the watcher.
                pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSalesmanChanged((Salesman) object, fieldId);
        }
        return false;
    }
    public final boolean onSalesmanChanged(Salesman salesman, int fieldId) {
        // Field id 0 sets 0x1 and field id 70 sets 0x2. Both fall inside mask 0x7, so either one
        // rereads the name. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
                return true;
            }
        }
                else if (fieldId == 70) {
            synchronized (this) {
                pendingFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSalesman(@Nullable Salesman salesman) {
        // Registering slot 0 first drops the observer on any previous salesman. A null salesman
        // leaves the slot empty.
        updateRegistration(0, salesman);
        this.salesman = salesman;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.salesman);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.salesman == variableId) {
            setSalesman((Salesman) variable);
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            // Snapshot and clear under the lock, so a change during this pass schedules another
            // pass instead of being lost.
            pendingFlags = 0;
        }
        String salesmanName = null;
        Salesman salesman = this.salesman;

        if ((dirtyFlags & 0x7L) != 0) {


                // With no salesman the name stays null, and the field is set to no text.
                if (salesman != null) {
                        salesmanName = salesman.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text-binding adapter skips the write when the text already matches, so a name
            // copied back from the field does not rewrite the field.
            TextViewBindingAdapter.setText(this.mboundView1, salesmanName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only when the full-rebind bit is set, so later passes do not
            // add it again.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, nameWatcher);
        }
    }
}
