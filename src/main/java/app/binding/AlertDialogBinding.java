/*
 * Declares the binding for a two-button dialog: the negative and positive MaterialButtons as final
 * fields, plus two variables, an AlertDialogModel and a click listener, with abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.oblavia.fleetrootpartner.api.model.AlertDialogModel;

public abstract class AlertDialogBinding extends ViewDataBinding {
    public AlertDialogModel alertDialogModel;
    public View.OnClickListener listener;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;

    /**
     * Stores only the two buttons. The other dialog views are left for the concrete binding to
     * capture.
     */
    public AlertDialogBinding(final Object bindingComponent, final View root, final int localFieldCount, final MaterialButton negativeButton, final MaterialButton positiveButton) {
        super(bindingComponent, root, localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    public abstract void setAlertDialogModel(final AlertDialogModel alertDialogModel);

    public abstract void setListener(final View.OnClickListener listener);
}
