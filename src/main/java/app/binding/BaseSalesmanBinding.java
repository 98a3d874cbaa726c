/*
 * Carries the salesman variable for a layout with cancel, discard and alert views. The subclass
 * must supply the setter that registers and stores the salesman.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.api.model.Salesman;

public abstract class BaseSalesmanBinding extends ViewDataBinding {
    // variables
    public Salesman salesman;

    public BaseSalesmanBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , Button btnDDCancel
        , Button btnDDDiscard
        , TextView tvAlert
    ) {
        // The three views are accepted but not kept, so subclasses must store any of them they
        // need.
        super(bindingComponent, root, localFieldCount);
    }
  /**
   * Implementations are expected to fill the public salesman field, which the name listener reads
   * back.
   */
  public abstract void setSalesman(@Nullable Salesman salesman);

}
