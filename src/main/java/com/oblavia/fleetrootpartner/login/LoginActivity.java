/*
 * Entry screen that either sends a user who has a saved access token straight to the dashboard or
 * shows the login form. The form is bound to a LoginViewModel, and its user result is observed by
 * a LoginUserObserver. login posts the credentials on an IO thread and delivers the response on
 * the main thread to a LoginResultCallback, which is kept in disposables so that onDestroy can
 * cancel it. The remember-me checkbox keeps rememberMe in step, and static accessors let other
 * classes start a login and read that flag.
 */
package com.oblavia.fleetrootpartner.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.User;
import com.oblavia.fleetrootpartner.dashboard.DashboardActivity;
import com.oblavia.fleetrootpartner.helper.PartnerBaseActivity;

import fleet.util.FleetHelper;
import app.welbetec.LoginViewModel;
import app.binding.FormBinding;
import app.network.ApiClient;
import app.remote.ApiService;
import app.callbacks.Marker;
import app.login.LoginResultCallback;
import app.login.LoginUserObserver;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LoginActivity extends PartnerBaseActivity implements Marker, CompoundButton.OnCheckedChangeListener {
    public ApiService apiService;
    /**
     * True at start only when a remembered user with a user id exists; after that it follows the
     * checkbox.
     */
    public boolean rememberMe;
    public CheckBox rememberMeBox;

    /**
     * Set to null in onDestroy, so login must not be called once the activity is destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    public final void login(User user) {

        // Form fields for a password-grant token request; fcm_token is sent as an empty string.
        HashMap<String, String> params = new HashMap<>();
        params.put("username", user.getUserName());
        params.put("password", user.getPassword());
        params.put("grant_type","password");
        params.put("fcm_token","");
        Single<User> request = apiService.login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The callback is both the subscriber and a Disposable, so adding it to the set lets
        // onDestroy cancel a request still in flight.
        LoginResultCallback callback = new LoginResultCallback(this, user);
        request.subscribe(callback);
        disposables.add(callback);


    }
        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        // A stored access token skips the login form entirely, and finish removes this screen from
        // the back stack.
        if (FleetHelper.getAccessToken(this)!=null){
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
        }else {
            // Runtime permission requests exist only from API 23, so SEND_SMS is requested there,
            // and only when it is not already granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) requestPermissions(new String[]{ Manifest.permission.SEND_SMS},10);
            }


            // This replaces the splash layout set above with the bound login form.
            FormBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

            User user = FleetHelper.getRememberedUser(this);
            rememberMe = user != null && user.getUserId() != null;
            binding.checkBox.setChecked(rememberMe);

            rememberMeBox = findViewById(R.id.cbRememberMe);
            // The listener is attached only after the initial setChecked, so restoring the
            // remembered state does not go through onCheckedChanged; rememberMe was already set
            // directly.
            rememberMeBox.setOnCheckedChangeListener(this);

            apiService = ApiClient.createService(ApiService.class);
            LoginViewModel model = new ViewModelProvider(this).get(LoginViewModel.class);
            binding.setViewModel(model);
            binding.setLifecycleOwner(this);

            model.getUserResult().observe(this, new LoginUserObserver(this));

        }
    }

    public static void callLogin(LoginActivity activity, User user) {
        activity.login(user);
    }

    public static boolean rememberMeOf(LoginActivity activity) {
        return activity.rememberMe;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.rememberMe = isChecked;
    }

    @Override
    public void onBackPressed() {

        // finishAffinity closes every activity of this affinity in the task, so back from login
        // leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending login so its callback is no longer delivered; the field is
        // then set to null.
        disposables.dispose();
        disposables = null;
        hideProgress();
        System.gc();
    }

}
