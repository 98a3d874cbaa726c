/*
 * Implements the binding for a dialog layout of six views: a content layout, title and message
 * texts, a footer layout and two Material buttons. Setting the model or the listener stores it,
 * ORs a bit into dirtyFlags and asks for a rebind. executeBindings later swaps dirtyFlags to zero
 * under the lock and refreshes only the views whose bits were set. Texts and footer visibility
 * come from the model, and click handling from the listener. Nothing is observed, so a change
 * inside the same model object reaches the views only after setAlertDialogModel or invalidateAll
 * runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.api.model.AlertDialogModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AlertDialogBindingImpl extends AlertDialogBinding {

    /**
     * Both tables are null because the layout includes no other layouts and lists no views by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout contentLayout;
    public final TextView titleView;
    public final TextView messageView;
    public final LinearLayout footerLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() is true from construction. The
     * constructor's invalidateAll() then narrows it to bit 2.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the root once and returns the six bound views as an array indexed 0 to 5,
     * which the private constructor unpacks.
     */
    public AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once by the public constructor.
    private AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange() always returns false and the views change only through
        // setAlertDialogModel. The buttons sit at indices 4 and 5 of the six bound views.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (MaterialButton) bindings[5]);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.messageView = (TextView) bindings[2];
        this.messageView.setTag(null);
        this.footerLayout = (LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        // Storing the binding on the root under the library's dataBinding tag lets
        // DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first full refresh. With the model and listener still null, that pass
        // writes null texts, hides the footer and clears both click handlers.
        invalidateAll();
    }

    @Override
    public void setAlertDialogModel(AlertDialogModel model) {
        this.alertDialogModel = model;
        synchronized(this) {
            // Bit 1 marks a new model and invalidateAll() sets bit 2 for a full refresh. executeBindings() reacts to either
            // bit through mask 3.
            this.dirtyFlags |= 1L;
        }
        // notifyPropertyChanged informs callbacks registered on this binding. requestRebind then
        // schedules executeBindings instead of running it at once.
        this.notifyPropertyChanged(BR.alertDialogModel);
        super.requestRebind();
    }

    @Override
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 16 is tested only by the listener mask 18, so a new listener rewires the buttons
            // without rewriting the texts.
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.alertDialogModel == variableId) {
            setAlertDialogModel((AlertDialogModel) variable);
        } else if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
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
        long dirtyFlags;
        // The flags are read and cleared in one locked step, so a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AlertDialogModel model = this.alertDialogModel;

        String positiveButtonText = null;
        String title = null;
        String negativeButtonText = null;
        String message = null;
        int modelPositiveVisibility = 0;
        boolean modelPositive = false;

        boolean hideFooter = false;
        // Mask 3 covers bit 1 (new model) and bit 2 (full refresh). Example: a model whose
        // isPositive() is false gives hideFooter true and visibility 8, View.GONE; with true it
        // stays 0, View.VISIBLE. A null model leaves every text null and also hides the footer.
        if ((dirtyFlags & 3L) != 0L) {
            if (model != null) {
            negativeButtonText = model.getNegativeButton();
            modelPositive = model.isPositive();
            positiveButtonText = model.getPositiveButton();
            message = model.getMessage();
            title = model.getTitle();}
            if ((dirtyFlags & 3L) != 0L) {
                if (modelPositive) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                    }
            }
            if (!modelPositive) {
                hideFooter = true;
            }
            if (hideFooter) {
                modelPositiveVisibility = 8;
            }
             }

        if ((dirtyFlags & 3L) != 0L) {
            // The four texts and the footer visibility are written together, so they always
            // reflect the same model snapshot.
            TextViewBindingAdapter.setText(this.negativeButton, negativeButtonText);
            TextViewBindingAdapter.setText(this.positiveButton, positiveButtonText);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.messageView, message);
            this.footerLayout.setVisibility(modelPositiveVisibility);
        }
        // Bit 16 marks a new listener; both buttons report their clicks to it.
        if ((dirtyFlags & 18L) != 0L) {
            this.negativeButton.setOnClickListener(this.listener);
            this.positiveButton.setOnClickListener(this.listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the -1 start value and the bit left by
        // invalidateAll() before the first pass.
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 2 alone is enough because both masks in
            // executeBindings(), 3 and 18, include it.
            this.dirtyFlags = 2L;
        }

        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
