package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.oblavia.fleetrootpartner.api.model.AlertDialogModel;

import a.a.a.a.c_2;

/**
 * Shows the title, message and button labels from an AlertDialogModel, and hides the footer when
 * the model is not positive.
 */
public class AlertDialogBindingImpl extends AlertDialogBinding {

    public static final ViewDataBinding.b_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout contentLayout;
    public final TextView titleView;
    public final TextView messageView;
    public final LinearLayout footerLayout;
    public long dirtyFlags = -1L;

    public AlertDialogBindingImpl(b.j.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once by the public constructor.
    private AlertDialogBindingImpl(b.j.e_2 bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so a() always returns false and the views change only through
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
        root.setTag(b.j.b.a_2.dataBinding, this);
        h();
    }

    @Override
    public void setAlertDialogModel(AlertDialogModel model) {
        this.alertDialogModel = model;
        synchronized(this) {
            // Bit 1 marks a new model and h() sets bit 2 for a full refresh. d() reacts to either
            // bit through mask 3.
            this.dirtyFlags |= 1L;
        }
        // Tells property listeners that property id 10 changed.
        this.notifyPropertyChanged(10);
        super.i();
    }

    @Override
    public boolean a(int index, Object field, int fieldId) {
        return false;
    }

    @Override
    public void d() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AlertDialogModel model = this.alertDialogModel;

        String positiveButton = null;
        String title = null;
        String negitiveButton = null;
        String message = null;
        int modelPositiveVisibility = 0;
        boolean modelPositive = false;

        boolean flag = false;
        // A null model leaves all texts null and the positive flag false, so the footer is hidden.
        if ((dirtyFlags & 3L) != 0L) {
            if (model != null) {
            negitiveButton = model.getNegitiveButton();
            modelPositive = model.isPositive();
            positiveButton = model.getPositiveButton();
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
                flag = true;
            }
            if (flag) {
                // 8 is View.GONE. Visibility stays 0 (VISIBLE) when the model is positive.
                modelPositiveVisibility = 8;
            }
             }

        if ((dirtyFlags & 3L) != 0L) {
            c_2.a(this.negativeButton, negitiveButton);
            c_2.a(this.positiveButton, positiveButton);
            c_2.a(this.titleView, title);
            c_2.a(this.messageView, message);
            this.footerLayout.setVisibility(modelPositiveVisibility);
        }
    }

    @Override
    public boolean g() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void h() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        super.i();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
