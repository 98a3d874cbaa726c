/*
 * Saves a user through FleetHelper before LoginActivity starts, then takes the activity's data
 * binding from its content view to check two-way binding. The inputs first show the saved user
 * name and password. Text then set on the inputs is written into the user held by the binding's
 * LoginViewModel.
 */
package app.binding;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.oblavia.fleetrootpartner.api.model.User;
import com.oblavia.fleetrootpartner.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.welbetec.LoginViewModel;
import fleet.util.FleetHelper;
import support.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class LoginBindingTest {

    /** The login form, bound through the app's mapper, shows the saved user and writes edits back to its model. */
    @Test
    public void loginFormShowsTheSavedUserAndWritesTypedTextBack() {
        AppTestSupport.server();
        User saved = new User();
        saved.setUserName(AppTestSupport.USER_NAME);
        saved.setPassword(AppTestSupport.PASSWORD);
        FleetHelper.saveUserInfo(saved, RuntimeEnvironment.getApplication());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root view the activity set, which
        // DataBindingUtil maps back to its binding object.
        LoginBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        // Bound values reach the views on a later frame, so the test idles until no bindings are
        // pending before it reads the inputs.
        AppTestSupport.idleUntil(() -> !binding.hasPendingBindings());
        assertEquals(AppTestSupport.USER_NAME, binding.usernameInput.getText().toString());
        assertEquals(AppTestSupport.PASSWORD, binding.passwordInput.getText().toString());

        // The model is read from the binding itself, so the assertions below check the same object
        // that the layout writes into.
        LoginViewModel model = binding.viewModel;
        binding.usernameInput.setText("fleet");
        binding.passwordInput.setText("abcdef");
        // No idle is needed in this direction: the inverse binding listeners copy the text into
        // the model as soon as setText changes it.
        assertEquals("fleet", model.user.getUserName());
        assertEquals("abcdef", model.user.getPassword());
    }
}
