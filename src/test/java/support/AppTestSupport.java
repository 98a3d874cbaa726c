package support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.oblavia.fleetrootpartner.api.model.Role;
import com.oblavia.fleetrootpartner.api.model.User;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.network.ApiClient;
import app.remote.ApiService;
import fleet.util.FleetHelper;
import stubserver.ApiServer;

/**
 * Shared test support: the stub API server, a signed-in partner, and waiting for the app's
 * requests (RxJava threads, then the main looper) to finish.
 */
public final class AppTestSupport {
    /** The partner account in stubs/server/data.json. */
    public static final String USER_NAME = "partner";
    public static final String PASSWORD = "secret123";

    private static ApiServer server;

    private AppTestSupport() {
    }

    /**
     * Starts the stub server once per JVM (per Robolectric sandbox), points the app at it through
     * the fleet.api.url property that ApiConstants.BASE_URL reads, and reloads its data file so each
     * test starts from it. Also drops the AndroidViewModelFactory that androidx keeps for the first
     * Application (one per process on a device, a new one per test here), so the app's
     * AndroidViewModels get this test's Application and its preferences.
     */
    public static synchronized ApiServer server() {
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("fleet.api.url", server.url());
        }
        server.reset();
        return server;
    }

    /**
     * Signs the partner in through the app's own login call and saves the token, the user and
     * the (empty) role as LoginActivity does, so LoginActivity goes straight to the dashboard.
     */
    public static User signIn() {
        server();
        HashMap<String, String> params = new HashMap<>();
        params.put("username", USER_NAME);
        params.put("password", PASSWORD);
        params.put("grant_type", "password");
        params.put("fcm_token", "");
        User user = ApiClient.createService(ApiService.class).login(params).blockingGet();
        user.setUserName(USER_NAME);
        user.setPassword(PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        FleetHelper.saveAccessToken(context, user.getAccess_token());
        FleetHelper.saveUserInfo(user, context);
        FleetHelper.saveUserRole(new Role(), context);
        return user;
    }

    /** Idles the main looper, letting background requests finish, until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
