/*
 * Binds one title string to the footer text of a layout that also holds three buttons. setTitle
 * stores the title, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets 0x2 for a
 * full pass. executeBindings takes and clears the bits under the object lock and writes the title
 * to the footer when either bit is set. No observable objects are registered, so changes arrive
 * only through setTitle or setVariable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;


public class ButtonBarBinding extends ButtonsBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the three button ids to slots 2, 3 and 4 of the array built by mapBindings; the root
     * layout and footer text fill slots 0 and 1 and are not listed here.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * The constructor's call to invalidateAll() replaces the starting -1 with 0x2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final TextView footerText;

    static {
        viewsWithIds.put(R.id.btnCommonDateSet, 2);
        viewsWithIds.put(R.id.btnAddonDateSet, 3);
        viewsWithIds.put(R.id.btnSave, 4);
    }

    public ButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root, footer text and the three buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setTitle that lands while the
        // view is being written sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String mTitle = this.mTitle;

        // 0x3 covers the title bit and the full-rebind bit; right after construction the flags are
        // 0x2, so the footer is written even before any title is set, with a null title.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(footerText, mTitle);
        }
    }

    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange never reacting. The buttons go up in slot
        // order 3, 2, 4, so the add-on date button comes before the common date button in the
        // superclass arguments.
        super(bindingComponent, root, 0
            , (Button) bindings[3], (Button) bindings[2], (Button) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerText = (TextView) bindings[1];
        this.footerText.setTag(null);
        // Storing the binding on the root under the dataBinding tag id lets it be found again from
        // the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already triggers the only write.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTitle(String title) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new title.
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than title return false so the caller knows the variable was not applied; a
        // non-String value fails the cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

}
