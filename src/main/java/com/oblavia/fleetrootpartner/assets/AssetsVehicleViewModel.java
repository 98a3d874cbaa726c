/*
 * Backs a vehicle asset view. Each resume fetches the partner's clients, and picking a client in
 * the spinner fetches that client's vehicles. RxJava pipelines then filter, count and collect
 * vehicles, with results exposed as LiveData. Bottom-navigation items set selectedStatus from 0 to
 * 4 and rerun the list and count pipelines. Network subscriptions go into one CompositeDisposable
 * that onCleared disposes. Per-status counts sit in a static array shared by every instance.
 */
package com.oblavia.fleetrootpartner.assets;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import fleet.util.FleetHelper;
import app.assets.vehicle.StatusCountCallback;
import app.assets.vehicle.TrackingStatusFilter;
import app.assets.vehicle.StatusUpdateCallback;
import app.assets.vehicle.VehicleCollector;
import app.assets.vehicle.VehicleCountCallback;
import app.assets.vehicle.VehicleFilter;
import app.assets.vehicle.ClientsLoadCallback;
import app.assets.vehicle.VehiclesLoadCallback;
import app.assets.vehicle.VehicleListSource;
import app.assets.vehicle.VehicleSpinnerAdapter;
import app.assets.vehicle.VehicleStatusFilter;
import app.network.ApiClient;
import app.remote.ApiService;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.Partner;
import com.oblavia.fleetrootpartner.api.model.User;
import com.oblavia.fleetrootpartner.api.model.VehicleAuditTrail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AssetsVehicleViewModel extends AndroidViewModel implements LifecycleObserver, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * loadVehicles stores the total vehicle count in index 0, and indexes 1 to 4 go to
     * StatusCountCallback with each status pipeline. Because the array is static, one copy serves
     * every instance and outlives any single view model.
     */
    public static int[] statusCounts = new int[5];
    public Context context;
    public ApiService api;
    public MutableLiveData<Integer> viewMode = new MutableLiveData<>();
    public MutableLiveData<List<Client>> clients;
    public MutableLiveData<String> searchKeyword;
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<List<AssetVehicle>> vehicles;
    public MutableLiveData<List<AssetVehicle>> filteredVehicles;
    public MutableLiveData<Integer> selectedStatusLive;
    public MutableLiveData<int[]> statusCountsLive;
    public MutableLiveData<String> clientSelection = new MutableLiveData<>();
    public MutableLiveData<ArrayAdapter<Client>> clientAdapter = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<VehicleSpinnerAdapter> spinnerAdapter = new MutableLiveData<>();
    public MutableLiveData<Integer> vehicleCount = new MutableLiveData<>();
    public MutableLiveData<Integer> totalCount = new MutableLiveData<>();
    /**
     * Set from the bottom navigation: 0 all, 1 running, 2 idling, 3 stopped, 4 disconnected, as
     * mapped in onNavigationItemSelected.
     */
    public int selectedStatus = 0;
    /**
     * Stays null until onClientSelected picks a client, and is passed as is to getVehicles.
     */
    public String selectedClientId;
    public MutableLiveData<String> message = new MutableLiveData<>();

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Reacts only to the spinner with id search_spinner, and ignores a position past the end of
     * the client list or a list not yet loaded. Otherwise it records the client ID, publishes it
     * and reloads that client's vehicles.
     */
    public void onClientSelected(View view, int position) {
        if (view.getId() == R.id.search_spinner) {
            if (clients.getValue() != null && clients.getValue().size() > position) {
                selectedClientId = clients.getValue().get(position).getClientID();
                clientSelection.setValue(selectedClientId);
                loadAssetsForClient();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Starts from the current status, so a menu item outside the five cases leaves it
        // unchanged.
        int status = selectedStatus;
        switch (menuItem.getItemId()) {
            case R.id.nav_all:
                status = 0;
                break;
            case R.id.nav_running:
                status = 1;
                break;
            case R.id.nav_idling:
                status = 2;
                break;
            case R.id.nav_stopped:
                status = 3;
                break;
            case R.id.nav_disconnected:
                status = 4;
                break;
        }
        // Both the plain field and the LiveData are updated so that either one gives the same
        // status before the list and the counts for statuses 1 and 2 are rebuilt.
        selectedStatus = status;
        selectedStatusLive.setValue(status);
        refreshList();
        loadStatusCount(1);
        loadStatusCount(2);
        return true;
    }

    /**
     * Emits the given vehicles through VehicleListSource, which also receives this view model.
     * RxJava honours the subscribeOn nearest the source, so the further subscribeOn calls in
     * callers add nothing; all of them name io.
     */
    public final Observable<AssetVehicle> createVehicleObservable(List<AssetVehicle> input) {
        return Observable.create(new VehicleListSource(this, input))
                .subscribeOn(Schedulers.io());
    }

    @SuppressLint("CheckResult")
    public final void refreshList() {
        // Each call hands a new list to VehicleCollector, so each refresh collects into fresh
        // storage.
        ArrayList<AssetVehicle> output = new ArrayList<>();
        createVehicleObservable(filteredVehicles.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new VehicleFilter(this))
                .subscribe(new VehicleCollector(this, output));
    }

    /**
     * assetVehicles must not be null, because its size is read first. Example: 12 vehicles set
     * statusCounts[0] to 12 before the four status counts come back.
     */
    public final void loadVehicles(List<AssetVehicle> assetVehicles) {
        // index 0 holds the total number of vehicles
        statusCounts[0] = assetVehicles.size();

        // Runs one counting pipeline for each status 1 to 4 over the full assetVehicles list, not
        // over filteredVehicles; count emits one number, which StatusCountCallback receives with
        // its status index.
        for (int i = 1; i <= 4; i++) {
            createVehicleObservable(assetVehicles)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new TrackingStatusFilter(this, i))
                    .count()
                    .subscribe(new StatusCountCallback(this, i));
        }

        // The list and the counts for statuses 1 and 2 are then rebuilt from filteredVehicles, not
        // from the list passed in.
        refreshList();
        loadStatusCount(1);
        loadStatusCount(2);
    }

    public final void loadAssetsForClient() {
        // The flag and both counters are reset before any check, whether or not a saved user is
        // found.
        loading.setValue(true);
        totalCount.setValue(0);
        vehicleCount.setValue(0);

        User user = FleetHelper.getSavedUser(context);
        // The request is made only when a saved user exists; it sends the user's partner ID, the
        // literal 0 and selectedClientId.
        if (user != null) {
            VehiclesLoadCallback callback = new VehiclesLoadCallback(this);
            api.getVehicles(user.getPartnerID(), 0, selectedClientId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
            // Adding the callback lets onCleared cancel the request if the view model goes away
            // first, so the callback must be a Disposable.
            disposables.add(callback);
        }
    }

    /**
     * Runs on ON_RESUME only once this object is registered as an observer of a Lifecycle. It
     * requires a saved user, since that user's partner ID is read directly.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        User user = FleetHelper.getSavedUser(context);
        Client client = new Client();
        Partner partner = new Partner();
        partner.setPartnerID(user.getPartnerID());
        client.setPartner(partner);

        // The request body is a Client whose only filled part is a Partner with the partner ID,
        // turned into JSON text by Gson.
        Gson gson = new Gson();
        String body = gson.toJson(client);

        ClientsLoadCallback callback = new ClientsLoadCallback(this);
        api.getClients(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
        disposables.add(callback);
    }

    /**
     * Counts the vehicles in filteredVehicles that VehicleStatusFilter accepts for this status,
     * and hands the total with the status to VehicleCountCallback. This subscription is not added
     * to disposables.
     */
    @SuppressLint("CheckResult")
    public final void loadStatusCount(int status) {
        createVehicleObservable(filteredVehicles.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new VehicleStatusFilter(this, status))
                .count()
                .subscribe(new VehicleCountCallback(this, status));
    }

    /**
     * Fields with initialisers, such as totalCount and vehicleCount, already exist when this body
     * runs, so their setValue calls here work. searchKeyword starts empty, and selectedStatusLive
     * starts with no value.
     */
    public AssetsVehicleViewModel(Application application) {
        super(application);

        statusCountsLive = new MutableLiveData<>();
        context = application;
        api = ApiClient.createServiceWithContext(ApiService.class, application);
        clients = new MutableLiveData<>();
        vehicles = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        searchKeyword = new MutableLiveData<>();
        filteredVehicles = new MutableLiveData<>();
        totalCount.setValue(0);
        vehicleCount.setValue(0);
        viewMode.setValue(1);
        selectedStatusLive = new MutableLiveData<>();
        searchKeyword.setValue("");
    }

    /**
     * Any value other than 1 maps to 1: current 1 gives 2, current 2 gives 1, and current 7 also
     * gives 1. The list is then rebuilt.
     */
    public void toggleViewMode(int current) {
        int next = 1;
        if (current == 1) {
            next = 2;
        }

        viewMode.setValue(next);
        refreshList();
    }

    /**
     * Only publishes the value; unlike onClientSelected, it neither changes selectedClientId nor
     * reloads vehicles.
     */
    public void setClientFilter(String clientFilter) {
        clientSelection.setValue(clientFilter);
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword.setValue(searchKeyword);
        if (filteredVehicles != null) {
            refreshList();
        }
    }

    /**
     * The position of the client with this ID. Returns 0 for null input, an empty list or no
     * match, so 0 also means "not found". A null client ID in the list throws NullPointerException.
     */
    public int findClientIndex(String clientId) {
        int index = 0;
        if (clientId != null && clients != null && clients.getValue() != null && clients.getValue().size() > 0) {
            // The loop keeps going after a match, so with duplicate IDs the last one wins: IDs [A,
            // B, A] searched for A give 2.
            for (int i = 0; i < clients.getValue().size(); i++) {
                if (clients.getValue().get(i).getClientID().equals(clientId)) {
                    index = i;
                }
            }
        }
        return index;
    }

    public void saveAuditTrail(VehicleAuditTrail auditTrail) {
        // The callback receives both this view model and the entry, and is kept in disposables
        // like the other network calls.
        StatusUpdateCallback callback = new StatusUpdateCallback(this, auditTrail);
        api.createVehicleAuditTrail(auditTrail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
        disposables.add(callback);
    }

    public MutableLiveData<List<AssetVehicle>> getVehicles() {
        return vehicles;
    }

    public MutableLiveData<Integer> getViewMode() {
        return viewMode;
    }

    public MutableLiveData<Integer> getVehicleCount() {
        return vehicleCount;
    }

    public MutableLiveData<Integer> getTotalCount() {
        return totalCount;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<ArrayAdapter<Client>> getClientAdapter() {
        return clientAdapter;
    }

    public MutableLiveData<String> getClientSelection() {
        return clientSelection;
    }

    public MutableLiveData<int[]> getStatusCountsLive() {
        return statusCountsLive;
    }

    public MutableLiveData<VehicleSpinnerAdapter> getSpinnerAdapter() {
        return spinnerAdapter;
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }

    public MutableLiveData<Integer> getSelectedStatusLive() {
        return selectedStatusLive;
    }

    @Override
    public void onCleared() {
        // Disposing cancels each request callback still pending; anything added to the container
        // after this is disposed at once.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * These static helpers give outside code direct access to fields and calls. Most return a raw
     * MutableLiveData, so callers must cast the values themselves.
     */
    public static MutableLiveData peekVehicles(AssetsVehicleViewModel model) {
        return model.vehicles;
    }

    public static void bindNavigation(BottomNavigationView view, BottomNavigationView.OnNavigationItemSelectedListener listener) {
        view.setOnNavigationItemSelectedListener(listener);
    }

    /**
     * The raw list must hold AssetVehicle elements, because the compiler no longer checks this.
     */
    public static void loadVehiclesFor(AssetsVehicleViewModel model, List list) {
        model.loadVehicles(list);
    }

    public static MutableLiveData peekFilteredVehicles(AssetsVehicleViewModel model) {
        return model.filteredVehicles;
    }

    public static MutableLiveData peekClientAdapter(AssetsVehicleViewModel model) {
        return model.clientAdapter;
    }

    public static MutableLiveData peekClients(AssetsVehicleViewModel model) {
        return model.clients;
    }

    /**
     * Returns the shared array itself, so a caller's writes change the counts every instance sees.
     */
    public static int[] getStatusCounts() {
        return statusCounts;
    }

    public static MutableLiveData<Integer> peekViewMode(AssetsVehicleViewModel model) {
        return model.viewMode;
    }

    public static MutableLiveData<String> peekSearchKeyword(AssetsVehicleViewModel model) {
        return model.searchKeyword;
    }

    public static MutableLiveData peekMessage(AssetsVehicleViewModel model) {
        return model.message;
    }

    public static void refreshAssets(AssetsVehicleViewModel model) {
        model.loadAssetsForClient();
    }

    public static MutableLiveData peekLoading(AssetsVehicleViewModel model) {
        return model.loading;
    }

    public static MutableLiveData peekStatusCounts(AssetsVehicleViewModel model) {
        return model.statusCountsLive;
    }

    public static MutableLiveData peekVehicleCount(AssetsVehicleViewModel model) {
        return model.vehicleCount;
    }

    public static MutableLiveData peekTotalCount(AssetsVehicleViewModel model) {
        return model.totalCount;
    }

    public static int peekSelectedStatus(AssetsVehicleViewModel model) {
        return model.selectedStatus;
    }

    public static Context peekContext(AssetsVehicleViewModel model) {
        return model.context;
    }
}
