/*
 * Registers a student's RFID card: the test turns NFC on, walks from Utility to the card screen,
 * picks a client and a student, then feeds tag intents to CommonActivity as foreground dispatch
 * would. The scanned id appears as hex and enables Register, which sends it to the stub server for
 * the chosen student. openAndPickStudent must run before scan, because scan uses the activity
 * controller and screen it sets.
 */
package app.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.oblavia.fleetrootpartner.CommonActivity;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.dashboard.DashboardActivity;
import com.oblavia.fleetrootpartner.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.binding.FleetFormBindingImpl;
import app.dashboard.ui.UtilityFragment;
import stubserver.ApiServer;
import support.AppTestSupport;

/**
 * Students' RFID cards from the app's start: Utility's RFID button, a client and a student chosen,
 * a card handed to CommonActivity's foreground dispatch, and the RFID saved on the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class RfidRegistrationTest {
    static final String SCHOOL = "c1a2b3c4-d5e6-4f70-8192-a3b4c5d6e701";

    ApiServer server;
    NfcAdapter nfc;
    ActivityController<CommonActivity> common;
    NfcCardDetectionFragment screen;

    @Before
    public void signedInWithNfcOn() {
        server = AppTestSupport.server();
        AppTestSupport.signIn();
        // The NFC feature and an enabled adapter are set before the app starts; without the
        // feature getDefaultAdapter returns null.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        nfc = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        shadowOf(nfc).setEnabled(true);
    }

    static void waitFor(BooleanSupplier condition) {
        AppTestSupport.idleUntil(() -> {
            // Advances the clock 50 ms per check so delayed main-thread tasks become due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    FleetFormBindingImpl binding() {
        return (FleetFormBindingImpl) screen.binding;
    }

    /** Starts the app, opens Utility from the drawer, presses RFID and picks the school's first student. */
    void openAndPickStudent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.nav_utility, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((UtilityFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.container)).binding.btnRfid.performClick();
        // Utility's RFID button starts CommonActivity; that intent builds the controller kept in
        // common.
        common = Robolectric.buildActivity(CommonActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        screen = (NfcCardDetectionFragment) common.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // Checks that CommonActivity enabled foreground dispatch, the path scan imitates.
        assertSame(common.get(), shadowOf(nfc).getEnabledActivity());

        waitFor(() -> screen.viewModel.getClientAdapter().getValue() != null);
        // indexOfClient gives SCHOOL's position in the client spinner.
        binding().clientSpinner.setSelection(screen.viewModel.indexOfClient(SCHOOL));
        // The school's two students replace those of the client first shown.
        waitFor(() -> binding().studentSpinner.getAdapter() != null && binding().studentSpinner.getAdapter().getCount() == 2);
        binding().studentSpinner.setSelection(0);
        // Picking row 0 sets the view model's studentId to that student's id.
        waitFor(() -> "5d000001-0000-4000-8000-000000000001".equals(screen.viewModel.studentId));
    }

    /** A card with the given id read by the device: the tag intent that foreground dispatch delivers. */
    void scan(byte... id) {
        // A mock tag with the given id bytes; newIntent delivers it the way foreground dispatch
        // does, and idle lets the screen handle it.
        Tag tag = Tag.createMockTag(id, new int[] {1}, new Bundle[] {new Bundle()}, 0L);
        common.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        shadowOf(Looper.getMainLooper()).idle();
    }

    JsonObject student(String name) {
        return server.table("students").stream().filter(s -> name.equals(s.get("Name").getAsString())).findFirst().get();
    }

    @Test
    public void aScannedCardIsShownAndSavedAsTheChosenStudentsRfid() {
        openAndPickStudent();
        // Register stays disabled until a card has been read.
        assertFalse(binding().registerButton.isEnabled());
        scan((byte) 0x04, (byte) 0x5E, (byte) 0x91, (byte) 0x2A);
        // Each id byte shows as two upper-case hex digits: 04, 5E, 91, 2A give "045E912A".
        assertEquals("045E912A", binding().rfidText.getText().toString());
        assertTrue(binding().registerButton.isEnabled());

        binding().registerButton.performClick();
        waitFor(() -> "This RFID successfully registered".equals(ShadowToast.getTextOfLatestToast()));
        // The student row gets the Rfid and keeps SCHOOL as its ClientID.
        assertEquals("045E912A", student("Lina Haddad").get("Rfid").getAsString());
        assertEquals(SCHOOL, student("Lina Haddad").get("ClientID").getAsString());
        // After a successful save the view model clears the RFID.
        assertNull(screen.viewModel.getRfid().getValue());
    }

    @Test
    public void aCardAnotherStudentHoldsIsRefusedWithTheServersWarning() {
        openAndPickStudent();
        // This five-byte id is one another student already holds on the stub server.
        scan((byte) 0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4);
        binding().registerButton.performClick();
        waitFor(() -> "This RFID is already registered to Yusuf Karim.".equals(ShadowToast.getTextOfLatestToast()));
        // Refused: the chosen student's row still has no Rfid field.
        assertFalse(student("Lina Haddad").has("Rfid"));
    }
}
