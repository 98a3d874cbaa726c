/*
 * Holds the vehicle form's state: the vehicle being edited, spinner adapters for device types,
 * sensors, vehicle types, modules and telematic plans, and the client list it requests as soon as
 * it is built. Form events from the radio group, spinners, client picker and action button write
 * straight into the vehicle. The action button validates the fields and opens a confirmation
 * dialog whose ConfirmListener sends the add or update. Results come back through the loading,
 * validationError, clients and saveResult data, which the subscriber classes set and the fragment
 * observes. The fragment must call initAdapters and setVehicle before form events arrive, since
 * the handlers use both.
 */
package app.assets.vehicle;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.Partner;
import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;
import com.oblavia.fleetrootpartner.api.model.User;

import app.dashboard.dialogs.DiscardDialogFragment;
import app.network.ApiClient;
import app.remote.ApiService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import fleet.json.JsonConverter;
import fleet.util.FleetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssetVehicleViewModel extends AndroidViewModel {
    /**
     * Starts as the Application and is replaced in initAdapters by the caller's context; adapters
     * and toasts use whichever is current.
     */
    public Context appContext;
    public AssetVehicle vehicle;
    public ApiService repository;
    /**
     * Empty until loadTelematicAdapter replaces it with the "Telematic" list from the category
     * plans.
     */
    public List<String> telematicNames;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True from construction until the client request succeeds or fails.
     */
    public MutableLiveData<Boolean> loading;
    /**
     * Holds the sorted clients on success, an empty list when the server returns null, and null
     * after an error.
     */
    public MutableLiveData<List<Client>> clients;
    public MutableLiveData<RetailwareResponse> saveResult = new MutableLiveData<>();
    public MutableLiveData<ArrayAdapter> vehicleTypeAdapters, deviceTypeAdapters, moduleAdapters, sensorAdapters;
    public MutableLiveData<ArrayAdapter> telematicAdapters;
    /**
     * Field codes: 1 for the vehicle number, 2 for the IMEI, 3 for a subscription type of 0.
     */
    public MutableLiveData<Integer> validationError;
    public MutableLiveData<ArrayAdapter<Client>> clientAdapters = new MutableLiveData<>();
    /**
     * Activity whose fragment manager shows the confirmation dialog; set by the fragment through
     * setHost.
     */
    public FragmentActivity host;
    /**
     * A Spinner reports a selection when it is first laid out, so the first subscription event is
     * skipped to keep the loaded plan.
     */
    public boolean ignoreNextSelection = true;

    /**
     * Reads the checked button from the group and ignores checkedId: rbNone gives 0, rbIButton
     * gives 1, and any other button gives 2.
     */
    public void onDriverIdentificationChanged(RadioGroup group, int checkedId) {
        if (group != null) {
            if (group.getCheckedRadioButtonId() == R.id.rbNone) {
                vehicle.setDriverIdentification(0);
            } else if (group.getCheckedRadioButtonId() == R.id.rbIButton) {
                vehicle.setDriverIdentification(1);
            } else {
                vehicle.setDriverIdentification(2);
            }
        }
    }

    public void setHost(FragmentActivity host) {
        this.host = host;
    }

    /**
     * The && chain stops at the first empty field, so with both the vehicle number and the IMEI
     * empty only code 1 is reported.
     */
    public void showConfirmDialog(View v, AssetVehicle vehicle) {
        if (v != null && validateField(vehicle.getVehicleNo(), 1) && validateField(vehicle.getIMEINo(), 2)) {
            if (vehicle.getSubscriptionType() != 0) {
                Button button = (Button) v;
                // The button's label fills the message and goes on to ConfirmListener, so one
                // dialog serves both Add and Update.
                DiscardDialogFragment dialog = new DiscardDialogFragment(host, vehicle.getVehicleNo() + "", "Do you want to " + button.getText().toString() + " Vehicle?", button.getText().toString(), false);
                FragmentManager manager = host.getSupportFragmentManager();
                // show the dialog through a fragment transaction
                dialog.show(manager, "AddORUpdateVehicle");
                dialog.listener = new ConfirmListener(this, vehicle, button, dialog);
            } else {
                // A subscription type of 0 means no plan was chosen or fetched, so the dialog is
                // not shown.
                validationError.setValue(3);
            }

        }
    }

    public AssetVehicleViewModel(Application application) {
        super(application);
        appContext = application;
        telematicNames = new ArrayList<>();
        repository = ApiClient.createServiceWithContext(ApiService.class, appContext);
        loading = new MutableLiveData();
        clients = new MutableLiveData<>();
        validationError = new MutableLiveData<>();
        // Loading is set before the client request starts, so the fragment shows progress until
        // ClientsSubscriber clears it.
        loading.setValue(true);
        User user = FleetHelper.getSavedUser(appContext);


        Client client = new Client();
        Partner partner = new Partner();
        partner.setPartnerID(user.getPartnerID());
        client.setPartner(partner);
        // The request body is a Client carrying only the saved user's partner ID, so the server is
        // asked for that partner's clients.
        String data = new JsonConverter().toJson(client);

        DisposableSingleObserver<List<Client>> clientsSubscriber = new ClientsSubscriber(this);
        Single<List<Client>> clientsRequest = repository.getClients(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        clientsRequest.subscribe(clientsSubscriber);
        // Adding the subscriber to disposables lets onCleared cancel the request if the screen
        // goes away first.
        disposables.add(clientsSubscriber);
    }

    public void initAdapters(Context appContext) {
        this.appContext = appContext;
        deviceTypeAdapters = new MutableLiveData<>();

        HashMap<Integer, String> trackerProtocols = FleetHelper.getTrackerProtocols();
        ArrayList<String> protocolArrayList = new ArrayList<>();
        // Each list is filled by looking up keys 0 to size minus 1, so a spinner position equals
        // its map key: in the sensor map, position 2 is CanBus.
        for (int i = 0; i < trackerProtocols.size(); i++) {
            protocolArrayList.add(trackerProtocols.get(i));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.appContext,
                android.R.layout.simple_spinner_item, protocolArrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deviceTypeAdapters.setValue(adapter);

        sensorAdapters = new MutableLiveData<>();
        HashMap<Integer, String> sensorTypes = new HashMap<>();
        sensorTypes.put(0, "None");
        sensorTypes.put(1, "FuelLevelSensor");
        sensorTypes.put(2, "CanBus");
        ArrayList<String> sensorArrayList = new ArrayList<>();
        for (int i = 0; i < sensorTypes.size(); i++) {
            sensorArrayList.add(sensorTypes.get(i));
        }
        adapter = new ArrayAdapter<>(this.appContext,
                android.R.layout.simple_spinner_item, sensorArrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sensorAdapters.setValue(adapter);

        vehicleTypeAdapters = new MutableLiveData<>();
        HashMap<Integer, String> vehicleTypes = FleetHelper.getVehicleTypes();
        ArrayList<String> vehicleTypeList = new ArrayList<>();
        for (int i = 0; i < vehicleTypes.size(); i++) {
            vehicleTypeList.add(vehicleTypes.get(i));
        }
        adapter = new ArrayAdapter<>(this.appContext,
                android.R.layout.simple_spinner_item, vehicleTypeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vehicleTypeAdapters.setValue(adapter);


        // Must run before the telematic adapter is built, because it replaces telematicNames, the
        // list that adapter wraps.
        loadTelematicAdapter(new MutableLiveData<ArrayAdapter>());
        telematicAdapters = new MutableLiveData<>();
        ArrayAdapter<String> telematicAdapter = new ArrayAdapter<>(this.appContext,
                android.R.layout.simple_spinner_item, telematicNames);
        telematicAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        telematicAdapters.setValue(telematicAdapter);

    }

    /**
     * The passed data becomes moduleAdapters, and module names are taken in the order the
     * category-name map returns its values.
     */
    public void loadTelematicAdapter(MutableLiveData<ArrayAdapter> adapters) {
        moduleAdapters = adapters;
        FleetHelper.getCategoryPlans();
        telematicNames = (List<String>) FleetHelper.getCategoryPlans().get("Telematic");
        ArrayList<String> moduleNames = new ArrayList<>(FleetHelper.getCategoryNames().values());
        ArrayAdapter<String> moduleAdapter = new ArrayAdapter<>(appContext, android.R.layout.simple_spinner_item, moduleNames);
        moduleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        moduleAdapters.setValue(moduleAdapter);

    }

    public void setVehicle(AssetVehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void onSpinnerSelected(AdapterView<?> parent, int position) {

        if (parent.getId() == R.id.spModule) {
            // Position 0 of the module spinner is ignored, so it never changes the module or the
            // plan.
            if (position == 0) {
                return;
            }
            vehicle.setModuleSubscription(position);
            // The plan ID is derived from the module just set and the tier of the current plan.
            vehicle.setSubscriptionType(FleetHelper.getPlanId(vehicle.getModuleSubscription(), FleetHelper.getPlanTier(vehicle.getSubscriptionType())));

        } else if (parent.getId() == R.id.spSubscription) {
            // the first selection event of the subscription spinner is skipped
            if (ignoreNextSelection) {
                ignoreNextSelection = false;
                return;
            }
            // Here the spinner position is the tier: the plan is looked up from the current module
            // and that position.
            vehicle.setSubscriptionType(FleetHelper.getPlanId(vehicle.getModuleSubscription(), position));
        }
    }

    public final boolean validateField(String value, int field) {
        if (value == null || TextUtils.isEmpty(value)) {
            validationError.setValue(field);
            return false;
        }

        return true;
    }

    /**
     * The spinner position indexes clients directly, which holds because ClientsSubscriber sorts
     * the list before it builds the adapter.
     */
    public void onClientSelected(AdapterView<?> parent, View view, int pos, long id) {

        Client client = new Client();
        if (vehicle != null && clients != null && clients.getValue().size() > 0) {
            client.setClientID(clients.getValue().get(pos).getClientID());
            client.setCompanyName(clients.getValue().get(pos).getCompanyName());
            vehicle.setClient(clients.getValue().get(pos));
            // The subscription type is fetched only for a new vehicle (no ID); an edited vehicle
            // keeps its stored plan.
            if (vehicle.getVehicleID() == null) {
                User user = FleetHelper.getSavedUser(appContext);

                DisposableSingleObserver<Integer> subscriptionSubscriber = new SubscriptionSubscriber(this);
                Single<Integer> subscriptionRequest = repository.getSubscriptionType(user.getPartnerID(), client.getClientID())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

                subscriptionRequest.subscribe(subscriptionSubscriber);
                disposables.add(subscriptionSubscriber);
            }
        }
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public AssetVehicle getVehicle() {
        return vehicle;
    }

    public MutableLiveData<ArrayAdapter<Client>> getClientAdapters() {
        return clientAdapters;
    }

    /**
     * Returns the position of the client whose ID is clientID. It falls back to position 0 when
     * there is no match, no ID or no clients.
     */
    public int findClientIndex(String clientID) {
        int index = 0;
        if (clientID != null && clients != null && clients.getValue() != null && clients.getValue().size() > 0) {
            for (int i = 0; i < clients.getValue().size(); i++) {
                // The loop does not stop at a match, so with duplicate IDs the last position is
                // returned.
                if (clients.getValue().get(i).getClientID().equals(clientID)) {
                    index = i;
                }
            }
        }
        return index;

    }

    public MutableLiveData<ArrayAdapter> getDeviceTypeAdapters() {
        return deviceTypeAdapters;
    }

    public MutableLiveData<ArrayAdapter> getModuleAdapters() {
        return moduleAdapters;
    }


    public MutableLiveData<RetailwareResponse> getSaveResult() {
        return saveResult;
    }

    public MutableLiveData<ArrayAdapter> getTelematicAdapters() {
        return telematicAdapters;
    }


    public MutableLiveData<Integer> getValidationError() {
        return validationError;
    }

    public MutableLiveData<ArrayAdapter> getVehicleTypeAdapters() {
        return vehicleTypeAdapters;
    }


    @Override
    public void onCleared() {
        // This also cancels the save and update requests that ConfirmListener adds, so no
        // subscriber writes to this view model after it is cleared.
        if (disposables != null) {
            disposables.dispose();
        }
    }


}
