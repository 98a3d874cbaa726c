/*
 * Covers orders from the dashboard drawer: the list's date range and search, the order form's line
 * checks and submit, and adding a salesman. openOrderList goes through LoginActivity and the
 * dashboard to the list, replaying each started intent with nextIntent; openForm then opens
 * CreateOrderActivity from the list. Rows are read by binding them off-screen in shown, and form
 * lines are tried with assertLine, which compares the toast each Add produces. Seed rows go
 * straight into the stub server's tables before the screens load.
 */
package app.order.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.oblavia.fleetrootpartner.CommonActivity;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.dashboard.DashboardActivity;
import com.oblavia.fleetrootpartner.login.LoginActivity;
import com.oblavia.fleetrootpartner.order.CreateOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import app.binding.CreateOrderBindingImpl;
import stubserver.ApiServer;
import support.AppTestSupport;

/** The order jobs from the app's start: list, search, create an order, add a salesman. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private ApiServer server;
    /**
     * The signed-in user's PartnerID, stamped on seeded orders and salesmen and expected on a
     * salesman the app adds.
     */
    private String partnerId;

    @Before
    public void signIn() {
        server = AppTestSupport.server();
        AppTestSupport.signIn();
        partnerId = server.table("users").get(0).get("PartnerID").getAsString();
    }

    @Test
    public void listShowsTheDateRangeAndReloadsWhenADateChanges() {
        // Orders 3 and 45 days old; the default range shows the 3-day one only.
        addOrder("Greenfield School", 3, 4);
        addOrder("Riverside Academy", 45, 2);
        OrderListFragment list = fragment(openOrderList().get());
        assertEquals(List.of("Greenfield School"), shown(list));

        // A from-date 60 days back takes in both orders.
        pickDate(list.binding.fromDateText, LocalDate.now().minusDays(60));
        AppTestSupport.idleUntil(() -> shown(list).size() == 2);

        // From today, neither order is in range: the message shows and the list hides.
        pickDate(list.binding.fromDateText, LocalDate.now());
        AppTestSupport.idleUntil(() -> list.binding.messageText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.binding.itemList.getVisibility());
    }

    @Test
    public void searchByClientNameNarrowsTheList() {
        addOrder("Greenfield School", 2, 4);
        addOrder("Riverside Academy", 5, 2);
        CommonActivity activity = openOrderList().get();
        OrderListFragment list = fragment(activity);
        assertEquals(2, shown(list).size());

        // Opening search swaps the list's adapter; the old one is kept to detect the swap before a
        // query is typed.
        RecyclerView.Adapter<?> before = list.binding.itemList.getAdapter();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        AppTestSupport.idleUntil(() -> list.binding.itemList.getAdapter() != before);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // "river" matches the client name whatever its case and leaves one order.
        search.setQuery("river", false);
        AppTestSupport.idleUntil(() -> shown(list).equals(List.of("Riverside Academy")));
    }

    @Test
    public void createAnOrderFromTheList() {
        addSalesman("Ali Hassan");
        addSalesman("Sara Nour");
        // client() makes a new copy for a name the table lacks; this one gets Subscription 0 and a
        // CreatedOn of now, making it the newest client.
        JsonObject noPlan = client("Harbor Logistics");
        noPlan.addProperty("Subscription", 0);
        noPlan.addProperty("CreatedOn", LocalDateTime.now().withNano(0).toString());
        JsonObject trackPro = client("Dune Couriers");
        trackPro.addProperty("Subscription", 2);
        server.table("clients").add(trackPro);
        // Both copies join the server's clients before the form loads them.
        server.table("clients").add(noPlan);
        ActivityController<CommonActivity> listController = openOrderList();
        CommonActivity listActivity = listController.get();
        CreateOrderActivity form = openForm(listActivity);
        CreateOrderBindingImpl binding = (CreateOrderBindingImpl) form.binding;
        CreateOrderViewModel model = form.orderViewModel;
        AppTestSupport.idleUntil(() -> binding.salesmanSpinner.getAdapter() != null);
        // Counted before submit so the new order's index in the table is known.
        int ordersBefore = server.table("orders").size();

        // With no lines, submit only toasts.
        binding.submitButton.performClick();
        assertEquals("please add the order details", ShadowToast.getTextOfLatestToast());
        // Quantity 0 is refused.
        assertLine(binding, "0", "Enter valid quantity");
        // The newest client (first in the list) has no plan.
        assertLine(binding, "2", "Please select valid subscription");

        // Selecting a School-Pro client gives the current line a nonzero plan.
        binding.clientSpinner.setSelection(indexOf(binding.clientSpinner.getAdapter(), "Greenfield School"));
        AppTestSupport.idleUntil(() -> model.currentDetails.getSubscriptionType() != 0);
        // A Track-Pro client, then the School-Pro one again: the line takes the client's plan.
        binding.clientSpinner.setSelection(indexOf(binding.clientSpinner.getAdapter(), "Dune Couriers"));
        AppTestSupport.idleUntil(() -> model.currentDetails.getSubscriptionType() == 2);
        binding.clientSpinner.setSelection(indexOf(binding.clientSpinner.getAdapter(), "Greenfield School"));
        AppTestSupport.idleUntil(() -> model.currentDetails.getSubscriptionType() != 2);
        // Index 1 is the second seeded salesman, the one the stored order must name.
        binding.salesmanSpinner.setSelection(1);
        // Quantities 2 and 1 are taken as lines without a toast; a repeat of 1 is refused with the
        // plan-change message.
        assertLine(binding, "2", null);
        assertLine(binding, "1", null);
        assertLine(binding, "1", "Please change subscription type");
        // Two lines, 2 and 1, matching the stored quantity of 3 checked below.
        assertEquals(2, binding.detailsList.getAdapter().getItemCount());

        binding.submitButton.performClick();
        // Submit asks for confirmation; the title is read as the first child of the button's
        // grandparent.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View yes = ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive);
        TextView title = (TextView) ((ViewGroup) yes.getParent().getParent()).getChildAt(0);
        assertEquals("Warning", title.getText().toString());
        yes.performClick();
        // Yes submits, and the form finishes once the server accepts.
        AppTestSupport.idleUntil(form::isFinishing);
        assertEquals("Order Created", ShadowToast.getTextOfLatestToast());

        assertEquals(ordersBefore + 1, server.table("orders").size());
        // The new order is appended at the old count's index.
        JsonObject stored = server.table("orders").get(ordersBefore);
        assertEquals("Greenfield School", stored.get("ClientName").getAsString());
        assertEquals(3, stored.get("Quantity").getAsInt());
        assertEquals("Sara Nour", stored.getAsJsonObject("Salesman").get("Name").getAsString());
        List<Integer> plans = new ArrayList<>();
        // OrderDetails is a JSON object; each entry's value is a line with a SubscriptionType,
        // collected here.
        stored.getAsJsonObject("OrderDetails").entrySet().forEach(line -> plans.add(line.getValue().getAsJsonObject().get("SubscriptionType").getAsInt()));
        assertTrue("the client's School-Pro: " + plans, plans.contains(3));
        // The form's salesman list keeps the server's order.
        assertEquals("Ali Hassan", model.salesmen.get(0).getName());

        // Cycling the list activity back to resumed reloads it, and the new order appears.
        listController.pause().stop().restart().start().resume();
        OrderListFragment list = fragment(listActivity);
        AppTestSupport.idleUntil(() -> shown(list).contains("Greenfield School"));
    }

    @Test
    public void addASalesmanFromTheOrderForm() {
        CreateOrderActivity form = openForm(openOrderList().get());
        CreateOrderBindingImpl binding = (CreateOrderBindingImpl) form.binding;
        // Waits for loading to finish; with no salesmen seeded the spinner has no adapter.
        AppTestSupport.idleUntil(() -> Boolean.FALSE.equals(form.orderViewModel.loadingLiveData.getValue()));
        assertNull(binding.salesmanSpinner.getAdapter());

        binding.addSalesmanImage.performClick();
        // An always-true condition: the call is made for the idling around it.
        AppTestSupport.idleUntil(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The name field is the second child of the layout that holds tvAlert.
        TextView name = (TextView) ((ViewGroup) dialog.findViewById(R.id.tvAlert).getParent()).getChildAt(1);
        name.setText("Mark Lee");
        dialog.findViewById(R.id.btnDDDiscard).performClick();
        // The spinner gets an adapter once the new salesman is loaded, holding the new name.
        AppTestSupport.idleUntil(() -> binding.salesmanSpinner.getAdapter() != null
                && indexOf(binding.salesmanSpinner.getAdapter(), "Mark Lee") >= 0);
        assertEquals("Salesman successfully added", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.table("salesmen").get(server.table("salesmen").size() - 1);
        assertEquals("Mark Lee", stored.get("Name").getAsString());
        // The new salesman is stored under the signed-in partner.
        assertEquals(partnerId, stored.get("PartnerID").getAsString());
    }

    /** Signs in at LoginActivity, which opens the dashboard, and picks Orders in its drawer. */
    private ActivityController<CommonActivity> openOrderList() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        DashboardActivity dashboard = next(DashboardActivity.class);
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // The Orders entry is used once the drawer shows it.
        AppTestSupport.idleUntil(() -> drawer.getMenu().findItem(R.id.nav_order).isVisible());
        drawer.getMenu().performIdentifierAction(R.id.nav_order, 0);
        Intent intent = nextIntent(CommonActivity.class);
        // Fragment extra 5 selects the order list, as 1 selects the client list in the client
        // tests.
        assertEquals(5, intent.getIntExtra("Fragment", -1));
        ActivityController<CommonActivity> controller = Robolectric.buildActivity(CommonActivity.class, intent).setup();
        OrderListFragment list = fragment(controller.get());
        AppTestSupport.idleUntil(() -> list.binding.itemList.getAdapter() != null);
        return controller;
    }

    /**
     * The list's New order. The form is started but not laid out in a window: Robolectric's spinner
     * reports a selection as soon as it is set, and a laid-out spinner then reports it again, where
     * a device reports it once.
     */
    private static CreateOrderActivity openForm(CommonActivity list) {
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.add, 0);
        Intent intent = nextIntent(CreateOrderActivity.class);
        // Same as setup() less visible(): the activity resumes without a window, so no layout
        // runs.
        return Robolectric.buildActivity(CreateOrderActivity.class, intent).create().start().postCreate(null).resume().get();
    }

    private static <T extends android.app.Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    private static Intent nextIntent(Class<?> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Waits for an activity start, then takes it, failing if it is for another class.
        AppTestSupport.idleUntil(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static OrderListFragment fragment(CommonActivity activity) {
        return (OrderListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The client names that the list's rows show, each row bound as the list binds it. */
    private static List<String> shown(OrderListFragment list) {
        List<String> names = new ArrayList<>();
        OrderAdapter adapter = (OrderAdapter) list.binding.itemList.getAdapter();
        // A null adapter gives an empty list; each row is bound on a fresh holder and
        // executePendingBindings writes its text at once, so no layout is needed.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            OrderAdapter.OrderViewHolder row = adapter.onCreateViewHolder(list.binding.itemList, 0);
            adapter.onBindViewHolder(row, i);
            row.binding.executePendingBindings();
            names.add(row.binding.clientNameText.getText().toString());
        }
        return names;
    }

    private static void pickDate(View dateText, LocalDate date) {
        dateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so java.time's month, 1 to 12, is lowered by one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Types a quantity and presses Add; the toast it shows, or none when the line is taken. */
    private static void assertLine(CreateOrderBindingImpl binding, String quantity, String message) {
        // Reset so that a null result means this Add showed no toast, not that an earlier one is
        // left over.
        ShadowToast.reset();
        AppTestSupport.idleUntil(() -> true);
        binding.quantityInput.setText(quantity);
        binding.addDetailsButton.performClick();
        AppTestSupport.idleUntil(() -> true);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static int indexOf(Adapter adapter, String prefix) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // Spinner items are matched by the start of their text, since they may carry more than
            // the name.
            if (String.valueOf(adapter.getItem(i)).startsWith(prefix)) {
                return i;
            }
        }
        // -1 when no item matches.
        return -1;
    }

    private JsonObject client(String companyName) {
        for (JsonObject client : server.table("clients")) {
            if (companyName.equals(client.get("CompanyName").getAsString())) {
                return client;
            }
        }
        // Unknown names get a deep copy of the first client under a new random ClientID; it is not
        // added to the table here.
        JsonObject client = server.table("clients").get(0).deepCopy();
        client.addProperty("ClientID", java.util.UUID.randomUUID().toString());
        client.addProperty("CompanyName", companyName);
        return client;
    }

    private void addOrder(String clientName, int daysAgo, int quantity) {
        JsonObject order = new JsonObject();
        order.addProperty("OrderID", java.util.UUID.randomUUID().toString());
        order.addProperty("ClientID", client(clientName).get("ClientID").getAsString());
        order.addProperty("ClientName", clientName);
        order.addProperty("PartnerID", partnerId);
        // Dates are written as the local date plus T10:00:00, so daysAgo alone decides where the
        // order falls in the range test.
        order.addProperty("OrderDate", LocalDate.now().minusDays(daysAgo) + "T10:00:00");
        order.addProperty("Quantity", quantity);
        server.table("orders").add(order);
    }

    private void addSalesman(String name) {
        JsonObject salesman = new JsonObject();
        salesman.addProperty("SalesmanID", java.util.UUID.randomUUID().toString());
        salesman.addProperty("Name", name);
        salesman.addProperty("PartnerID", partnerId);
        server.table("salesmen").add(salesman);
    }
}
