package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.api.model.User;

import app.welbetec.LoginViewModel;

/**
 * Copies the username field into the view model's user on each edit. With no view model or no
 * user, the edit is dropped.
 */
public class UserNameWatcher implements InverseBindingListener {
    public final LoginBinding fragment;

    public UserNameWatcher(LoginBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChange() {
        String umTextValue = TextViewBindingAdapter.getTextString(LoginBinding.getUsernameInput(fragment));
        LoginViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            User viewModelUser = viewModel.user;
            if (viewModelUser != null) {
                viewModelUser.setUserName(umTextValue);
            }
        }
    }
}
