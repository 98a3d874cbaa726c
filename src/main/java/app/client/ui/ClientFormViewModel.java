/*
 * Holds the state of the client create/edit form: the Client being edited, spinner adapters,
 * salesman and time-zone lists, and LiveData for errors and loading. The constructor requests the
 * partner's salesmen, and init builds the module and subscription adapters and requests time
 * zones. onItemSelected writes spinner choices into client. saveClient validates a Client, stamps
 * its partner and creation time, then updates or creates it depending on whether it has an ID.
 * Requests are added to disposables, which onCleared disposes.
 */
package app.client.ui;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.network.ApiClient;
import app.remote.ApiService;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Attachment;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.Partner;
import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;
import com.oblavia.fleetrootpartner.api.model.Salesman;
import com.oblavia.fleetrootpartner.api.model.TimeZoneFormat;
import com.oblavia.fleetrootpartner.api.model.User;

import com.google.gson.Gson;
import fleet.util.FleetHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ClientFormViewModel extends AndroidViewModel {

    /**
     * Read once at construction; its partner ID is used to scope the salesman and client requests.
     */
    public final User user;
    @NonNull

    public MutableLiveData<Client> clientLive;
    /**
     * Read by getTimeZoneText and findTimeZoneIndex, where a list index stands for a spinner
     * position.
     */
    public List<TimeZoneFormat> timeZones = new ArrayList<>();
    public Context context;
    public Client client = new Client();
    public ApiService api;
    public CompositeDisposable disposables= new CompositeDisposable();
    public MutableLiveData<ArrayAdapter> moduleAdapter;
    public MutableLiveData<Boolean> saveState= new MutableLiveData<>();
    public MutableLiveData<RetailwareResponse> response= new MutableLiveData<>();
    public MutableLiveData<ArrayAdapter> salesmanAdapter;
    public MutableLiveData<ArrayAdapter> subscriptionAdapter;
    public MutableLiveData<ArrayAdapter> timeZoneAdapter;
    public MutableLiveData<Integer> errorLive;
    public MutableLiveData<Boolean> loading= new MutableLiveData<>();
    /**
     * onItemSelected indexes this list by the salesman spinner position, so its order has to match
     * that spinner's items.
     */
    public List<Salesman> salesmen;
    /**
     * Filled by loadSpinnerData; init reads the Telematic entry from it.
     */
    public TreeMap<String, List<String>> categoryPlans;
    /**
     * The first selection event from the subscription spinner leaves the plan unchanged; later
     * events recompute it.
     */
    public boolean skipFirstSelection = true;

    /**
     * After setting up the LiveData holders, it asks for the salesmen of the saved user's partner.
     * The request sends, as JSON, a Salesman that carries only that partner. The result is handled
     * on the main thread by SalesmanListObserver.
     */
    public ClientFormViewModel(@NonNull Application application) {
        super(application);
        context = application;
        user = FleetHelper.getSavedUser(context);
        salesmen = new ArrayList<>();
        moduleAdapter = new MutableLiveData<>();

        clientLive = new MutableLiveData<>();
        salesmanAdapter = new MutableLiveData<>();
        subscriptionAdapter = new MutableLiveData<>();
        timeZoneAdapter = new MutableLiveData<>();
        errorLive = new MutableLiveData<>();
        api = ApiClient.createServiceWithContext(ApiService.class, context);
        Salesman salesman = new Salesman();
        Partner partner = new Partner();
        partner.setPartnerID(user.getPartnerID());
        salesman.setPartner(partner);
        String json = new Gson().toJson(salesman);
        disposables.add(api.getSalesmen(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SalesmanListObserver(this)));

    }
    /**
     * Codes posted to errorLive are 1 for company name, 2 for first name, 3 for email and 4 for
     * mobile. For example, a client with a company and first name but no email posts 3, and its
     * mobile is never checked.
     */
    public void saveClient(Client client) {
        // stops at the first empty field, which is the one reported
        if (validateField(client.getCompanyName(), 1) && validateField(client.getFirstName(), 2)
                && validateField(client.getEmailID(), 3) && validateField(client.getMobileNo(), 4)) {
            Partner partner = new Partner();
            // A subscription of 0 is sent as 1.
            if (client.getSubscription() == 0) {
                client.setSubscription(1);
            }
            User user = FleetHelper.getSavedUser(context);
            partner.setPartnerID( user.getPartnerID());
            client.setPartner(partner);
            // Stamps local time with no zone. Locale.US keeps the digits ASCII whatever the device
            // language is.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String date = dateFormat.format(System.currentTimeMillis());
            client.setCreatedOn(date);
            // A client with an ID is updated, and its previous email is set equal to its current
            // email. A client without one is created with user status 1.
            if (client.getClientID() != null) {
                client.setPreviousEmail(client.getEmailID());
                client.setLogoAttachment(new Attachment());
                loading.setValue(true);
                disposables.add(api.updateClient(client)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ClientUpdateObserver(this)));
            } else {
                client.setUserStatus(1);
                client.setLogoAttachment(new Attachment());
                loading.setValue(true);
                disposables.add(api.createClient(client)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ClientCreateObserver(this)));
            }
        }
    }

    /**
     * Unless forceLoadClient is true, a client that has an ID is fetched again by ClientId and
     * PartnerId, and ClientLoadObserver gets the result. A client with no ID, or any client when
     * forced, is published to clientLive as it was given.
     */
    public void setClient(Client client, boolean forceLoadClient) {
        this.client = client;
        if (this.client.getClientID() != null && !forceLoadClient) {
            Map<String, Object> map = new HashMap<>();
            map.put("ClientId", this.client.getClientID());
            map.put("PartnerId", user.getPartnerID());
            String json = new Gson().toJson(map);

            disposables.add(api.getClient(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ClientLoadObserver(this)));
        } else {
            clientLive.setValue(client);
        }
    }

    /**
     * loadSpinnerData must run first because it fills categoryPlans, which the next line reads.
     * The subscription spinner starts with the Telematic plans.
     */
    public void init(Context context) {
        this.context = context;
        loadSpinnerData();
        List<String> telematicList = categoryPlans.get("Telematic");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>
                (context, android.R.layout.simple_spinner_item, telematicList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subscriptionAdapter.setValue(dataAdapter);
        loading.setValue(true);
        disposables.add(api.getTimeZones()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new TimeZonesLoadObserver(this)));

    }

   /**
    * Returns "none" when the list is null or the index is past its end.
    */
   public String getTimeZoneText(int index){
        if(timeZones!=null && index < timeZones.size()){
            return  timeZones.get(index).getText();
        }
       return  "none";
    }

    /**
     * Module position 0 is ignored. Any other position becomes the module, and the plan is
     * recomputed by getPlanId from that module and the getPlanTier of the current subscription.
     */
    public void onItemSelected(AdapterView<?> parent,int position) {
        if (parent.getId() == R.id.spModule) {
            if (position == 0) {
                return;
            }
             client.setModuleSubscription(position);
            client.setSubscription( FleetHelper.getPlanId(client.getModuleSubscription(),FleetHelper.getPlanTier(client.getSubscription())));
            }
        else if (parent.getId() == R.id.spSubscription) {
            if (skipFirstSelection) {
                skipFirstSelection = false;
            } else {
                // Here the subscription spinner position is passed as the tier, together with the
                // current module.
                client.setSubscription( FleetHelper.getPlanId(client.getModuleSubscription(),position));
            }
        }
        else if (parent.getId() == R.id.spSalesman) {
             client.setSalesman(salesmen.get(position));
         }
    }

    /**
     * TextUtils.isEmpty treats null as empty too. On failure the field code is posted before false
     * is returned.
     */
    public final boolean validateField(String value, int field) {
        if (value != null && !TextUtils.isEmpty(value)) {
            return true;
        }
        errorLive.setValue(field);
        return false;
    }

    /**
     * Returns the first time zone whose text occurs inside value; if entries 2 and 5 both match,
     * the result is 2. A null input, a null list or no match all give 0, which looks the same as a
     * match on the first entry.
     */
    public int findTimeZoneIndex(String value) {

        if (timeZones==null || value == null) {
            return 0;
        }

        for (int i = 0; i < timeZones.size(); i++) {
            if (value.contains(timeZones.get(i).getText())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The loop does not stop at a match, so the last salesman whose ID contains value wins. No
     * match, or null or empty input, gives 0.
     */
    public int findSalesmanIndex(String value) {

        if (value == null || salesmen == null || salesmen.size() <= 0) {
            return 0;
        }
        int index = 0;
        for (int i = 0; i < salesmen.size(); i++) {
            if (salesmen.get(i).getSalesmanID().contains(value)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Disposes every pending request so that no observer runs after the view model is cleared.
     */
    @Override
    public void onCleared() {
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = null;
    }

    /**
     * These static accessors expose response, save state and the current client to code that holds
     * the view model.
     */
    public static MutableLiveData<RetailwareResponse> responseOf(ClientFormViewModel clientFormViewModel)
    {
        return clientFormViewModel.response;
    }

    public static MutableLiveData<Boolean> saveStateOf(ClientFormViewModel clientFormViewModel)
    {
        return clientFormViewModel.saveState;
    }

    public static Client clientOf(ClientFormViewModel clientFormViewModel)
    {
        return clientFormViewModel.client;
    }

    public MutableLiveData<Client> getClientLive() {
        return clientLive;
    }

    public MutableLiveData<Boolean> getSaveStateLive() {
        return saveState;
    }

    public MutableLiveData<ArrayAdapter> getModuleAdapter() {
        return moduleAdapter;
    }

    public MutableLiveData<RetailwareResponse> getResponseLive() {
        return response;
    }

    public MutableLiveData<ArrayAdapter> getSalesmanAdapter() {
        return salesmanAdapter;
    }


    public MutableLiveData<ArrayAdapter> getSubscriptionAdapter() {
        return subscriptionAdapter;
    }

    public MutableLiveData<ArrayAdapter> getTimeZoneAdapter() {
        return timeZoneAdapter;
    }

    public MutableLiveData<Integer> getErrorLive() {
        return errorLive;
    }

    /**
     * The module adapter lists the category names in the order FleetHelper.getCategoryNames
     * returns them. The spinner position equals the list index, and onItemSelected stores it as
     * the module.
     */
    public void loadSpinnerData(){
        categoryPlans = FleetHelper.getCategoryPlans();
        List<String> list = new ArrayList<>(FleetHelper.getCategoryNames().values());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>
                        (context, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        moduleAdapter.setValue(dataAdapter);

    }
}
