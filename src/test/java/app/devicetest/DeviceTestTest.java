/*
 * Exercises the device test screen, which looks up a tracking device by IMEI on the stub server
 * and shows its vehicle, status, speed and last report time. openFromMenu reaches it from the
 * dashboard menu, and one test reaches it from a vehicle's action sheet; both set the activity and
 * screen fields that binding, shown and find use. waitFor advances the main looper clock by 50 ms
 * before each check, so work the screen delays still runs. Deletion, the map link and the SMS
 * command are each checked down to the server table or the started intent.
 */
package app.devicetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.function.BooleanSupplier;

import app.assets.vehicle.AssetsVehicleFragment;
import app.binding.VehicleDetailBindingImpl;
import app.dashboard.dialogs.ClientBottomSheet;
import app.dashboard.dialogs.SendCommandDialog;
import stubserver.ApiServer;
import support.AppTestSupport;

/**
 * Device test by IMEI from the app's start (the dashboard's menu, or a vehicle sheet's Log), signed
 * in, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTestTest {
    /**
     * The IMEI that the seeded device test record and the seeded vehicle carry.
     */
    static final String IMEI = "356307042441013";
    /**
     * Client id the seeded vehicle belongs to; the vehicle list is opened for it.
     */
    static final String SCHOOL = "c1a2b3c4-d5e6-4f70-8192-a3b4c5d6e701";

    ApiServer server;
    androidx.appcompat.app.AppCompatActivity activity;
    DeviceTestFragment screen;

    @Before
    public void signedIn() {
        server = AppTestSupport.server();
        AppTestSupport.signIn();
    }

    /** A school's vehicle that carries the device under test. */
    void vehicle() {
        // Seeds a vehicle under SCHOOL whose IMEINo is the test IMEI and whose MobileNo is the
        // number the SMS command is sent to.
        server.table("vehicles").add(JsonParser.parseString("{\"VehicleID\":\"V-1\",\"VehicleNo\":\"DXB-1001\",\"IMEINo\":\"" + IMEI
                + "\",\"DeviceType\":2,\"VehicleStatus\":1,\"MobileNo\":\"+971500001001\",\"CreatedOn\":\"2026-12-01T08:00:00\","
                + "\"PartnerID\":\"5b0c7d1e-2f3a-4b5c-8d9e-0a1b2c3d4e01\",\"Client\":{\"ClientID\":\"" + SCHOOL + "\"}}").getAsJsonObject());
    }

    static void waitFor(BooleanSupplier condition) {
        AppTestSupport.idleUntil(() -> {
            // idleFor moves the clock ahead 50 ms, unlike idle, so delayed posted tasks become
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Starts the app and picks Device test in the dashboard's menu. */
    void openFromMenu() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        activity = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // The deviceTest menu item puts DeviceTestFragment in the dashboard's container.
        shadowOf(activity).clickMenuItem(R.id.deviceTest);
        waitFor(() -> shown() instanceof DeviceTestFragment);
        screen = (DeviceTestFragment) shown();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    VehicleDetailBindingImpl binding() {
        return (VehicleDetailBindingImpl) screen.binding;
    }

    /** Types the IMEI and presses Find. */
    void find(String imei) {
        binding().etImei.setText(imei);
        // Lets main-looper work from the text change run before Find reads the field.
        shadowOf(Looper.getMainLooper()).idle();
        binding().findButton.performClick();
    }

    void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void findShowsTheVehicleAndItsStatusOrSaysNothingWasFound() {
        openFromMenu();
        assertEquals("Device Test", activity.getSupportActionBar().getTitle().toString());
        find(IMEI);
        // The found record fills vehicle number, status, speed and the time since the last report.
        toast("Records found");
        assertEquals("DXB-T-1001", binding().vehicleNoText.getText().toString());
        assertEquals("Running", binding().trackingStatusText.getText().toString());
        assertEquals("42 km/hr", binding().speedText.getText().toString());
        // The seeded report is days old, so the time reads as a count of days.
        assertTrue(binding().timeText.getText().toString(), binding().timeText.getText().toString().matches("\\d+ days ago"));
        // Running status shows the ic_running_solid drawable.
        assertEquals(R.drawable.ic_running_solid, shadowOf(screen.binding.trackingStatusImage.getDrawable()).getCreatedFromResId());

        // A report of 2 hrs 10 mins ago is no recent one either.
        server.table("deviceTests").get(0).addProperty("TimeStamp", OffsetDateTime.now(ZoneOffset.ofHours(4)).minusMinutes(130)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss xx")));
        // The timestamp is written with a space and a +0400 offset; 130 minutes back reads as "2
        // hrs ago", whole hours only, the 10 minutes dropped.
        find(IMEI);
        waitFor(() -> "2 hrs ago".equals(binding().timeText.getText().toString()));
        // The 2-hour-old report shows its age in the red color resource.
        assertEquals(activity.getColor(R.color.red), binding().timeText.getCurrentTextColor());

        // An IMEI with no record gives a toast rather than an error.
        find("111111111111111");
        toast("No records found");

        // An empty IMEI is refused with a toast, and the loading flag is left unset or false.
        find("");
        toast("Enter valid IMEI number");
        assertNotEquals(Boolean.TRUE, screen.viewModel.getLoading().getValue());
    }

    @Test
    public void aVehicleSheetsLogOpensTheDeviceTestForItsImei() {
        vehicle();
        // Fragment 0 opens the vehicle list for the client given as ClientId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("Fragment", 0)
                .putExtra("ClientId", SCHOOL);
        activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        AssetsVehicleFragment list = (AssetsVehicleFragment) shown();
        // Waits for the adapter to exist and hold the one seeded vehicle.
        waitFor(() -> list.vehicleAdapter != null && list.vehicleAdapter.getItemCount() == 1);
        // Raw 1080 and 1920 as measure specs carry mode bits of zero, UNSPECIFIED, rather than
        // exact sizes.
        list.binding.recyclerList.measure(1080, 1920);
        list.binding.recyclerList.layout(0, 0, 1080, 1920);
        list.binding.recyclerList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivExpand).performClick();
        // The sheet is looked up among the activity's fragments and used once its view exists.
        waitFor(() -> sheet() != null && sheet().getView() != null);
        // Log opens the device test with the vehicle's IMEI filled in and already searched, with
        // no Find press.
        sheet().getView().findViewById(R.id.llLog).performClick();
        waitFor(() -> shown() instanceof DeviceTestFragment);
        screen = (DeviceTestFragment) shown();
        toast("Records found");
        assertEquals(IMEI, binding().etImei.getText().toString());
        // The vehicle number here is the seeded vehicle's, not the DXB-T-1001 of the menu test.
        assertEquals("DXB-1001", binding().vehicleNoText.getText().toString());
    }

    /**
     * Returns the first ClientBottomSheet in the activity's manager, or null while none is added.
     */
    ClientBottomSheet sheet() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClientBottomSheet) return (ClientBottomSheet) f;
        }
        return null;
    }

    @Test
    public void deleteAsksThenRemovesTheImeisRecordOnTheServer() {
        openFromMenu();
        find(IMEI);
        toast("Records found");
        // deleteImage asks for confirmation in a dialog that names the IMEI.
        binding().deleteImage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete this " + IMEI + " ?", ((android.widget.TextView) dialog.findViewById(R.id.tvDiscard)).getText().toString());
        // Confirming removes every server record for the IMEI and clears the IMEI field.
        dialog.findViewById(R.id.btnDDDiscard).performClick();
        toast(IMEI + " Successfully IMEI number deleted");
        assertTrue(server.table("deviceTests").stream().noneMatch(t -> IMEI.equals(t.get("IMEINo").getAsString())));
        assertEquals("", binding().etImei.getText().toString());
    }

    @Test
    public void theCoordinatesOpenAMap() {
        openFromMenu();
        find(IMEI);
        toast("Records found");
        // Tapping the coordinates starts a geo: view intent with latitude, then longitude.
        binding().latLngText.performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:25.204849,55.270783", map.getData().toString());
    }

    @Test
    public void sendCommandEndsInTheSmsComposerAndNeedsAVehicleFirst() {
        vehicle();
        openFromMenu();
        // With no record found yet, Send command shows "Records not found" and opens no IOMapping
        // dialog.
        binding().sendCommandButton.performClick();
        toast("Records not found");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("IOMapping"));

        find(IMEI);
        toast("Records found");
        binding().sendCommandButton.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("IOMapping") != null);
        SendCommandDialog dialog = (SendCommandDialog) activity.getSupportFragmentManager().findFragmentByTag("IOMapping");
        // The dialog fills its command spinner after it appears, so the selection waits for the
        // adapter.
        waitFor(() -> dialog.binding != null && dialog.binding.commandSpinner.getAdapter() != null);
        dialog.binding.commandSpinner.setSelection(1);
        // Advances 50 ms so the spinner's selection is handled before the fields are typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        dialog.binding.userNameEdit.setText("admin");
        dialog.binding.passwordEdit.setText("1234");
        dialog.binding.submitButton.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+971500001001", sms.getData().toString());
        // The body joins user name, password and the command at index 1, "getgps", with spaces;
        // the number is the vehicle's MobileNo.
        assertEquals("admin 1234 getgps", sms.getStringExtra("sms_body"));
    }
}
