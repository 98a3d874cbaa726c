/*
 * Abstract binding that only forwards the binding component, root view and local field count to
 * ViewDataBinding. The three buttons it receives are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {
    public String mTitle;

    public ButtonsBinding(Object _bindingComponent, View _root,
                             int _localFieldCount,
                             Button btnAddonDateSet, Button btnCommonDateSet, Button btnSave) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
