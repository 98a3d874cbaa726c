/*
 * A view model that, on each resume of the lifecycle it observes, requests the dashboard summary
 * and the partner success rate for the saved user. Results go to PartnerSummaryObserver and
 * VehicleCountObserver, both built with this view model. It exposes summaryData, countData and
 * loadingData to the screen. Both requests run on new threads and return on the main thread, and
 * onCleared cancels them.
 */
package com.oblavia.fleetrootpartner.dashboard;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.oblavia.fleetrootpartner.api.model.PartnerSummary;
import com.oblavia.fleetrootpartner.api.model.User;

import app.dashboard.ui.PartnerSummaryObserver;
import app.dashboard.ui.VehicleCountObserver;
import app.network.ApiClient;
import app.network.ApiConstants;
import app.remote.ApiService;

import fleet.util.FleetHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * View model class to observe lifecycle event of dashboard activity and
 * provides dashboard elements data
 *  @see ApiService#getDashboardSummary(String, String)
 *  @see ApiService#getPartnerSuccessRate(String)
 * */
public class DashboardViewModel extends AndroidViewModel implements LifecycleObserver {
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<PartnerSummary> summaryData;
    public MutableLiveData<Integer> countData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingData;
    public ApiService apiService;
    public Context context;

    public DashboardViewModel(Application application) {
        super(application);
        // The application context is stored so getSavedUser can be called on each resume;
        // setContext can replace it.
        this.context = application;
        loadingData = new MutableLiveData<>();
        apiService = ApiClient.createServiceWithContext(ApiService.class, application);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Set on every resume before either request starts, while there is a user to load for.
        // setValue must run on the main thread.
        loadingData.setValue(FleetHelper.getSavedUser(context) != null);

        // load summary data
        User user = FleetHelper.getSavedUser(context);
        if (user != null) {
            // Passes the partner ID together with ApiConstants.EMPTY_UUID as the second argument.
            disposables.add(apiService.getDashboardSummary(user.getPartnerID(), ApiConstants.EMPTY_UUID)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new PartnerSummaryObserver(this)));
        }

        // load vehicle count
        User u = FleetHelper.getSavedUser(context);
        if (u != null) {
            // Each resume adds fresh requests, so repeated resumes can leave earlier ones still
            // pending.
            disposables.add(apiService.getPartnerSuccessRate(u.getPartnerID())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new VehicleCountObserver(this)));
        }
    }

    @Override
    public void onCleared() {
        if (disposables != null) {
            // clear cancels the pending requests but, unlike dispose, leaves the container able to
            // accept new ones.
            disposables.clear();
        }
    }

    public MutableLiveData<Integer> getCountLiveData() {
        return countData;
    }

    public MutableLiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public MutableLiveData<PartnerSummary> getSummaryData() {
        // Created on first access and shared by every later caller.
        if (summaryData == null) {
            summaryData = new MutableLiveData<>();
        }
        return summaryData;
    }

    public void setContext(Context context) {
        // Replaces the context that later resumes use to read the saved user.
        this.context = context;
    }
}
