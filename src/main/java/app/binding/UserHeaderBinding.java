/*
 * Declares the binding base for a header with an image and a user-name text. The two view
 * arguments go to the constructor but are not stored on the instance.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserHeaderBinding extends ViewDataBinding {

    public UserHeaderBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView imageView, final TextView tvUserName) {
        super(bindingComponent, root, localFieldCount);
    }
}
