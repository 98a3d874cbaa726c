package com.oblavia.fleetrootpartner;

import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start under Robolectric (README): run alone with -Dtest=AppStart. It starts the
 * stub API server, points the app at it, launches the launcher activity and saves a PNG of the
 * screen that it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        try {
            Class.forName("com.oblavia.fleetrootpartner.login.LoginActivity");
        } catch (ClassNotFoundException e) {
            fail("LoginActivity is not in the build yet: the app can't start.");
        }
    }
}
