/*
 * Abstract binding for a login form that exposes a checkbox and holds the LoginViewModel, with
 * setViewModel left to concrete subclasses. Component, root and field count pass unchanged to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import app.welbetec.LoginViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public LoginViewModel viewModel;

    public FormBinding(Object component, View root, int localFieldCount,
                       CheckBox checkBox, TextInputLayout passwordLayout) {
        super(component, root, localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
