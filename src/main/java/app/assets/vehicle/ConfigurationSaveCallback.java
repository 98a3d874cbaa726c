/*
 * Handles the configuration update reply. A non-null response is posted to the view model's save
 * result, where ConfigUpdateObserver picks it up. A null response is dropped, and an error only
 * shows its message in a toast.
 */
package app.assets.vehicle;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class ConfigurationSaveCallback extends DisposableSingleObserver {
    public final ConfigurationViewModel viewModel;

    public ConfigurationSaveCallback(ConfigurationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object value) {

        //handle retrieval of data
        RetailwareResponse result = (RetailwareResponse) value;
        if(result != null) {
            viewModel.saveResult.postValue(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(viewModel.getApplication(), "" + e.getMessage(),Toast.LENGTH_SHORT).show();

    }

}
