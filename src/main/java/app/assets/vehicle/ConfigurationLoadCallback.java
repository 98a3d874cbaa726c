/*
 * Handles the configuration fetch. A non-null result is posted to the view model's configuration
 * value, which the setters and saveConfiguration then work on. A null result changes nothing, and
 * an error shows its message in a short toast.
 */
package app.assets.vehicle;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.Configuration;

import io.reactivex.observers.DisposableSingleObserver;

public class ConfigurationLoadCallback extends DisposableSingleObserver {
    public final ConfigurationViewModel viewModel;

    public ConfigurationLoadCallback(ConfigurationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object value) {

        //handle retrieval of data
        Configuration result = (Configuration) value;
        if(result != null) {
            viewModel.configurationResult.postValue(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(viewModel.getApplication(), "" + e.getMessage(),Toast.LENGTH_SHORT).show();

    }

}
