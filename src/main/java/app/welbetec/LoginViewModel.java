/*
 * Backs a login form. It prefills the credentials from a saved user, and validateForm, shaped like
 * a text-change listener, updates validity. The validity flag and the user result are exposed as
 * LiveData.
 */
package app.welbetec;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblavia.fleetrootpartner.api.model.User;

import fleet.util.FleetHelper;

public class LoginViewModel extends AndroidViewModel {
    /**
     * userResult and formValid are created only by their getters, so those getters must run before
     * postUser or validateForm set values.
     */
    public MutableLiveData<User> userResult;
    public MutableLiveData<Boolean> formValid;
    public User user = new User();

    public LoginViewModel(@NonNull Application application) {
        super(application);
        User savedUser = FleetHelper.getSavedUser(application);
        if(savedUser != null) {
            user.setUserName(savedUser.getUserName());
            user.setPassword(savedUser.getPassword());
        }
    }

    public void postUser(final User user) {
        userResult.setValue(user);
    }

    public void validateForm(CharSequence s, int start, int before, int count) {
        // The change arguments are ignored. The form is valid only when both fields are non-empty
        // and the password has at least six characters, so "abcde" fails and "abcdef" passes.
        if(TextUtils.isEmpty(user.getUserName()) || TextUtils.isEmpty(user.getPassword())|| user.getPassword().length() <= 5)
          formValid.setValue(false);
        else {
            formValid.setValue(true);
        }
    }

    public MutableLiveData<Boolean> getFormValid() {
        if(this.formValid == null) {
            formValid = new MutableLiveData<>();
            formValid.setValue(false);
        }

        return this.formValid;
    }

    public LiveData<User> getUserResult() {
        if(userResult == null)
            userResult = new MutableLiveData<>();
        return userResult;
    }

}
