/*
 * Copies the username field's text into the User of the login binding's view model each time the
 * inverse binding fires. It does nothing when there is no view model or the view model has no
 * user.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.api.model.User;

import app.welbetec.LoginViewModel;

public class UserNameWatcher implements InverseBindingListener {
    public final LoginBinding binding;

    public UserNameWatcher(LoginBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String userNameValue = TextViewBindingAdapter.getTextString(LoginBinding.getUsernameInput(binding));
        LoginViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
            User viewModelUser = viewModel.user;
            if (viewModelUser != null) {
                viewModelUser.setUserName(userNameValue);
            }
        }
    }
}
