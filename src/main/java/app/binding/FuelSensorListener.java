package app.binding;

import androidx.databinding.InverseBindingListener;

import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

/**
 * Writes the fuel sensor spinner's selected index into the current Configuration; it does nothing
 * when the view model, LiveData or value is null.
 */
public class FuelSensorListener implements InverseBindingListener {
    public final InputSettingsBinding fragment;

    public FuelSensorListener(InputSettingsBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChange() {
        int position = fragment.fuelSensorTypeSpinner.getSelectedItemPosition();
        if (fragment.viewModel != null) {
            LiveData<Configuration> liveData = fragment.viewModel.getConfigurationResult();
            if (liveData != null) {
                Configuration config = liveData.getValue();
                if (config != null) {
                    config.setFuelSensorType(position);
                }
            }
        }
    }
}
