package app.binding;

import com.oblavia.fleetrootpartner.api.model.User;

import app.welbetec.LoginViewModel;

/**
 * Writes the password field's value into viewModel.user. With no view model or no user, the edit
 * is dropped, not kept for later.
 */
public class PasswordWatcher implements b.j.g_2 {

    public final LoginBinding binding;

    public PasswordWatcher(LoginBinding binding){
        this.binding = binding;
    }

    @Override
    public void a() {
        String passwordValue = a.a.a.a.c_2.d(LoginBinding.getPasswordInput(binding));
        LoginViewModel viewModel = binding.viewModel;
        if (viewModel != null){
            User user = viewModel.user;
            if (user != null){
                user.setPassword(passwordValue);
            }
        }
    }
}
