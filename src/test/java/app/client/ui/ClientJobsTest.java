/*
 * Drives the client screens end to end under Robolectric, with requests answered by a stub server
 * whose tables the tests seed and read back. Each test opens CommonActivity on the client list
 * through openList, which stores the activity that current, list, row and awaitTag then query.
 * sheetRow opens a row's action sheet, and the form, dialog or started intent it leads to is
 * checked against the server's tables. Row lookups lay the RecyclerView out first, because holders
 * exist only for laid-out positions. Signing in happens before every test, so each screen starts
 * with a session.
 */
package app.client.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.oblavia.fleetrootpartner.CommonActivity;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.ClientPortalSetting;
import com.oblavia.fleetrootpartner.dashboard.DashboardActivity;
import com.oblavia.fleetrootpartner.login.LoginActivity;
import com.oblavia.fleetrootpartner.order.CreateOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.assets.vehicle.AssetsVehicleFragment;
import app.binding.ClientListBindingImpl;
import app.dashboard.dialogs.ClientBottomSheet;
import app.dashboard.dialogs.DashboardColumnsDialog;
import app.dashboard.dialogs.DiscardDialogFragment;
import stubserver.ApiServer;
import support.AppTestSupport;

/** The client jobs, from the app's own navigation, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ClientJobsTest {
    /**
     * Stub server from AppTestSupport; its "clients" table starts these tests with two rows, as
     * the row counts of 2 below assume.
     */
    private ApiServer server;
    /**
     * Set by each openList call; every helper that reads the fragment container goes through it,
     * so helpers can't be used before a list has been opened.
     */
    private CommonActivity activity;

    @Before
    public void signIn() {
        server = AppTestSupport.server();
        AppTestSupport.signIn();
    }

    @Test
    public void drawerOpensTheListNewestFirstWithTheCount() {
        // The signed-in LoginActivity starts the dashboard; that started intent is replayed to
        // build DashboardActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> dashboard.role != null);
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.nav_client, 0);
        // The drawer's client entry starts CommonActivity on the list, which must show both seeded
        // clients, the newer one at row 0.
        openList(shadowOf(dashboard).getNextStartedActivity(), 2);
        assertEquals("Riverside Academy", company(0));
        assertEquals("Greenfield School", company(1));
        assertEquals("2", ((ClientListBindingImpl) list().binding).countText.getText().toString());
    }

    @Test
    public void statusToggleAndSearchNarrowTheList() {
        openList();
        // Inactive filter: no seeded client is inactive, so the list gives way to the empty
        // message.
        list().binding.inactiveText.performClick();
        AppTestSupport.idleUntil(() -> list().binding.emptyText.getVisibility() == View.VISIBLE);
        // Switching back to Active brings the list view back.
        list().binding.activeText.performClick();
        AppTestSupport.idleUntil(() -> list().binding.clientList.getVisibility() == View.VISIBLE);

        MenuItem search = activity.toolbar.getMenu().findItem(R.id.action_search);
        // The item goes straight to the fragment's onOptionsItemSelected, as a tap on it would,
        // before its SearchView gets a query.
        list().onOptionsItemSelected(search);
        ((SearchView) search.getActionView()).setQuery("green", false);
        // The query is set without submitting; lower-case "green" still leaves the one client
        // whose name starts with a capital G, so matching ignores case.
        AppTestSupport.idleUntil(() -> list().adapter.getItemCount() == 1);
        assertEquals("Greenfield School", company(0));
    }

    @Test
    public void createValidatesThenStoresTheClientAndListsIt() {
        openList();
        // The toolbar's add item replaces the list with an empty client form in the same
        // container.
        shadowOf(activity).clickMenuItem(R.id.add);
        ClientFormFragment form = awaitFragment(ClientFormFragment.class);
        form.binding.firstNameInput.setText("Sara");
        form.binding.mobileInput.requestFocus();
        // With the company name empty, Save goes no further: focus moves from the mobile field to
        // the company name field and the table still holds the two seeded clients.
        form.binding.saveButton.performClick();
        assertTrue(form.binding.companyNameInput.hasFocus());
        assertEquals(2, server.table("clients").size());

        form.binding.companyNameInput.setText("Hilltop Logistics");
        form.binding.emailInput.setText("ops@hilltop.example");
        form.binding.mobileInput.setText("+971500000199");
        form.binding.saveButton.performClick();
        // The new client is appended as the table's third row, index 2, with the typed email and
        // mobile stored as EmailID and MobileNo.
        AppTestSupport.idleUntil(() -> server.table("clients").size() == 3);
        JsonObject stored = server.table("clients").get(2);
        assertEquals("ops@hilltop.example", stored.get("EmailID").getAsString());
        assertEquals("+971500000199", stored.get("MobileNo").getAsString());
        // After saving, the container returns to the list and a success toast is shown.
        AppTestSupport.idleUntil(() -> current() instanceof ClientListFragment);
        assertEquals("Client has been successfully created", ShadowToast.getTextOfLatestToast());
        // A fresh CommonActivity reloads the list with three rows; newest first puts the new
        // client at row 0.
        openList(new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("Fragment", 1), 3);
        assertEquals("Hilltop Logistics", company(0));
    }

    @Test
    public void createRefusedByTheServerSaysSoAndStaysOnTheForm() {
        openList();
        shadowOf(activity).clickMenuItem(R.id.add);
        ClientFormFragment form = awaitFragment(ClientFormFragment.class);
        form.binding.companyNameInput.setText("Copycat Ltd");
        form.binding.firstNameInput.setText("Lina");
        form.binding.emailInput.setText("office@riverside.example");
        form.binding.mobileInput.setText("+971500000198");
        // The email matches an existing seeded client's; the server refuses the create, so no row
        // is added and the form stays open.
        form.binding.saveButton.performClick();
        AppTestSupport.idleUntil(() -> "Unable to create requested client!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.table("clients").size());
        assertTrue(current() instanceof ClientFormFragment);
    }

    @Test
    public void editOpensTheFilledFormAndUpdatesTheServer() {
        openList();
        // The first row's Edit entry opens the form for that client.
        sheetRow(0, R.id.llEdit);
        ClientFormFragment form = awaitFragment(ClientFormFragment.class);
        // Editing starts only once the fields hold the client's data.
        AppTestSupport.idleUntil(() -> "Riverside Academy".equals(form.binding.companyNameInput.getText().toString()));
        // Spinner position 4 is expected to store Subscription 7 on the server, as the assertion's
        // message says.
        form.binding.moduleSpinner.setSelection(4);
        form.binding.mobileInput.setText("+971500000777");
        form.binding.saveButton.performClick();
        // Waits on the server row itself, so the check follows the update request rather than the
        // form.
        AppTestSupport.idleUntil(() -> "+971500000777".equals(client("Riverside Academy").get("MobileNo").getAsString()));
        assertEquals("School-Lite moved to FMS-Lite", 7, client("Riverside Academy").get("Subscription").getAsInt());
    }

    @Test
    public void deactivateAsksThenChangesTheStatusAndTheList() {
        openList();
        // The second row's active/inactive entry asks for confirmation in a DiscardDialogFragment
        // tagged "ActiveInactive".
        sheetRow(1, R.id.llIsActive);
        DiscardDialogFragment ask = (DiscardDialogFragment) awaitTag("ActiveInactive");
        // Its btnDDDiscard button confirms; the client's UserStatus becomes 2 and, with the list
        // showing active clients, one row is left.
        ask.getDialog().findViewById(R.id.btnDDDiscard).performClick();
        AppTestSupport.idleUntil(() -> client("Greenfield School").get("UserStatus").getAsInt() == 2);
        AppTestSupport.idleUntil(() -> list().adapter.getItemCount() == 1);
        assertEquals("Riverside Academy", company(0));
    }

    @Test
    public void dashboardColumnsShowTheSettingAndSubmitTheChoice() {
        JsonObject stored = new JsonObject();
        stored.add("ClientID", client("Riverside Academy").get("ClientID"));
        stored.add("DashboardColumns", new com.google.gson.JsonParser().parse("[2]"));
        // Seeds a portal setting for the first client holding dashboard column 2, which the dialog
        // reads when it opens.
        server.table("portalSettings").add(stored);
        openList();
        sheetRow(0, R.id.llDashboardColumn);
        DashboardColumnsDialog dialog = (DashboardColumnsDialog) awaitTag("DashboardColoumns");
        RecyclerView recycler = dialog.binding.recycler;
        // The dialog's RecyclerView is laid out by hand so holders exist at positions 0 and 17.
        layout(recycler);
        CheckBox alerts = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbDataSet);
        CheckBox vehicle = recycler.findViewHolderForAdapterPosition(17).itemView.findViewById(R.id.cbDataSet);
        // With the seeded [2], the first row is ticked and the eighteenth is not.
        assertTrue(alerts.isChecked());
        assertFalse(vehicle.isChecked());
        alerts.performClick();
        dialog.binding.submitButton.performClick();
        // After the tap and Submit, the columns become [2,11], read from the same JsonObject the
        // test added to the table.
        AppTestSupport.idleUntil(() -> "[2,11]".equals(stored.get("DashboardColumns").toString()));
    }

    @Test
    public void remoteLoginHandsTheCodeAndEmailToTheCompanionApp() throws Exception {
        ComponentName companion = new ComponentName("companion.client", "companion.client.Splash");
        IntentFilter filter = new IntentFilter("com.oblavia.fleetroot_splash_screen");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        openList();
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(companion);
        // Registers a companion activity that answers the splash action with the default category
        // and text/plain, so an intent for that action resolves to it.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(companion, filter);
        Signature[] key = {new Signature("0a0b0c")};
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("companion.client").signatures = key;
        // The companion package and this app are given the same signature array.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures = key;
        // Remote login on the first row stores a code on the server and starts the companion app.
        sheetRow(0, R.id.llRemoteLogin);
        // Both a remoteLogins record and a started activity must exist before the intent is read.
        AppTestSupport.idleUntil(() -> !server.table("remoteLogins").isEmpty() && shadowOf(activity).peekNextStartedActivity() != null);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.oblavia.fleetroot_splash_screen", sent.getAction());
        assertEquals(companion, sent.getComponent());
        assertEquals("office@riverside.example", sent.getStringExtra("EMAIL"));
        // EMAIL carries the client's email and PASS the code the server stored for this login.
        assertEquals(server.table("remoteLogins").get(0).get("Code").getAsString(), sent.getStringExtra("PASS"));
    }

    @Test
    public void aParcelledClientKeepsItsOrderUnitAndDashboardColumns() {
        Client client = new Client();
        client.setOrderUnit(5);
        client.setClientPortalSetting(new ClientPortalSetting());
        client.getClientPortalSetting().setDashboardColumns(new ArrayList<>(List.of(2, 11)));
        Parcel parcel = Parcel.obtain();
        client.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the first written value; without it
        // createFromParcel would read from the end of the data.
        parcel.setDataPosition(0);
        Client copy = Client.CREATOR.createFromParcel(parcel);
        assertEquals(5, copy.getOrderUnit());
        // OrderUnit 5 and the column list [2, 11] must come back unchanged after the round trip.
        assertEquals(List.of(2, 11), copy.getClientPortalSetting().getDashboardColumns());
    }

    @Test
    public void placeOrderOpensTheOrderAndRowsOpenVehiclesAndCopyEmail() {
        openList();
        // Place order on the first row starts CreateOrderActivity with the client's ClientID as
        // the ClientId extra.
        sheetRow(0, R.id.llPlaceOrder);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), order.getComponent().getClassName());
        String riverside = client("Riverside Academy").get("ClientID").getAsString();
        assertEquals(riverside, order.getStringExtra("ClientId"));

        // Tapping the second row's email copies it to the clipboard as the primary clip's first
        // item.
        row(1).binding.emailText.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("transport@greenfield.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A tap on a row while the list is being updated does nothing.
        ClientListAdapter.ClientViewHolder updating = row(0);
        // After notifyDataSetChanged the old holder has no adapter position until the RecyclerView
        // lays out again.
        list().adapter.notifyDataSetChanged();
        updating.binding.clientCard.performClick();
        assertTrue(current() instanceof ClientListFragment);

        // row lays the list out again, so this holder is current and its tap opens the client's
        // vehicles.
        row(0).binding.clientCard.performClick();
        AssetsVehicleFragment vehicles = awaitFragment(AssetsVehicleFragment.class);
        // The vehicle screen receives the client's id as its ClientId argument.
        assertEquals(riverside, vehicles.getArguments().getString("ClientId"));
    }

    private void openList() {
        // Fragment extra 1 selects the client list in CommonActivity; the two rows are the seeded
        // clients.
        openList(new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("Fragment", 1), 2);
    }

    private void openList(Intent intent, int rows) {
        activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        // Returns only once the container holds the list and its adapter has the expected row
        // count, so callers can look rows up at once.
        AppTestSupport.idleUntil(() -> current() instanceof ClientListFragment && list().adapter.getItemCount() == rows);
    }

    private Fragment current() {
        // The fragment in R.id.container, or null while none is attached.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private ClientListFragment list() {
        // Throws ClassCastException when another fragment, such as the form, is showing.
        return (ClientListFragment) current();
    }

    private <T extends Fragment> T awaitFragment(Class<T> type) {
        // Also waits for the view, because callers reach into binding fields right after.
        AppTestSupport.idleUntil(() -> type.isInstance(current()) && current().getView() != null);
        return type.cast(current());
    }

    private Fragment awaitTag(String tag) {
        AppTestSupport.idleUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // Waits until resumed, by which point a dialog fragment's dialog is shown and its
            // views can be clicked.
            return f != null && f.isResumed();
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Opens the row's action sheet and taps one of its rows. */
    private void sheetRow(int position, int rowId) {
        row(position).binding.expandImage.performClick();
        // The sheet is added to the list fragment's child manager, and its first child fragment is
        // taken to be the sheet.
        AppTestSupport.idleUntil(() -> !list().getChildFragmentManager().getFragments().isEmpty());
        ClientBottomSheet sheet = (ClientBottomSheet) list().getChildFragmentManager().getFragments().get(0);
        AppTestSupport.idleUntil(sheet::isResumed);
        sheet.rootView.findViewById(rowId).performClick();
    }

    private ClientListAdapter.ClientViewHolder row(int position) {
        RecyclerView recycler = list().binding.clientList;
        // findViewHolderForAdapterPosition returns null for positions not laid out, so the list is
        // laid out first.
        layout(recycler);
        return (ClientListAdapter.ClientViewHolder) recycler.findViewHolderForAdapterPosition(position);
    }

    private String company(int position) {
        return row(position).binding.companyText.getText().toString();
    }

    private static void layout(View view) {
        // Exactly 1080 by 1920 pixels, tall enough for the positions these tests read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private JsonObject client(String company) {
        List<JsonObject> clients = server.table("clients");
        for (JsonObject c : clients) {
            // Matches by CompanyName on the live server row, so changes the app makes show
            // through.
            if (company.equals(c.get("CompanyName").getAsString())) return c;
        }
        // Fails the test instead of returning null when no row has the name.
        throw new AssertionError("no client " + company);
    }
}
