/*
 * Exercises LoginActivity against the stub API server: a sign-in with the support credentials, a
 * refused password, the login button's enabled state and the saved-token shortcut to
 * DashboardActivity. Each test builds a fresh activity with launch and types into the fields one
 * key at a time. startedActivity idles until an intent appears. The session state checked
 * afterwards is what FleetHelper has stored: the token, the user and the remembered user.
 */
package com.oblavia.fleetrootpartner.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTestSupport.PASSWORD;
import static support.AppTestSupport.USER_NAME;
import static support.AppTestSupport.idleUntil;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.dashboard.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import fleet.util.FleetHelper;
import support.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void startServer() {
        AppTestSupport.server();
        // The SMS permission that LoginActivity asks for is granted, so no permission screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
    }

    private static LoginActivity launch() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling once runs the work posted while the activity was set up.
        idleUntil(() -> true);
        return activity;
    }

    /** Types the text one key at a time, as the keyboard does. */
    private static void type(LoginActivity activity, int field, String text) {
        EditText editText = activity.findViewById(field);
        for (char c : text.toCharArray()) {
            // append changes the text once per character, so anything watching the field sees each
            // keystroke; a single setText would change it only once.
            editText.append(String.valueOf(c));
        }
        idleUntil(() -> true);
    }

    private static Intent startedActivity(LoginActivity activity) {
        // A one-element array lets the lambda store the intent. The loop stops at the first
        // non-null intent, which getNextStartedActivity removes from the queue.
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void signInSavesTheTokenAndUserKeepsRememberMeAndOpensTheDashboard() {
        LoginActivity activity = launch();
        ((CheckBox) activity.findViewById(R.id.cbRememberMe)).setChecked(true);
        type(activity, R.id.etUserName, USER_NAME);
        type(activity, R.id.etPassword, PASSWORD);
        // checkedPerformClick fails unless the button is shown and enabled, so this also proves
        // the typed text turned the button on.
        shadowOf((Button) activity.findViewById(R.id.btnLogin)).checkedPerformClick();

        assertEquals(DashboardActivity.class.getName(), startedActivity(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("Login Successful", ShadowToast.getTextOfLatestToast());
        Context context = activity.getApplicationContext();
        assertEquals(64, FleetHelper.getAccessToken(context).length());
        assertEquals(USER_NAME, FleetHelper.getSavedUser(context).getUserName());
        // Remember me keeps the user but stores no password.
        assertNull(FleetHelper.getRememberedUser(context).getPassword());

        // Without the token the form shows again, with "remember me" still ticked.
        FleetHelper.saveAccessToken(context, null);
        assertTrue(((CheckBox) launch().findViewById(R.id.cbRememberMe)).isChecked());
    }

    @Test
    public void aWrongPasswordIsRefusedAndNoTokenIsSaved() {
        LoginActivity activity = launch();
        type(activity, R.id.etUserName, USER_NAME);
        type(activity, R.id.etPassword, "wrong-password");
        shadowOf((Button) activity.findViewById(R.id.btnLogin)).checkedPerformClick();

        // The refusal comes back asynchronously, so the test idles until its toast appears before
        // checking that nothing else changed.
        idleUntil(() -> "Please enter valid credentials".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.progressDialog.isShowing());
        assertNull(FleetHelper.getAccessToken(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // An error without a message, as some network errors are, reads as a connection error.
        activity.showError(activity, new java.net.SocketTimeoutException());
        assertEquals("Unable to connect to the server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyUserNameOrPasswordKeepsTheLoginButtonOff() {
        LoginActivity activity = launch();
        Button login = activity.findViewById(R.id.btnLogin);
        assertFalse(login.isEnabled());
        type(activity, R.id.etPassword, PASSWORD);
        // A password alone leaves the button off.
        assertFalse(login.isEnabled());

        // A second activity starts with empty fields, so the user name is tested on its own.
        LoginActivity other = launch();
        type(other, R.id.etUserName, USER_NAME);
        assertFalse(((Button) other.findViewById(R.id.btnLogin)).isEnabled());
        assertNull(FleetHelper.getAccessToken(other));
    }

    @Test
    public void aSavedTokenGoesStraightToTheDashboard() {
        // signIn stores a session, so the activity forwards to the dashboard without any typing.
        AppTestSupport.signIn();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(DashboardActivity.class.getName(), startedActivity(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
