/*
 * Holds the single button view for a layout with no bound variables, which a subclass passes in
 * after mapping the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRfidBinding extends ViewDataBinding {
    // views
    public final Button btnRfid;

    public BaseRfidBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , Button btnRfid
    ) {
        super(bindingComponent, root, localFieldCount);
        // The button is only stored here. No listener or state is attached.
        this.btnRfid = btnRfid;
    }

}
