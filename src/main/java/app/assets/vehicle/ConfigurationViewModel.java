/*
 * Holds one vehicle's device configuration for the configuration screen and exchanges it with the
 * API. loadConfiguration fetches it on an IO thread, and its callback posts it into
 * configurationResult. The static setters edit that same object in place, and saveConfiguration
 * sends it back, with the reply arriving in saveResult. Each request's observer goes into one
 * CompositeDisposable, which is cleared with the view model.
 */
package app.assets.vehicle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.CommonFields;
import com.oblavia.fleetrootpartner.api.model.Configuration;
import com.oblavia.fleetrootpartner.api.model.DigitalInputSetting;
import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;
import com.oblavia.fleetrootpartner.api.model.User;

import app.network.ApiClient;
import app.remote.ApiService;

import fleet.util.FleetHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ConfigurationViewModel extends AndroidViewModel {
    public AssetVehicle vehicle;
    public CompositeDisposable disposables = new CompositeDisposable();
    public final ApiService apiService;

    /**
     * Field initializers run after super(application), so getApplication() already works here. The
     * saved user is read once, and its partner ID goes into every load and save.
     */
    public User user = FleetHelper.getSavedUser(getApplication());
    public MutableLiveData<Configuration> configurationResult = new MutableLiveData<>();
    public MutableLiveData<RetailwareResponse> saveResult = new MutableLiveData<>();


    public ConfigurationViewModel(@NonNull Application application) {
        super(application);
        this.apiService = ApiClient.createServiceWithContext(ApiService.class, this.getApplication());
    }

    @Override
    protected void onCleared() {
        // Disposes pending load and save observers so their callbacks do not run after the view
        // model is cleared.
        disposables.clear();
        super.onCleared();
    }

    /**
     * The getters hand out the mutable LiveData itself, so callers can set values as well as
     * observe them.
     */
    public MutableLiveData<Configuration> getConfigurationResult() {
        return this.configurationResult;
    }

    public MutableLiveData<RetailwareResponse> getSaveResult() {
        return saveResult;
    }

    public void loadConfiguration(AssetVehicle vehicle) {
        this.vehicle = vehicle;
        // The request runs on the IO scheduler and delivers on the main thread. The vehicle must
        // carry a client, since its client ID is sent along with the user's partner ID and the
        // vehicle ID.
        Single<Configuration> single = apiService.getConfiguration(this.vehicle.getClient().getClientID(), user.getPartnerID(), this.vehicle.getVehicleID()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ConfigurationLoadCallback callback = new ConfigurationLoadCallback(this);
        // The callback is itself the disposable; adding it lets onCleared cancel an unfinished
        // request.
        single.subscribe(callback);
        disposables.add(callback);
    }

    public void saveConfiguration() {
        try {
            // Saving sends the very object the setters edited, stamped with the user's partner ID.
            // If nothing has loaded yet, the null value throws inside the try, the exception is
            // only printed and no request is sent.
            Configuration configuration = this.configurationResult.getValue();
            configuration.setPartnerID(user.getPartnerID());
            Single<RetailwareResponse> single = apiService.updateConfiguration(configuration).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ConfigurationSaveCallback callback = new ConfigurationSaveCallback(this);
            single.subscribe(callback);
            disposables.add(callback);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each of these setters writes one field of the loaded configuration, stores the value as
     * given with no range check, and does nothing while no configuration is loaded.
     */
    public static void setDigitalInput1(ConfigurationViewModel viewModel, int value) {
        Configuration configuration = currentConfiguration(viewModel);
        if (configuration != null) configuration.setDigitalInput1(value);
    }

    public static void setDigitalInput2(ConfigurationViewModel viewModel, int value) {
        Configuration configuration = currentConfiguration(viewModel);
        if (configuration != null) configuration.setDigitalInput2(value);
    }

    public static void setDigitalInput3(ConfigurationViewModel viewModel, int value) {
        Configuration configuration = currentConfiguration(viewModel);
        if (configuration != null) configuration.setDigitalInput3(value);
    }

    public static void setDigitalInput4(ConfigurationViewModel viewModel, int value) {
        Configuration configuration = currentConfiguration(viewModel);
        if (configuration != null) configuration.setDigitalInput4(value);
    }

    /**
     * The name setters change the display name of one of the four digital inputs. They are skipped
     * when the configuration or its digital input setting is absent.
     */
    public static void setDigitalInput1Name(ConfigurationViewModel viewModel, String name) {
        CommonFields input = digitalInput(viewModel, 1);
        if (input != null) input.setDisplayName(name);
    }

    public static void setDigitalInput2Name(ConfigurationViewModel viewModel, String name) {
        CommonFields input = digitalInput(viewModel, 2);
        if (input != null) input.setDisplayName(name);
    }

    public static void setDigitalInput3Name(ConfigurationViewModel viewModel, String name) {
        CommonFields input = digitalInput(viewModel, 3);
        if (input != null) input.setDisplayName(name);
    }

    public static void setDigitalInput4Name(ConfigurationViewModel viewModel, String name) {
        CommonFields input = digitalInput(viewModel, 4);
        if (input != null) input.setDisplayName(name);
    }

    public static void setAnalogInput1(ConfigurationViewModel viewModel, int value) {
        Configuration configuration = currentConfiguration(viewModel);
        if (configuration != null) configuration.setAnalogInput1(value);
    }

    public static void setAnalogInput2(ConfigurationViewModel viewModel, int value) {
        Configuration configuration = currentConfiguration(viewModel);
        if (configuration != null) configuration.setAnalogInput2(value);
    }

    public static void setIgnitionSource(ConfigurationViewModel viewModel, int value) {
        Configuration configuration = currentConfiguration(viewModel);
        if (configuration != null) configuration.setIgnitionSource(value);
    }

    public static void setTemperatureSource(ConfigurationViewModel viewModel, int value) {
        Configuration configuration = currentConfiguration(viewModel);
        if (configuration != null) configuration.setTemperatureSource(value);
    }

    public static void setDistanceSource(ConfigurationViewModel viewModel, int value) {
        Configuration configuration = currentConfiguration(viewModel);
        if (configuration != null) configuration.setDistanceCalculationSource(value);
    }

    public static void setMovementSource(ConfigurationViewModel viewModel, int value) {
        Configuration configuration = currentConfiguration(viewModel);
        if (configuration != null) configuration.setMovementSource(value);
    }

    public static void setFuelSensor(ConfigurationViewModel viewModel, int value) {
        Configuration configuration = currentConfiguration(viewModel);
        if (configuration != null) configuration.setFuelSensorType(value);
    }

    /**
     * Capacity is kept as the entered text, unlike the variation below, which is parsed.
     */
    public static void setFuelCapacity(ConfigurationViewModel viewModel, String value) {
        Configuration configuration = currentConfiguration(viewModel);
        if (configuration != null) configuration.setFuelTankCapacity(value);
    }

    /**
     * An empty field stores 0, as FuelVariationUpdate does; text that is no int, such as a number
     * too long for one, keeps the stored value.
     */
    public static void setFuelVariation(ConfigurationViewModel viewModel, String value) {
        Configuration configuration = currentConfiguration(viewModel);
        try {
            // "12" stores 12 and "-3" stores -3, and null counts as empty. With no configuration
            // the argument is never evaluated, so nothing is parsed.
            if (configuration != null) configuration.setFuelVariationInLit(value == null || value.isEmpty() ? 0 : Integer.parseInt(value));
        } catch (NumberFormatException e) {
        }
    }

    /**
     * The loaded configuration, or null while there is no view model or nothing has loaded.
     */
    public static Configuration currentConfiguration(ConfigurationViewModel viewModel) {
        return viewModel != null ? viewModel.configurationResult.getValue() : null;
    }

    /**
     * Digital input 1 to 4 of the loaded configuration's digital input setting, or null.
     */
    public static CommonFields digitalInput(ConfigurationViewModel viewModel, int number) {
        Configuration configuration = currentConfiguration(viewModel);
        DigitalInputSetting setting = configuration != null ? configuration.getDigitalInputSetting() : null;
        if (setting == null) return null;
        // Any number other than 1, 2 or 3 falls through to getDi4, so 0 or 7 also return the
        // fourth input.
        return number == 1 ? setting.getDi1() : number == 2 ? setting.getDi2() : number == 3 ? setting.getDi3() : setting.getDi4();
    }


}
