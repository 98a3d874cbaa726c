/*
 * Drives the create-order screen: it loads the partner's clients, then its salesmen, collects
 * order lines and submits the order. The constructor starts the client request,
 * ClientsLoadObserver then calls loadSalesmen, and SalesmenLoadObserver turns loadingLiveData off,
 * so salesmen are fetched only once clients have arrived. Spinner callbacks set selectedClient,
 * selectedSalesman and currentDetails. addOrderDetails moves currentDetails into the shared
 * orderDetailsList. showConfirmDialog makes this object the dialog's listener, so that onItemClick
 * with position -1 builds and sends the Order. Results come back through the MutableLiveData
 * fields, which observers such as LoadingObserver and CreateOrderObserver read. setActivity must
 * be called before any method that shows a toast or dialog.
 */
package app.order.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import fleet.util.FleetHelper;
import app.binding.BaseSalesmanBinding;
import app.callbacks.ItemClickListener;
import app.dashboard.dialogs.AlertDialogFragment;
import app.network.ApiClient;
import app.remote.ApiService;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AlertDialogModel;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.CommonFields;
import com.oblavia.fleetrootpartner.api.model.Order;
import com.oblavia.fleetrootpartner.api.model.OrderDetails;
import com.oblavia.fleetrootpartner.api.model.Partner;
import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;
import com.oblavia.fleetrootpartner.api.model.Salesman;
import com.oblavia.fleetrootpartner.api.model.User;
import com.oblavia.fleetrootpartner.order.CreateOrderActivity;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Holds the state of the order being built. Each request's observer is added to disposables, which
 * onCleared() releases when the view model ends.
 */
public class CreateOrderViewModel extends AndroidViewModel implements ItemClickListener {

    /**
     * Starts as the Application. reloadModuleAdapter replaces it with the context it is given, and
     * later adapters and toasts use that one.
     */
    public Context context;
    public MutableLiveData<ArrayAdapter> clientAdapterLiveData;
    public MutableLiveData<ArrayAdapter> moduleAdapterLiveData;
    public MutableLiveData<ArrayAdapter> salesmanAdapterLiveData;
    public MutableLiveData<ArrayAdapter> telematicAdapterLiveData;
    public MutableLiveData<OrderDetailsAdapter> detailsLiveData;
    public MutableLiveData<String> clientIdLiveData;
    public MutableLiveData<Boolean> loadingLiveData;
    public MutableLiveData<OrderDetails> currentDetailsLiveData;
    public MutableLiveData<RetailwareResponse> orderResultLiveData;
    /**
     * Every request observer is added here. onCleared disposes them all and sets this field to
     * null, so no request may be started after clearing.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public List<Salesman> salesmen = new ArrayList<>();
    /**
     * Filled by ClientsLoadObserver in sorted order, so its indices match the client spinner's
     * positions.
     */
    public List<Client> clients = new ArrayList<>();

    /**
     * Created with the first accepted order line and kept afterwards. It holds a reference to
     * orderDetailsList, not a copy.
     */
    public OrderDetailsAdapter detailsAdapter;
    public ApiService orderApi;
    public Order order = new Order();
    /**
     * The line being edited on screen. Spinner callbacks and SubscriptionTypeObserver change its
     * subscription type, and addOrderDetails replaces it after each accepted line.
     */
    public OrderDetails currentDetails;
    public CreateOrderActivity activity;
    /**
     * The add-salesman dialog from showSalesmanDialog, which DialogDismissListener and
     * SalesmanConfirmListener both dismiss.
     */
    public AlertDialog dialog;
    public Client selectedClient = new Client();
    public Salesman selectedSalesman;
    /**
     * Null until the first line is added. addOrderDetails creates it at the same time as
     * detailsAdapter.
     */
    public List<OrderDetails> orderDetailsList;
    /**
     * True until the first spSubscription event, which onSubscriptionSelected skips once.
     */
    public boolean ignoreSubscriptionEvent = true;
    /**
     * Maps a category name to its plan names. loadModuleOptions sets it, and reloadModuleAdapter
     * reads its "Telematic" entry.
     */
    public TreeMap<String,List<String>> moduleOptions;
    public AlertDialogFragment orderDialogFragment;

    public CreateOrderViewModel(Application application) {
        super(application);
        this.context = application;
        this.currentDetails = new OrderDetails();
        selectedSalesman = new Salesman();
        clientIdLiveData = new MutableLiveData<>();
        detailsLiveData = new MutableLiveData<>();
        clientAdapterLiveData = new MutableLiveData<>();
        moduleAdapterLiveData = new MutableLiveData<>();
        salesmanAdapterLiveData = new MutableLiveData<>();
        currentDetailsLiveData = new MutableLiveData<>();
        orderResultLiveData = new MutableLiveData<>();
        // Published at once so the form binds to an empty line before any request returns.
        currentDetailsLiveData.setValue(currentDetails);

        telematicAdapterLiveData = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
        orderApi = ApiClient.createServiceWithContext(ApiService.class, application);
        // Turned off only by SalesmenLoadObserver or by ClientsLoadObserver's error path.
        loadingLiveData.setValue(true);
        Client client = new Client();
        User user = FleetHelper.getSavedUser(context);
        Partner partner = new Partner();
        partner.setPartnerID(user.getPartnerID());
        client.setPartner(partner);
        // The request body is a Client that carries only the saved user's partner ID, serialized
        // to JSON with Gson.
        String clientString = new Gson().toJson(client);
        ClientsLoadObserver clientsObserver = new ClientsLoadObserver(this);
        orderApi.getClients(clientString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(clientsObserver);
        // Registered so onCleared can cancel the request if the view model ends first.
        disposables.add(clientsObserver);
    }

    /**
     * Static so the observers can trigger it with the view model they hold. It sends a Salesman
     * carrying only the partner ID as JSON, and SalesmenLoadObserver fills salesmen and turns
     * loading off. It runs after the clients load and after a salesman is added.
     */
    public static void  loadSalesmen(CreateOrderViewModel viewModel)
    {
        User user = FleetHelper.getSavedUser(viewModel.context);
        Salesman salesman = new Salesman();
        Partner partner = new Partner();
        partner.setPartnerID(user.getPartnerID());
        salesman.setPartner(partner);
        String salesmanString = new Gson().toJson(salesman);
        SalesmenLoadObserver salesmenObserver = new SalesmenLoadObserver(viewModel);
        viewModel.orderApi.getSalesmen(salesmanString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(salesmenObserver);
        viewModel.disposables.add(salesmenObserver);
    }

    /**
     * Accepts a line only when its quantity is above zero and its subscription type is not 0, and
     * refuses one whose type matches a line already listed; each refusal shows its own toast. For
     * example, with a type 3 line already listed, another type 3 line is refused while a type 4
     * line is appended. After acceptance currentDetails becomes a fresh line with subscription
     * type 1.
     */
    public void addOrderDetails(OrderDetails orderDetails) {

        if (orderDetails.getQuantity() > 0) {
            if (orderDetails.getSubscriptionType() != 0) {
                if (detailsAdapter != null) {
                    boolean duplicate = false;
                    for (OrderDetails details : detailsAdapter.orderDetails) {
                        if (details.getSubscriptionType() == orderDetails.getSubscriptionType()) {
                            duplicate = true;
                            Toast.makeText(activity, "Please change subscription type", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                    if (duplicate)
                        return;
                    // orderDetailsList is the same list the adapter holds, so appending and
                    // notifying is enough for the new row to appear.
                    orderDetailsList.add(orderDetails);
                    detailsAdapter.notifyDataSetChanged();
                    detailsLiveData.setValue(detailsAdapter);
                    currentDetails = new OrderDetails();
                    currentDetails.setSubscriptionType(1);
                    currentDetailsLiveData.setValue(currentDetails);

                } else {
                    // First line: the list and the adapter are created together, and the adapter
                    // is published so the view can attach it.
                    orderDetailsList = new ArrayList<>();
                    orderDetailsList.add(orderDetails);
                    detailsAdapter = new OrderDetailsAdapter(context,orderDetailsList);
                    detailsLiveData.setValue(detailsAdapter);
                    currentDetails = new OrderDetails();
                    currentDetails.setSubscriptionType(1);
                    currentDetailsLiveData.setValue(currentDetails);
                    return;
                }
                return;
            }

            Toast.makeText(activity, "Please select valid subscription", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(activity, "Enter valid quantity", Toast.LENGTH_SHORT).show();

    }

    /**
     * Builds the add-salesman form around a new Salesman bound to the layout. The add button
     * passes that same object to createSalesman through SalesmanConfirmListener, and cancel only
     * dismisses. The dialog is kept in dialog so both listeners can close it.
     */
    public void showSalesmanDialog()
    {
        Salesman salesman = new Salesman();
        View salesmanDialogView = LayoutInflater.from(context).inflate(R.layout.create_salesman,null);
        // Look up the binding of the inflated layout, creating it from the view's layout tag if needed
        BaseSalesmanBinding baseSalesmanBinding = DataBindingUtil.bind(salesmanDialogView);
        baseSalesmanBinding.setSalesman(salesman);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(salesmanDialogView);
        Button btnCancel = salesmanDialogView.findViewById(R.id.btnDDCancel);
        Button btnAdd = salesmanDialogView.findViewById(R.id.btnDDDiscard);
        btnAdd.setOnClickListener(new SalesmanConfirmListener(this,salesman));
        btnCancel.setOnClickListener(new DialogDismissListener(this));
        dialog = alertDialogBuilder.create();
        dialog.setCancelable(true);
        dialog.show();

    }

    /**
     * With no order lines (no adapter yet, or an empty list) it only shows a toast.
     */
    public void showConfirmDialog() {
        if (detailsLiveData != null) {

            if(detailsLiveData.getValue() == null || detailsLiveData.getValue().orderDetails.size() == 0)
            {
                Toast.makeText(activity, "please add the order details", Toast.LENGTH_SHORT).show();
            }
            else
            {
                AlertDialogModel dialogModel = new AlertDialogModel("Warning"
                        ,"Please verify order details, order once created cannot be modified or deleted!",
                        "Yes","No");
                dialogModel.setButtonVisibility(true,true);
                // Any fragment under the tag "DialogShowNote" is removed before the warning is
                // shown.
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                Fragment fragmentPopup = activity.getSupportFragmentManager().findFragmentByTag("DialogShowNote");
                if (fragmentPopup != null)
                    fragmentTransaction.remove(fragmentPopup);
                fragmentTransaction.addToBackStack(null);
                // One AlertDialogFragment instance is shared through its static field, and it gets
                // fresh arguments on each call.
                if (AlertDialogFragment.instance == null)
                    AlertDialogFragment.instance = new AlertDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("AlertDialogModel", dialogModel);
                AlertDialogFragment.instance.setArguments(arguments);
                orderDialogFragment = AlertDialogFragment.instance;
                // Show the dialog fragment under the tag "Dialog" in a new transaction
                orderDialogFragment.show(activity.getSupportFragmentManager(), "Dialog");
                // With this view model as listener, the dialog's button clicks reach onItemClick.
                orderDialogFragment.listener = this;
            }

        }
    }

    /**
     * With a null salesman the partner step is skipped, but the request is still sent. Loading
     * turns on here and stays on through the salesman reload that SalesmanAddObserver starts.
     */
    public void createSalesman(Salesman salesman)
    {
        if(salesman != null)
        {
            User user = FleetHelper.getSavedUser(context);
            Partner partner = new Partner();
            partner.setPartnerID(user.getPartnerID());
            salesman.setPartner(partner);
        }

        loadingLiveData.setValue(true);
        SalesmanAddObserver salesmanAddObserver = new SalesmanAddObserver(this);
        orderApi.createSalesman(salesman)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(salesmanAddObserver);
        disposables.add(salesmanAddObserver);
    }

    @Override
    public void onItemClick(View view,CommonFields fields, int position) {
        // Submits only for a non-null view with position -1, the values this method treats as
        // confirmation; every other click does nothing.
        if (view != null && position == -1) {
            loadingLiveData.setValue(true);
            if (orderDialogFragment != null)
                orderDialogFragment.dismiss();
            HashMap<String, OrderDetails> orderDetailsMap = new HashMap<>();

            for (OrderDetails details : detailsLiveData.getValue().orderDetails) {
                details.setSubscriptionTypePropertyMapForCassandra(details.getSubscriptionType());
                // Each line gets a random UUID key, so identical lines never overwrite each other
                // in the map.
                orderDetailsMap.put(UUID.randomUUID().toString(), details);
            }

            order.setClientID(selectedClient.getClientID());
            order.setClientName(selectedClient.getCompanyName());
            order.setPartnerID(FleetHelper.getSavedUser(context).getPartnerID());
            order.setSalesman(selectedSalesman);
            order.setOrderDetailsHashMap(orderDetailsMap);
            // Local time with no zone, in the pattern yyyy-MM-dd'T'HH:mm:ss with US formatting.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String date = dateFormat.format(new Date().getTime());
            order.setOrderDate(date);
            // OrderSubmitObserver posts the response, or null on error, to orderResultLiveData and
            // turns loading off.
            OrderSubmitObserver orderSubmitObserver = new OrderSubmitObserver(this);
            orderApi.createOrder(order)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(orderSubmitObserver);
            disposables.add(orderSubmitObserver);
        }

    }

    /**
     * Static accessors through which the observers reach this view model's result holder and
     * current line.
     */
    public static MutableLiveData getOrderResult(CreateOrderViewModel viewModel) {
        return viewModel.orderResultLiveData;
    }

    public static OrderDetails getCurrentDetails(CreateOrderViewModel viewModel) {
        return viewModel.currentDetails;
    }

    @Override
    public void onItemSelected(View view, Object selectedItem) {

    }

    /**
     * For clients, position indexes clients, which shares the adapter's sorted order. A new Client
     * is built on each selection, and its subscription type is fetched again for currentDetails.
     * The spinner is told by parent: view is the chosen row, and null before the spinner is laid out.
     */
    public void onSpinnerItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerClient) {

                // With an empty clients list, selectedClient stays a new Client with no ID.
                selectedClient = new Client();
                if(clients != null && clients.size() > 0)
                {
                    selectedClient.setClientID(clients.get(position).getClientID());
                    selectedClient.setCompanyName(clients.get(position).getCompanyName());
                    clientIdLiveData.setValue(selectedClient.getClientID());
                    User user = FleetHelper.getSavedUser(context);
                    // The answer lands in currentDetails through SubscriptionTypeObserver. On
                    // error the type is set to 0, which addOrderDetails refuses.
                    SubscriptionTypeObserver subscriptionTypeObserver = new SubscriptionTypeObserver(this);
                    orderApi.getSubscriptionType(user.getPartnerID(), selectedClient.getClientID())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriptionTypeObserver);
                    disposables.add(subscriptionTypeObserver);
                }

        } else
            if (parent.getId() == R.id.salesmanSpinner)
            {
                // Copies name, partner and ID from the chosen entry into a new selectedSalesman, so
                // the list's entries are never overwritten.
                if(salesmen != null && salesmen.size() > 0)
                {
                    selectedSalesman = new Salesman();
                    selectedSalesman.setName(salesmen.get(position).getName());
                    selectedSalesman.setPartner(salesmen.get(position).getPartner());
                    selectedSalesman.setSalesmanID(salesmen.get(position).getSalesmanID());
                }

            }
    }

    /**
     * Calls loadModuleOptions first because that is the only place moduleOptions is set, and this
     * method reads it. Afterwards both the module adapter and the telematic plan adapter are
     * published.
     */
    public void reloadModuleAdapter(Context context)
    {
        this.context = context;
        loadModuleOptions();
        List telematicPlans = moduleOptions.get("Telematic");
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, telematicPlans);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        telematicAdapterLiveData.setValue(arrayAdapter);
    }

    public void onSubscriptionSelected(AdapterView parent, int position) {
        // Position 0 of the module spinner is ignored. Otherwise the plan id is recomputed from
        // the module and the tier of the current plan.
        if (parent.getId() == R.id.spModule) {
            if (position == 0)
                return;
            currentDetails.setModuleSubscription(position);
            currentDetails.setSubscriptionType(FleetHelper.getPlanId(currentDetails.getModuleSubscription(), FleetHelper.getPlanTier(currentDetails.getSubscriptionType())));
        } else if (parent.getId() == R.id.spSalesman)
            selectedClient.setSalesman(salesmen.get(position));
        else if (parent.getId() == R.id.spSubscription) {

            // The first spSubscription event only clears the flag. After that, the position is
            // used as the tier together with the current module.
            if (ignoreSubscriptionEvent)
                ignoreSubscriptionEvent = false;
            else {
                currentDetails.setSubscriptionType(FleetHelper.getPlanId(currentDetails.getModuleSubscription(), position));

            }
        }
    }

    /**
     * Must be called before toasts, dialogs or the confirm flow, since all of them use activity.
     */
    public void setActivity(CreateOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the index whose client ID is clientId, or 0 when nothing matches or the input is
     * null.
     */
    public int findClientIndex(String clientId) {
        int index = 0;
        if(clientId != null && clients != null && clients.size() > 0)
        for (int i = 0; i < clients.size(); i++) {
            // When several clients share the ID, the loop ends on the last match.
            if (clients.get(i).getClientID().equals(clientId))
                index = i;
        }
        return index;
    }



    @Override
    public void onCleared() {
        if (disposables != null)
            disposables.dispose();
        // From here on, starting a request would fail when it tries to register its observer.
        disposables = null;
    }

    public void setClientId(String clientId) {
        clientIdLiveData.setValue(clientId);
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<ArrayAdapter> getClientAdapterLiveData() {
        return clientAdapterLiveData;
    }

    public MutableLiveData<String> getClientIdLiveData() {
        return clientIdLiveData;
    }

    public MutableLiveData<ArrayAdapter> getModuleAdapterLiveData() {
        return moduleAdapterLiveData;
    }

    public MutableLiveData<OrderDetailsAdapter> getDetailsLiveData() {
        return detailsLiveData;
    }

    public MutableLiveData<ArrayAdapter> getSalesmanAdapterLiveData() {
        return salesmanAdapterLiveData;
    }

    public MutableLiveData<ArrayAdapter> getTelematicAdapterLiveData()
    {
        return telematicAdapterLiveData;
    }

    public MutableLiveData<OrderDetails> getCurrentDetailsLiveData() {
        return currentDetailsLiveData;
    }

    public MutableLiveData<RetailwareResponse> getOrderResultLiveData() {
        return orderResultLiveData;
    }

    /**
     * Module names are the values of getCategoryNames, in that map's iteration order.
     * onSubscriptionSelected uses the chosen position directly as the module number and ignores
     * position 0.
     */
    public void loadModuleOptions() {
        moduleOptions = FleetHelper.getCategoryPlans();
        List list = new ArrayList(FleetHelper.getCategoryNames().values());
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        moduleAdapterLiveData.setValue(arrayAdapter);
    }


}
