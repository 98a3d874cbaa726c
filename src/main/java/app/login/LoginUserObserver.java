package app.login;

import b.o.s;

import com.oblavia.fleetrootpartner.api.model.User;
import com.oblavia.fleetrootpartner.login.LoginActivity;

public class LoginUserObserver implements s {
    public final LoginActivity activity;

    public LoginUserObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object user) {
        activity.showLoading(this.activity);
        LoginActivity.performLogin(activity, ((User) user));
    }
}
