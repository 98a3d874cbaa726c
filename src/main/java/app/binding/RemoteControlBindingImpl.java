/*
 * Binding implementation for the remote control layout. It maps fourteen view slots (the root plus
 * thirteen views found by id) and reserves one local field for a Client. It tracks dirty bits for
 * a Client change (1) and a full invalidation (4), and executeBindings consumes those bits without
 * updating any view. The listener variable is stored but does not set a dirty bit or request a
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Client;

public class RemoteControlBindingImpl extends RemoteControlBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1 (all bits set) until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1;

    public RemoteControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // the views are mapped once and handed on to the private constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RemoteControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, which is kept as rootLayout. Slots 1 to 13 come
        // from sViewsWithIds, and one local field is reserved for the Client registration.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (ImageView) bindings[11], (LinearLayout) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[13], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[12], (View) bindings[8], (View) bindings[5]);
        this.rootLayout.setTag((Object)null);
        // Storing the binding on the root under the dataBinding id lets
        // DataBindingUtil.getBinding(root) return this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * The flags are taken and cleared under the lock, so hasPendingBindings reports false once a
     * pass has run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Bit 4 marks a full invalidation, and requestRebind schedules the pass that clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * The listener is only stored: no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Only BR.listener is accepted; any other id returns false so the caller knows the variable
     * was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is the one slot reserved in the constructor's call to super.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeClient((Client)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A fieldId of 0 is a change of the whole Client. It sets bit 1 and returns true, which lets
     * the base class schedule a rebind.
     */
    public final boolean onChangeClient(Client client, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    static {
        // Each entry maps a view id to the bindings slot that the constructor casts and passes to
        // super. Slots 1 to 13 are used here, and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSendCommand, 1);
        sViewsWithIds.put(R.id.llConfiguration, 2);
        sViewsWithIds.put(R.id.llLog, 3);
        sViewsWithIds.put(R.id.llRemoteLogin, 4);
        sViewsWithIds.put(R.id.viewRemote, 5);
        sViewsWithIds.put(R.id.llDashboardColumn, 6);
        sViewsWithIds.put(R.id.llPlaceOrder, 7);
        sViewsWithIds.put(R.id.viewEdit, 8);
        sViewsWithIds.put(R.id.llEdit, 9);
        sViewsWithIds.put(R.id.llIsActive, 10);
        sViewsWithIds.put(R.id.ivIsActive, 11);
        sViewsWithIds.put(R.id.tvInActive, 12);
        sViewsWithIds.put(R.id.llRFID, 13);

    }
}
