/*
 * Inverse-binding listener that writes passwordInput's text into the password of the
 * LoginViewModel's user, read through LoginBinding's static accessor. It changes the User in place
 * and does nothing if the view model or its user is null.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.api.model.User;

import app.welbetec.LoginViewModel;

public class PasswordWatcher implements InverseBindingListener {

    public final LoginBinding binding;

    public PasswordWatcher(LoginBinding binding){
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String passwordValue = TextViewBindingAdapter.getTextString(LoginBinding.getPasswordInput(binding));
        LoginViewModel viewModel = binding.viewModel;
        if (viewModel != null){
            User user = viewModel.user;
            if (user != null){
                user.setPassword(passwordValue);
            }
        }
    }
}
