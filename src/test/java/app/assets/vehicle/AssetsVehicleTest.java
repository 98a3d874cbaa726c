/*
 * Each test starts from @Before, which signs in and seeds five vehicles across two clients in the
 * stub server's "vehicles" table. The tests then drive real activities and fragments under
 * Robolectric and check both what the screens show and what the server stored. The helpers share
 * the mutable fields controller, activity and list, so open or recreate must run before shown,
 * row, sheet or confirmDialog read them. Asynchronous work is awaited with waitFor, which advances
 * the main looper step by step until a condition holds, instead of with a single idle.
 */
package app.assets.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblavia.fleetrootpartner.CommonActivity;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.binding.InputSettingsBinding;
import app.binding.VehicleFormBinding;
import app.dashboard.dialogs.ClientBottomSheet;
import app.dashboard.dialogs.DiscardDialogFragment;
import app.dashboard.dialogs.SendCommandDialog;
import stubserver.ApiServer;
import support.AppTestSupport;

/**
 * The vehicle (asset) screens from the app's start, signed in, against the stub server: the list
 * that CommonActivity opens for the drawer, the dashboard card and a client, and the actions of a
 * vehicle's sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetsVehicleTest {
    /**
     * SCHOOL and ACADEMY are the two client ids that the seeded vehicles belong to, and PARTNER is
     * put on every seeded vehicle.
     */
    static final String SCHOOL = "c1a2b3c4-d5e6-4f70-8192-a3b4c5d6e701";
    static final String ACADEMY = "c1a2b3c4-d5e6-4f70-8192-a3b4c5d6e702";
    static final String PARTNER = "5b0c7d1e-2f3a-4b5c-8d9e-0a1b2c3d4e01";

    ApiServer server;
    /**
     * open and recreate reassign these fields, so a test must read list again after recreating,
     * because the old fragment belongs to the destroyed activity.
     */
    ActivityController<CommonActivity> controller;
    CommonActivity activity;
    AssetsVehicleFragment list;

    /**
     * SCHOOL gets V-1 to V-3 and ACADEMY gets V-4 and V-5, with tracking codes 1, 2, 3, 4 and -1.
     * V-3 alone has status 2, so the default list, the status tabs and the inactive toggle each
     * give different rows per client.
     */
    @Before
    public void signedInWithVehicles() {
        server = AppTestSupport.server();
        AppTestSupport.signIn();
        vehicle("V-1", SCHOOL, "DXB-1001", "356307042441013", 1, 1, "+971500001001");
        // V-2, V-4 and V-5 are seeded with a null mobile number. Gson's addProperty stores a null
        // string as a JSON null, so the field is still present in the stored row.
        vehicle("V-2", SCHOOL, "DXB-1002", "356307042441039", 2, 1, null);
        vehicle("V-3", SCHOOL, "DXB-2001", "868120145678903", 3, 2, "+971500001003");
        vehicle("V-4", ACADEMY, "SHJ-3001", "868120145678911", 4, 1, null);
        vehicle("V-5", ACADEMY, "SHJ-3002", "868120145678929", -1, 1, null);
    }

    /**
     * Starts from a fixed JSON template (client reference, device type, subscription type and
     * creation time), adds the fields that vary, and appends the row to the server's vehicles
     * table, so rows are stored in call order.
     */
    void vehicle(String id, String client, String number, String imei, int tracking, int status, String mobile) {
        JsonObject v = JsonParser.parseString("{\"Client\":{\"ClientID\":\"" + client + "\"},\"DeviceType\":2,\"SubscriptionType\":1,\"CreatedOn\":\"2026-11-25T09:00:00\"}").getAsJsonObject();
        v.addProperty("VehicleID", id);
        v.addProperty("PartnerID", PARTNER);
        v.addProperty("VehicleNo", number);
        v.addProperty("IMEINo", imei);
        v.addProperty("TrackingStatus", tracking);
        v.addProperty("VehicleStatus", status);
        v.addProperty("MobileNo", mobile);
        server.table("vehicles").add(v);
    }

    /**
     * Returns the first row in table whose key, read as a string, equals value, or null if none
     * matches. Rows without the key are skipped, and value must be non-null because equals is
     * called on it.
     */
    JsonObject stored(String table, String key, String value) {
        for (JsonObject o : server.table(table)) {
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    /** Idles the main looper with the clock running (frames, spinner selections) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Each attempt first advances the clock by 50 ms and only then checks, so at least one
        // step of queued and delayed work runs before the first test of the condition.
        AppTestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Opens the vehicle list as the drawer, the dashboard card and a client's card do. */
    void openList(String clientId) {
        // With the Fragment extra 0, CommonActivity puts the vehicle list in its container. With a
        // null clientId no ClientId extra is added, as when the list is opened from the drawer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("Fragment", 0);
        if (clientId != null) intent.putExtra("ClientId", clientId);
        open(intent);
    }

    void open(Intent intent) {
        // setup() creates, starts, resumes and shows the activity, so the container's fragment is
        // attached by the time it is looked up below.
        controller = Robolectric.buildActivity(CommonActivity.class, intent).setup();
        activity = controller.get();
        // If the container holds any other fragment, the cast throws ClassCastException, so a
        // wrong Fragment extra fails at once.
        list = (AssetsVehicleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Measures and lays out the recycler on a fixed 1080 by 4000 frame so that row views exist for
     * row(). It reports the adapter's vehicle numbers in adapter order, but an empty list while
     * the recycler is not VISIBLE, so a hidden list reads as empty even when the adapter holds
     * vehicles.
     */
    List<String> shown() {
        RecyclerView recycler = list.binding.recyclerList;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        ArrayList<String> numbers = new ArrayList<>();
        for (AssetVehicle v : list.vehicleAdapter.vehicles) numbers.add(v.getVehicleNo());
        return recycler.getVisibility() == View.VISIBLE ? numbers : new ArrayList<>();
    }

    View row(int position) {
        // shown() is called only for its measure and layout side effect.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and that
        // would throw here, so position must fit within the 4000-pixel frame.
        shown();
        return list.binding.recyclerList.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row's expand icon, then the sheet's row with the given id. */
    void sheetAction(int position, int rowId) {
        row(position).findViewById(R.id.ivExpand).performClick();
        // The bottom sheet is shown asynchronously, so the test waits for both the fragment and
        // its view before clicking the row inside it.
        waitFor(() -> sheet() != null && sheet().getView() != null);
        sheet().getView().findViewById(rowId).performClick();
        // A plain idle runs only tasks that are already due and does not move the clock. Callers
        // whose action starts a request wait further with waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    ClientBottomSheet sheet() {
        // Looks only in the activity's fragment manager and returns the first ClientBottomSheet
        // found there.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClientBottomSheet) return (ClientBottomSheet) f;
        }
        return null;
    }

    /** Waits for the activity to show a fragment of the given type. */
    <T extends Fragment> T opened(Class<T> type) {
        // The fragment is looked up twice because waitFor returns nothing. Once the condition has
        // held, the second lookup finds that same fragment.
        waitFor(() -> shownFragment(activity.getSupportFragmentManager(), type) != null);
        return shownFragment(activity.getSupportFragmentManager(), type);
    }

    <T extends Fragment> T shownFragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * Follows the real path from the login screen through the dashboard's vehicle drawer item. The
     * list therefore opens without a ClientId, and the client is picked in the search spinner.
     */
    @Test
    public void listLoadsThePickedClientsVehiclesCountsAndFiltersByTrackingStatus() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each activity is built from the intent that the previous one actually started, so the
        // intents built by login and by the dashboard are what get tested.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        dashboard.onNavigationItemSelected(dashboard.navigationView.getMenu().findItem(R.id.nav_vehicle));
        open(shadowOf(dashboard).getNextStartedActivity());
        // The spinner can only be set once the clients have loaded, so the test waits for the
        // client list before looking up SCHOOL's index.
        waitFor(() -> list.viewModel.clients.getValue() != null);
        int school = list.viewModel.findClientIndex(SCHOOL);
        list.binding.searchSpinner.setSelection(school);
        // SCHOOL's default list is V-1 and V-2. V-3, with status 2, is left out of the rows.
        waitFor(() -> shown().equals(List.of("DXB-1001", "DXB-1002")));
        ImageView icon = row(0).findViewById(R.id.ivTrackingStatus);
        assertEquals(R.drawable.ic_running_solid, shadowOf(icon.getDrawable()).getCreatedFromResId());
        waitFor(() -> "1".equals(list.binding.bottomNav.getMenu().findItem(R.id.nav_running).getTitle().toString()));
        // nav_all reads 3 although only two rows show, so the tab counts include V-3, the status-2
        // vehicle. Running is 1, from V-1 with tracking code 1.
        assertEquals("3", list.binding.bottomNav.getMenu().findItem(R.id.nav_all).getTitle().toString());
        assertEquals("0", list.binding.bottomNav.getMenu().findItem(R.id.nav_disconnected).getTitle().toString());
        // getView is called on the status spinner's adapter directly to read the count text that
        // position 1 would show, without opening the dropdown.
        View runningCount = list.binding.spinner.getAdapter().getView(1, null, list.binding.spinner);
        assertEquals("1", ((TextView) runningCount.findViewById(R.id.tvDisconnectedCount)).getText().toString());

        list.binding.bottomNav.setSelectedItemId(R.id.nav_idling);
        // The idling tab keeps only DXB-1002, the vehicle with tracking code 2.
        waitFor(() -> shown().equals(List.of("DXB-1002")));

        list.binding.searchSpinner.setSelection(list.viewModel.findClientIndex(ACADEMY));
        list.binding.bottomNav.setSelectedItemId(R.id.nav_all);
        // SHJ-3002 is shown before SHJ-3001 even though it was seeded after it, so the list is not
        // in insertion order. Its tracking code of -1 gets the rocket icon asserted below.
        waitFor(() -> shown().equals(List.of("SHJ-3002", "SHJ-3001")));
        icon = row(0).findViewById(R.id.ivTrackingStatus);
        assertEquals(R.drawable.ic_small_rocket_ship_silhouette, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /**
     * onQueryTextChange is called on the fragment directly rather than through a search view. The
     * empty query restores the full list before the inactive toggle is tried.
     */
    @Test
    public void searchAndActiveToggleNarrowTheListAndTappingTheImeiCopiesIt() {
        openList(SCHOOL);
        waitFor(() -> shown().size() == 2);
        list.onQueryTextChange("1002");
        waitFor(() -> shown().equals(List.of("DXB-1002")));
        list.onQueryTextChange("");
        // Clicking the inactive label switches to vehicles with status 2, leaving only V-3, and
        // the label then shows a count of 1.
        list.binding.inactiveText.performClick();
        waitFor(() -> shown().equals(List.of("DXB-2001")));
        assertEquals("InActive = 1", list.binding.inactiveText.getText().toString());

        // Called only for layout, so that the view holder at position 0 exists before it is cast
        // and clicked.
        row(0);
        ((VehicleAdapter.VehicleHolder) list.binding.recyclerList.findViewHolderForAdapterPosition(0)).binding.imeiCopyText.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("868120145678903", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Tries three submissions. Without a vehicle number, nothing reaches the server and focus
     * moves to the number field. With V-1's IMEI, the server refuses after confirmation. With a
     * new IMEI, the vehicle is stored under SCHOOL.
     */
    @Test
    public void addNeedsNumberAndImeiThenStoresTheVehicleAfterConfirming() {
        openList(SCHOOL);
        waitFor(() -> shown().size() == 2);
        shadowOf(activity).clickMenuItem(R.id.add);
        AssetVehicleAddEditFragment form = opened(AssetVehicleAddEditFragment.class);
        // Waits until the form is bound, its clients are loaded and its subscription type is
        // non-zero, so the submissions below start from a fully filled form.
        waitFor(() -> form.binding != null && form.viewModel.clients.getValue() != null && form.vehicle.getSubscriptionType() != 0);
        // The table size is kept so the later checks can prove that the refused submissions added
        // no row and the accepted one added exactly one.
        int before = server.table("vehicles").size();

        form.binding.imeiInput.setText("356307042449999");
        form.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.binding.vehicleNoInput.hasFocus());
        // A null confirmDialog means validation stopped before the confirmation step, so no
        // request was sent.
        assertNull(confirmDialog());
        assertEquals(before, server.table("vehicles").size());

        form.binding.vehicleNoInput.setText("DXB-7007");
        form.binding.imeiInput.setText("356307042441013");
        form.binding.actionButton.performClick();
        waitFor(() -> confirmDialog() != null);
        // The dialog's btnDDDiscard button is what sends the request, and the test confirms with
        // it each time.
        confirmDialog().alertDialog.findViewById(R.id.btnDDDiscard).performClick();
        waitFor(() -> "IMEI 356307042441013 is already in use.".equals(ShadowToast.getTextOfLatestToast()));
        // The refused duplicate-IMEI submission leaves no DXB-7007 row in the server's table.
        assertNull(stored("vehicles", "VehicleNo", "DXB-7007"));

        form.binding.imeiInput.setText("356307042441021");
        form.binding.actionButton.performClick();
        waitFor(() -> confirmDialog() != null);
        confirmDialog().alertDialog.findViewById(R.id.btnDDDiscard).performClick();
        waitFor(() -> stored("vehicles", "VehicleNo", "DXB-7007") != null);
        assertEquals(before + 1, server.table("vehicles").size());
        // The new row's client reference is SCHOOL, the client the list was opened with.
        assertEquals(SCHOOL, stored("vehicles", "VehicleNo", "DXB-7007").getAsJsonObject("Client").get("ClientID").getAsString());
        waitFor(() -> "Asset has been successfully Added.".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh activity is built so that the list reloads from the server and includes the
        // newly stored vehicle.
        openList(SCHOOL);
        waitFor(() -> shown().contains("DXB-7007"));
        // In its status since its device's last report (stubs/server/data.json), some days ago.
        int added = shown().indexOf("DXB-7007");
        row(added);
        String since = ((VehicleAdapter.VehicleHolder) list.binding.recyclerList.findViewHolderForAdapterPosition(added)).binding.statusSinceText.getText().toString();
        // The pattern accepts any number and both "day" and "days", so the check holds however
        // many days ago the report was made.
        assertTrue(since, since.matches("Since \\d+ days?"));
    }

    /**
     * Looks first in the activity's manager and then in the list's child manager, because the
     * dialog can be attached to either. A dialog whose alertDialog is not built yet counts as not
     * shown.
     */
    DiscardDialogFragment confirmDialog() {
        DiscardDialogFragment dialog = shownFragment(activity.getSupportFragmentManager(), DiscardDialogFragment.class);
        if (dialog == null) dialog = shownFragment(list.getChildFragmentManager(), DiscardDialogFragment.class);
        return dialog != null && dialog.alertDialog != null ? dialog : null;
    }

    /**
     * Sets V-1's subscription type to 3 before opening, so the update can be checked to keep a
     * value that the test does not edit.
     */
    @Test
    public void editOpensTheFormFilledAndUpdateStoresTheChange() {
        stored("vehicles", "VehicleID", "V-1").addProperty("SubscriptionType", 3);
        openList(SCHOOL);
        waitFor(() -> shown().size() == 2);
        sheetAction(0, R.id.llEdit);
        AssetVehicleAddEditFragment form = opened(AssetVehicleAddEditFragment.class);
        waitFor(() -> form.binding != null && "DXB-1001".equals(form.binding.vehicleNoInput.getText().toString()));
        assertEquals("356307042441013", form.binding.imeiInput.getText().toString());
        assertEquals("Update", form.binding.actionButton.getText().toString());

        form.binding.vehicleNoInput.setText("DXB-1001-B");
        // VehicleFormBinding reaches the odometer field only through a static getter, hence the
        // cast. Typing 1520.5 and then a lone "." tests an entry that cannot be parsed.
        VehicleFormBinding.getOdometerInput((VehicleFormBinding) form.binding).setText("1520.5");
        VehicleFormBinding.getOdometerInput((VehicleFormBinding) form.binding).setText(".");
        form.binding.actionButton.performClick();
        waitFor(() -> confirmDialog() != null);
        confirmDialog().alertDialog.findViewById(R.id.btnDDDiscard).performClick();
        // The test polls the stored row rather than the screen, because the update counts only
        // once the server holds the new number.
        waitFor(() -> "DXB-1001-B".equals(stored("vehicles", "VehicleID", "V-1").get("VehicleNo").getAsString()));
        assertEquals("School-Pro stays", 3, stored("vehicles", "VehicleID", "V-1").get("SubscriptionType").getAsInt());
        assertEquals("a lone point keeps the odometer", 1520.5, stored("vehicles", "VehicleID", "V-1").get("Odometer").getAsDouble(), 0);
        waitFor(() -> "Asset has been successfully Updated.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A one-character remark is refused: no audit trail is written and the dialog stays open.
     * "sold" is accepted: it writes a trail with status 2, sets V-1 to status 2 and drops it from
     * the active list.
     */
    @Test
    public void deactivatingNeedsARemarkOfTwoCharactersAndStoresTheAuditTrail() {
        openList(SCHOOL);
        waitFor(() -> shown().size() == 2);
        sheetAction(0, R.id.llIsActive);
        waitFor(() -> confirmDialog() != null);
        // The same EditText is reused for the second try, which works only because the dialog
        // stays open after the refused click.
        EditText remark = confirmDialog().alertDialog.findViewById(R.id.etRemark);
        remark.setText("x");
        confirmDialog().alertDialog.findViewById(R.id.btnDDDiscard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.table("auditTrails").isEmpty());
        assertTrue(confirmDialog().alertDialog.isShowing());

        remark.setText("sold");
        confirmDialog().alertDialog.findViewById(R.id.btnDDDiscard).performClick();
        waitFor(() -> !server.table("auditTrails").isEmpty());
        JsonObject trail = server.table("auditTrails").get(0);
        assertEquals("sold", trail.get("Description").getAsString());
        assertEquals(2, trail.get("VehicleStatus").getAsInt());
        assertEquals(2, stored("vehicles", "VehicleID", "V-1").get("VehicleStatus").getAsInt());
        waitFor(() -> "This vehicle has been InActive".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> shown().equals(List.of("DXB-1002")));
    }

    /**
     * Loads V-1's configuration, checks that opening the sensor section collapses the digital one,
     * and saves edits. It then reopens the screen with a new view model to prove the values are
     * read back from the server.
     */
    @Test
    public void configurationLoadsIntoTheFormAndASavedChangeIsReadBack() {
        openList(SCHOOL);
        waitFor(() -> shown().size() == 2);
        sheetAction(0, R.id.llConfiguration);
        ConfigurationFragment screen = opened(ConfigurationFragment.class);
        waitFor(() -> screen.viewModel != null && screen.viewModel.configurationResult.getValue() != null);
        assertEquals("V-1", screen.viewModel.configurationResult.getValue().getVehicleID());
        assertEquals(View.VISIBLE, screen.binding.digitalLayout.getVisibility());
        screen.binding.sensorHeader.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.binding.sensorLayout.getVisibility());
        assertEquals(View.GONE, screen.binding.digitalLayout.getVisibility());

        InputSettingsBinding form = (InputSettingsBinding) screen.binding;
        form.fuelTankCapacityField.setText("80");
        form.fuelVariationField.setText("12");
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647), so this second entry tests
        // overflowing input after a valid 12.
        form.fuelVariationField.setText("99999999999");
        form.digitalInput1Name.setText("Door");
        form.ignitionSourceSpinner.setSelection(1);
        // A spinner selection is delivered later through the looper, so the test waits until the
        // view model holds ignition source 1 before saving.
        waitFor(() -> screen.viewModel.configurationResult.getValue().getIgnitionSource() == 1);
        screen.binding.saveButton.performClick();
        // Saving writes a configurations row keyed by VehicleID. After the success toast the
        // screen closes itself, which is awaited before the second opening.
        waitFor(() -> stored("configurations", "VehicleID", "V-1") != null);
        JsonObject saved = stored("configurations", "VehicleID", "V-1");
        assertEquals("80", saved.get("FuelTankCapacity").getAsString());
        assertEquals("too long for an int, so 12 stays", 12, saved.get("FuelVariationInLit").getAsInt());
        assertEquals(1, saved.get("IgnitionSource").getAsInt());
        assertEquals("Door", saved.getAsJsonObject("DigitalInputSetting").getAsJsonObject("di1").get("DisplayName").getAsString());
        waitFor(() -> "Successfully updated".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> shownFragment(activity.getSupportFragmentManager(), ConfigurationFragment.class) == null);

        // The first view model is kept to prove that the reopened screen has a new one, so the
        // values read back come from the server rather than from a kept model.
        ConfigurationViewModel first = screen.viewModel;
        sheetAction(0, R.id.llConfiguration);
        ConfigurationFragment again = opened(ConfigurationFragment.class);
        waitFor(() -> again.viewModel != first && again.viewModel != null && again.viewModel.configurationResult.getValue() != null);
        // This extra idle lets the binding copy the loaded configuration into the fields and the
        // spinner before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        InputSettingsBinding reread = (InputSettingsBinding) again.binding;
        assertEquals("80", reread.fuelTankCapacityField.getText().toString());
        assertEquals(1, reread.ignitionSourceSpinner.getSelectedItemPosition());
        assertEquals("Door", reread.digitalInput1Name.getText().toString());
    }

    /**
     * For V-1 the command spinner holds four entries. Submitting position 1 starts an SMS composer
     * addressed to V-1's mobile number, with a body made of the user name, the password and the
     * command, separated by spaces.
     */
    @Test
    public void sendCommandFetchesTheChosenCommandAndOpensTheSmsComposer() {
        openList(SCHOOL);
        waitFor(() -> shown().size() == 2);
        sheetAction(0, R.id.llSendCommand);
        SendCommandDialog dialog = opened(SendCommandDialog.class);
        waitFor(() -> dialog.binding != null && dialog.binding.commandSpinner.getAdapter() != null);
        assertEquals(4, dialog.binding.commandSpinner.getAdapter().getCount());
        dialog.binding.commandSpinner.setSelection(1);
        // Advancing 50 ms lets the spinner's selection event be delivered before the fields are
        // filled and submitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        dialog.binding.userNameEdit.setText("admin");
        dialog.binding.passwordEdit.setText("1234");
        dialog.binding.submitButton.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+971500001001", sms.getData().toString());
        assertEquals("admin 1234 getgps", sms.getStringExtra("sms_body"));

        // Row 1 is V-2, which was seeded without a mobile number. Its dialog is found by the tag
        // "IOMapping", and submitting only shows a toast and starts no activity.
        sheetAction(1, R.id.llSendCommand);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("IOMapping") != null);
        SendCommandDialog noMobile = (SendCommandDialog) activity.getSupportFragmentManager().findFragmentByTag("IOMapping");
        waitFor(() -> noMobile.binding != null && noMobile.binding.commandSpinner.getAdapter() != null);
        noMobile.binding.submitButton.performClick();
        waitFor(() -> "Command not supported to this device".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shadowOf(activity).peekNextStartedActivity() != null);
    }

    /**
     * Recreating the activity while a dialog is open must close that dialog. When the deactivation
     * dialog closes without its button being pressed, V-1 stays at status 1.
     */
    @Test
    public void aDialogOpenWhenTheScreenIsRecreatedClosesInsteadOfCrashing() {
        openList(SCHOOL);
        waitFor(() -> shown().size() == 2);
        sheetAction(0, R.id.llSendCommand);
        opened(SendCommandDialog.class);
        // recreate() swaps in the new activity and list, so the waits below read the rebuilt
        // screen.
        recreate();
        waitFor(() -> shownFragment(activity.getSupportFragmentManager(), SendCommandDialog.class) == null);

        waitFor(() -> shown().size() == 2);
        sheetAction(0, R.id.llIsActive);
        waitFor(() -> confirmDialog() != null);
        recreate();
        // Both managers are checked, as in confirmDialog, but without the alertDialog test, so
        // even a dialog fragment that has not built its dialog counts as still present.
        waitFor(() -> shownFragment(activity.getSupportFragmentManager(), DiscardDialogFragment.class) == null
                && shownFragment(list.getChildFragmentManager(), DiscardDialogFragment.class) == null);
        assertEquals(1, stored("vehicles", "VehicleID", "V-1").get("VehicleStatus").getAsInt());
    }

    /**
     * controller.recreate() destroys and rebuilds the activity, so activity and list are read
     * again. Any fragment or view held from before belongs to the destroyed screen.
     */
    void recreate() {
        activity = controller.recreate().get();
        list = (AssetsVehicleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
