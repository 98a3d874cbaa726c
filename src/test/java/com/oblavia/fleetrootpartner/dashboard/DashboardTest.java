/*
 * Drives the app from LoginActivity into DashboardActivity against the stub API server, then
 * checks the drawer, the toolbar and the summary screen. signedIn gets the server and stores a
 * session before each test. A test then edits the server's tables (the first role's Features, the
 * vehicles) before start or launch builds the activities that fetch them. waitFor advances the
 * main looper until a condition holds. select, opened, rows and texts turn taps and view trees
 * into values the assertions compare.
 */
package com.oblavia.fleetrootpartner.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.PieData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblavia.fleetrootpartner.CommonActivity;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.assets.vehicle.AssetsVehicleFragment;
import app.binding.DashboardFragmentBinding;
import app.client.ui.ClientListFragment;
import app.dashboard.ui.DashboardFragment;
import app.dashboard.ui.UtilityFragment;
import app.nfc.NfcCardDetectionFragment;
import app.order.viewmodel.OrderListFragment;
import fleet.util.FleetHelper;
import stubserver.ApiServer;
import support.AppTestSupport;

/**
 * The dashboard, its drawer and its navigation from the app's start: LoginActivity with a saved
 * token opens DashboardActivity, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * PartnerID written into every vehicle row that vehicle adds.
     */
    static final String PARTNER = "5b0c7d1e-2f3a-4b5c-8d9e-0a1b2c3d4e01";

    ApiServer server;
    /**
     * Set by launch and replaced on each call, so a test that starts twice checks only the second
     * dashboard.
     */
    DashboardActivity dashboard;

    @Before
    public void signedIn() {
        server = AppTestSupport.server();
        // With a stored session the splash forwards to the dashboard instead of showing the form,
        // which launch relies on.
        AppTestSupport.signIn();
    }

    /**
     * Replaces the Features array of the first role row, since JsonObject.add overwrites an
     * existing member. For example features(1, 2, 38) leaves home and clients in the drawer and
     * hides vehicles and orders.
     */
    void features(int... numbers) {
        JsonArray list = new JsonArray();
        for (int number : numbers) list.add(number);
        server.table("roles").get(0).add("Features", list);
    }

    /**
     * Appends one vehicle row. Its id is V- plus the table's size before the add, so ids run V-0,
     * V-1 and so on when the table starts empty. createdOn becomes an ISO local date-time with a
     * fixed time of 09:00:00.
     */
    void vehicle(int tracking, int deviceType, int plan, LocalDate createdOn) {
        JsonObject v = new JsonObject();
        v.addProperty("VehicleID", "V-" + server.table("vehicles").size());
        v.addProperty("PartnerID", PARTNER);
        v.addProperty("TrackingStatus", tracking);
        v.addProperty("DeviceType", deviceType);
        v.addProperty("SubscriptionType", plan);
        v.addProperty("CreatedOn", createdOn + "T09:00:00");
        server.table("vehicles").add(v);
    }

    /**
     * Unlike plain idleUntil, each check first lets 50 ms of main-looper time pass, so delayed
     * posts the app schedules can run before the condition is tested again.
     */
    static void waitFor(BooleanSupplier condition) {
        AppTestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Starts the app: the splash finds the saved token and opens the dashboard, which applies the fetched role. */
    void start() {
        launch();
        // A role object alone is not enough; the wait ends only once its Features list is set.
        waitFor(() -> dashboard.role != null && dashboard.role.getFeatures() != null);
    }

    void launch() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The intent the splash started is the one used to build the dashboard, so the dashboard
        // gets whatever extras the splash put in it.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
    }

    Fragment shown() {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Starts the app and waits until the dashboard shows the server's summary. */
    DashboardFragmentBinding summary() {
        start();
        // pieChart gets data only once the server's summary has been applied, so this waits for
        // the response and not just for the fragment.
        waitFor(() -> shown() instanceof DashboardFragment && ((DashboardFragment) shown()).pieChart.getData() != null);
        View root = dashboard.getWindow().getDecorView();
        // Measures and lays out the window at a fixed 1080x1920 so the RecyclerViews create their
        // rows; without a layout pass rows() would find no children.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return (DashboardFragmentBinding) ((DashboardFragment) shown()).binding;
    }

    /** Selects a drawer item as a tap on it does. */
    void select(int item) {
        // performIdentifierAction calls the navigation listener as a tap does; idling afterwards
        // runs the fragment transactions or activity starts it posts.
        dashboard.navigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last, built and shown, with the fragment in its container. */
    Fragment opened(int fragmentExtra) {
        // getNextStartedActivity takes the intent off the queue, so each launch is seen once. The
        // Fragment extra chooses CommonActivity's screen, and -1 here means the extra was missing.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(fragmentExtra, intent.getIntExtra("Fragment", -1));
        CommonActivity common = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        return common.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only the children the RecyclerView has laid out are read, so a row outside the
        // 1920-pixel window would not appear.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    /**
     * Walks the views depth-first and joins the non-empty TextView texts with single spaces. A row
     * holding Running, 2 and 50 % gives "Running 2 50 %".
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        List<String> texts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) texts.add(text);
        }
        return String.join(" ", texts);
    }

    @Test
    public void roleHidesTheDrawerItemsItLacks() {
        features(1, 2, 38);
        start();
        Menu menu = dashboard.navigationView.getMenu();
        assertTrue(menu.findItem(R.id.nav_home).isVisible());
        assertTrue(menu.findItem(R.id.nav_client).isVisible());
        assertFalse(menu.findItem(R.id.nav_vehicle).isVisible());
        assertFalse(menu.findItem(R.id.nav_order).isVisible());
        // Lets the first dashboard show its fragment before the second start replaces dashboard.
        waitFor(() -> shown() instanceof DashboardFragment);

        // Without feature 1 the dashboard is not shown.
        features(2, 11, 17);
        start();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dashboard.navigationView.getMenu().findItem(R.id.nav_home).isVisible());
        assertTrue(dashboard.navigationView.getMenu().findItem(R.id.nav_order).isVisible());
        assertNull(shown());
    }

    @Test
    public void aRoleThatComesAfterTheMenuIsBuiltHidesDeviceTestWithoutIt() {
        features(2, 11, 17);
        // While the test holds the server's lock the menu is built with no role, and the
        // deviceTest item shows. After release the role lacking that feature arrives and hides it.
        synchronized (server) {
            // The server answers nothing until the dashboard is drawn with its menu.
            launch();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(toolbarMenu().findItem(R.id.deviceTest).isVisible());
        }
        waitFor(() -> dashboard.role != null && !toolbarMenu().findItem(R.id.deviceTest).isVisible());
    }

    Menu toolbarMenu() {
        return ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void summaryShowsWhatTheServerCounts() {
        LocalDate today = LocalDate.now();
        vehicle(1, 1, 2, today.minusMonths(1));
        vehicle(1, 2, 2, today.minusYears(2));
        vehicle(2, 2, 3, today.minusYears(1).plusDays(10));
        vehicle(4, 2, 3, today.minusMonths(1));
        DashboardFragmentBinding binding = summary();

        // Four vehicles are added, so each percentage is a count over 4: 2 gives 50 % and 1 gives
        // 25 %. Tracking statuses 1, 1, 2, 4 count as 2, 1, 0 and 1. Device types 1, 2, 2, 2 count
        // as 1 and 3. Plans 2, 2, 3, 3 count as 2 and 2.
        assertEquals(Arrays.asList("Total Assets 4", "Total Clients 2", "Upcoming Renewals 1", "Expired 1"), rows(binding.mboundView2));
        assertEquals(Arrays.asList("Running 2 50 %", "Idling 1 25 %", "Stopped 0 0 %", "Delayed Data 1 25 %"), rows(binding.mboundView3));
        assertEquals(Arrays.asList("Ruptela 1 25 %", "Teltonika 3 75 %"), rows(binding.mboundView5));
        assertEquals(Arrays.asList("Track-Pro 2 50 %", "School-Pro 2 50 %"), rows(binding.mboundView4));
        assertEquals("75 %", binding.tvPercent.getText().toString());
        assertEquals(75, binding.progressBar.getProgress());

        PieData pie = ((DashboardFragment) shown()).pieChart.getData();
        // The pie's centre shows the total and its slices repeat the tracking counts in the same
        // order.
        assertEquals("4", ((DashboardFragment) shown()).pieChart.getCenterText().toString());
        float[] slices = new float[4];
        for (int i = 0; i < 4; i++) slices[i] = pie.getDataSets().get(0).getEntryForIndex(i).getY();
        assertEquals("[2.0, 1.0, 0.0, 1.0]", Arrays.toString(slices));
        BarData bars = binding.barChart.getData();
        assertEquals(3, bars.getEntryCount());
        // Two vehicles were created one month ago, so the bar at index 2, labelled with that
        // month, is 2.
        assertEquals(2f, bars.getDataSets().get(0).getEntryForIndex(2).getY(), 0f);
        assertEquals(today.minusMonths(1).format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)),
                binding.barChart.getXAxis().getValueFormatter().getAxisLabel(2f, binding.barChart.getXAxis()));
    }

    @Test
    public void refusedRoleKeepsEveryItemAndShowsTheDashboard() {
        // With no role row to apply, launch is used instead of start, because start waits for a
        // role with features.
        server.table("roles").clear();
        launch();
        waitFor(() -> shown() instanceof DashboardFragment);
        Menu menu = dashboard.navigationView.getMenu();
        for (int item : new int[] {R.id.nav_home, R.id.nav_client, R.id.nav_vehicle, R.id.nav_order}) {
            assertTrue(menu.findItem(item).isVisible());
        }
    }

    @Test
    public void cardsOpenTheAssetsAndClientsLists() {
        DashboardFragmentBinding binding = summary();
        // Child 0 of the first card list is Total Assets and child 1 is Total Clients, the row
        // order checked in summaryShowsWhatTheServerCounts.
        binding.mboundView2.getChildAt(0).performClick();
        assertTrue(opened(0) instanceof AssetsVehicleFragment);
        binding.mboundView2.getChildAt(1).performClick();
        assertTrue(opened(1) instanceof ClientListFragment);
    }

    @Test
    public void cardOpensOnlyWithItsListsFeature() {
        // Features 1 and 2 let the summary and the clients card through but not the assets card,
        // whose tap starts no activity.
        features(1, 2);
        DashboardFragmentBinding binding = summary();
        binding.mboundView2.getChildAt(0).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        binding.mboundView2.getChildAt(1).performClick();
        assertTrue(opened(1) instanceof ClientListFragment);
    }

    @Test
    public void drawerOpensEachScreenAndBackReturns() {
        start();
        waitFor(() -> shown() instanceof DashboardFragment);
        select(R.id.nav_client);
        Fragment clients = opened(1);
        assertTrue(clients instanceof ClientListFragment);
        // Back in the client list finishes only its CommonActivity; the dashboard stays.
        clients.requireActivity().onBackPressed();
        assertTrue(clients.requireActivity().isFinishing());
        assertFalse(dashboard.isFinishing());
        select(R.id.nav_vehicle);
        assertTrue(opened(0) instanceof AssetsVehicleFragment);
        select(R.id.nav_order);
        assertTrue(opened(5) instanceof OrderListFragment);

        // Utility replaces the dashboard's own fragment and title instead of starting an activity.
        // Back, or selecting Home, brings the summary back.
        select(R.id.nav_utility);
        assertTrue(shown() instanceof UtilityFragment);
        assertEquals("Utility", dashboard.getSupportActionBar().getTitle().toString());
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof DashboardFragment);
        select(R.id.nav_utility);
        select(R.id.nav_home);
        assertTrue(shown() instanceof DashboardFragment);
    }

    @Test
    public void logOutClearsTheSessionAndShowsTheLoginForm() {
        start();
        select(R.id.nav_logout);
        Context context = RuntimeEnvironment.getApplication();
        assertNull(FleetHelper.getAccessToken(context));
        assertNull(FleetHelper.getSavedUser(context));
        assertTrue(dashboard.isFinishing());
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // This LoginActivity finds no token, so it shows the user name field instead of
        // forwarding.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.etUserName).isShown());
    }

    @Test
    public void utilityRfidButtonOpensTheRfidScreen() {
        start();
        select(R.id.nav_utility);
        ((UtilityFragment) shown()).binding.btnRfid.performClick();
        // The RFID button starts CommonActivity with the Fragment extra 6.
        assertTrue(opened(6) instanceof NfcCardDetectionFragment);
    }
}
