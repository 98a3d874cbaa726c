/*
 * LiveData observer that starts a login whenever a new User is posted: it shows the activity's
 * loading indicator, then hands the user to LoginActivity.callLogin.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.oblavia.fleetrootpartner.api.model.User;
import com.oblavia.fleetrootpartner.login.LoginActivity;

public class LoginUserObserver implements Observer<User> {
    public final LoginActivity activity;

    public LoginUserObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(User user) {
        activity.showLoading(this.activity);
        LoginActivity.callLogin(activity, user);
    }
}
