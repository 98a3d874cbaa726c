/*
 * Handles the result of a login request delivered as an RxJava Single of User. On success it
 * copies the submitted name and password onto the returned user, saves its access token and user
 * info through FleetHelper, stores or clears the remember-me entry, and opens the dashboard. A
 * null reply or an error only reports failure. Both methods end by hiding the activity's progress
 * indicator.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.oblavia.fleetrootpartner.api.model.Role;
import com.oblavia.fleetrootpartner.api.model.User;
import com.oblavia.fleetrootpartner.dashboard.DashboardActivity;
import com.oblavia.fleetrootpartner.login.LoginActivity;

import fleet.util.FleetHelper;

import com.google.gson.Gson;

import io.reactivex.observers.DisposableSingleObserver;

public class LoginResultCallback extends DisposableSingleObserver<User> {

    public final LoginActivity activity;
    public final User user;

    /**
     * Keeps the activity to update and the user whose name and password are copied onto the
     * server's reply.
     */
    public LoginResultCallback(LoginActivity activity, User user) {
        super();
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onSuccess(User loginUser) {
        if (loginUser != null) {
            // The reply is given the submitted credentials before it is saved, so the saved user
            // info carries them.
            loginUser.setUserName(this.user.getUserName());
            loginUser.setPassword(this.user.getPassword());
            FleetHelper.saveAccessToken(activity.getApplicationContext(), loginUser.getAccess_token());
            FleetHelper.saveUserInfo(loginUser, activity.getApplicationContext());
            Log.d("LoginAPI", "Login Success");

            activity.showToast("Login Successful");

            if (LoginActivity.rememberMeOf(activity)) {
                // The remembered user keeps no password; the login form is filled from the saved user.
                User remembered = new Gson().fromJson(new Gson().toJson(loginUser), User.class);
                // The password is cleared on the Gson copy rather than on loginUser, so loginUser
                // itself keeps its password.
                remembered.setPassword(null);
                activity.getApplicationContext().getSharedPreferences("RememberMe", Context.MODE_PRIVATE).edit()
                        .putString("rememberMe", new Gson().toJson(remembered))
                        .apply();
            } else {
                // Without remember-me, the entry is overwritten with Gson's serialization of null,
                // replacing any user remembered earlier.
                activity.getApplicationContext().getSharedPreferences("RememberMe", Context.MODE_PRIVATE).edit()
                        .putString("rememberMe", new Gson().toJson(null))
                        .apply();
            }

            // store role information in shared preferences
            FleetHelper.saveUserRole(new Role(), activity.getApplicationContext());

            // The dashboard is started and the login activity finished, so Back does not return to
            // the login screen.
            activity.startActivity(new Intent(activity, DashboardActivity.class));
            activity.finish();
        } else activity.showToast("Login Failed");
        // Reached from both the success and the null branch, so the progress shown for the request
        // is hidden either way.
        activity.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        activity.showError(activity, e);

        Log.d("LoginAPI", "Failed Login = " + e.getMessage());
        // The error path also hides progress, matching onSuccess.
        activity.hideProgress();
    }
}
