package app.assets.vehicle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.Configuration;
import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;
import com.oblavia.fleetrootpartner.api.model.User;

import app.network.ApiClient;
import app.remote.ApiService;

import fleet.util.FleetHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads and saves one vehicle's configuration. Results arrive on the main thread and go into
 * LiveData.
 */
public class ConfigurationViewModel extends AndroidViewModel {
    public AssetVehicle vehicle;
    public CompositeDisposable disposables = new CompositeDisposable();
    public final ApiService apiService;

    /**
     * Read once when the view model is constructed. Its partner ID is sent with both the load and
     * the save.
     */
    public User user = FleetHelper.getLoggedInUser(getApplication());
    public MutableLiveData<Configuration> configurationResult = new MutableLiveData<>();
    public MutableLiveData<RetailwareResponse> saveResult = new MutableLiveData<>();


    public ConfigurationViewModel(@NonNull Application application) {
        super(application);
        this.apiService = ApiClient.createServiceWithContext(ApiService.class, this.getApplication());
        new MutableLiveData<>();
    }

    public MutableLiveData<Configuration> getConfigurationResult() {
        return this.configurationResult;
    }

    public MutableLiveData<RetailwareResponse> getSaveResult() {
        return saveResult;
    }

    /**
     * The vehicle must have a client, since its client ID goes into the request. The callback
     * joins the disposables so it can be disposed together with the others.
     */
    public void loadConfiguration(AssetVehicle vehicle) {
        this.vehicle = vehicle;
        CompositeDisposable d = disposables;
        Single<Configuration> single = apiService.getConfiguration(this.vehicle.getClient().getClientID(), user.getPartnerID(), this.vehicle.getVehicleID()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ConfigurationLoadCallback callback = new ConfigurationLoadCallback(this);
        single.subscribe(callback);
        d.add(callback);
    }

    /**
     * Sends whatever configuration was last loaded, stamped with the user's partner ID. If nothing
     * has loaded yet, the value is null, the exception is caught and printed, and no request is
     * made.
     */
    public void saveConfiguration() {
        try {
            Configuration configuration = this.configurationResult.getValue();
            configuration.setPartnerID(user.getPartnerID());
            CompositeDisposable d = disposables;
            Single<RetailwareResponse> single = apiService.updateConfiguration(configuration).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ConfigurationSaveCallback callback = new ConfigurationSaveCallback(this);
            single.subscribe(callback);
            d.add(callback);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
