/*
 * An Android view model that holds the client screen's state in LiveData fields and starts RxJava
 * requests through ApiService. Each request subscribes on a new thread, delivers on the main
 * thread, and hands its result to an observer class built with this view model. Whenever the mode
 * toggles or the search query changes, loadClients rebuilds the filtered list. Lifecycle callbacks
 * fetch the partner's clients on resume and clear the portal setting on stop. Requests added to
 * disposables are disposed in onCleared.
 */
package com.oblavia.fleetrootpartner.client;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.ClientPortalSetting;
import com.oblavia.fleetrootpartner.api.model.Partner;
import com.oblavia.fleetrootpartner.api.model.User;

import app.client.ui.ClientListObserver;
import app.client.ui.FilteredClientsObserver;
import app.client.ui.ClientPortalSettingObserver;
import app.client.ui.ClientDatasetObserver;
import app.client.ui.ClientSource;
import app.client.ui.ClientStatusFilter;
import app.client.ui.ClientStatusUpdateObserver;
import app.client.ui.ClientTextObserver;
import app.network.ApiClient;
import app.remote.ApiService;

import com.google.gson.Gson;
import fleet.util.FleetHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClientViewModel extends AndroidViewModel implements LifecycleObserver {

    public final User user;
    public ApiService repository;
    public MutableLiveData<List<Client>> clientsData;
    public MutableLiveData<Integer> modeState = new MutableLiveData<>();
    public MutableLiveData<String> messageData = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Only pendingClients is created here; clients stays null until loadClients assigns it a fresh
     * list.
     */
    public List<Client> clients, pendingClients = new ArrayList<>();
    public MutableLiveData<Integer> countData = new MutableLiveData<>();
    public MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public MutableLiveData<ClientPortalSetting> portalSettingData = new MutableLiveData<>();
    public MutableLiveData<String> statusData = new MutableLiveData<>();

    public ClientViewModel(Application application) {
        super(application);
        repository = ApiClient.createServiceWithContext(ApiService.class, application);
        // setValue needs the main thread, so the view model must be constructed there. The mode
        // starts at 1 and the query starts empty.
        modeState.setValue(1);
        searchQuery.setValue("");
        user = FleetHelper.getSavedUser(application);
    }

    public void toggleMode(int currentMode) {
        // A current mode of 1 becomes 2; any other value, such as 2 or 5, becomes 1.
        modeState.setValue(currentMode == 1 ? 2 : 1);
        loadClients();
    }

    @Override
    public void onCleared() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void setSearchQuery(String query) {
        searchQuery.setValue(query);
        // Trigger reload
        loadClients();
    }

    public void loadPortalSetting(String clientID) {
        disposables.add(repository.getClientPortalSetting(clientID)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ClientPortalSettingObserver(this)));
    }

    public void loadPartnerCode() {
        disposables.add(repository.getPartnerRemoteLogin(user.getPartnerID())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ClientTextObserver(this)));
    }

    public void saveClient(Client client) {
        // The whole client is serialised with Gson and sent as the request key, and the same
        // object is handed to the observer.
        String key = new Gson().toJson(client);
        disposables.add(repository.updateClientStatus(key)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ClientStatusUpdateObserver(this, client)));
    }

    public MutableLiveData<Integer> getModeState() {
        return modeState;
    }

    public MutableLiveData<Integer> getCountData() {
        return countData;
    }

    public MutableLiveData<String> getStatusData() {
        return statusData;
    }

    public MutableLiveData<ClientPortalSetting> getPortalSettingData() {
        return portalSettingData;
    }

    public MutableLiveData<List<Client>> getClientsData() {
        // Created on first access, so every caller after that shares the same instance.
        if (clientsData == null) {
            clientsData = new MutableLiveData<>();
        }
        return clientsData;
    }

    public MutableLiveData<String> getMessageData() {
        return messageData;
    }

    @SuppressLint("CheckResult")
    public final void loadClients() {
        // Replacing the list means each reload starts from empty rather than adding to the
        // previous results.
        clients = new ArrayList<>();
        // The filter comes after observeOn, so ClientStatusFilter runs on the main thread.
        Observable.create(new ClientSource(this))
                .subscribeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new ClientStatusFilter(this))
                .subscribe(new FilteredClientsObserver(this));

    }

    public void savePortalSetting(ClientPortalSetting portalSetting) {
        disposables.add(repository.updateDashboardColumns(portalSetting)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ClientDatasetObserver(this)));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        fetchPartnerClients();
    }

    /**
     * The request key is a Client whose only filled-in field is a Partner carrying the saved
     * user's partner ID, serialised to JSON.
     */
    public final void fetchPartnerClients() {
        // fetch clients
        Client client = new Client();
        Partner partner = new Partner();
        partner.setPartnerID(user.getPartnerID());
        client.setPartner(partner);
        String key = new Gson().toJson(client);
        disposables.add(repository.getClients(key)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ClientListObserver(this)));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // postValue may be called from any thread and applies the null on the main thread later,
        // so observers see no setting after the screen stops.
        portalSettingData.postValue(null);
    }
}
