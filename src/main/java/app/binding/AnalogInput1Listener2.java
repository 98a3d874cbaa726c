/*
 * Writes the first analog-input spinner's selected position into the view model's current
 * configuration whenever the binding reports a view change; if the view model, its LiveData or
 * that LiveData's value is missing, the change is dropped.
 */
package app.binding;

import androidx.lifecycle.LiveData;

import app.assets.vehicle.ConfigurationViewModel;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.Configuration;

public class AnalogInput1Listener2 implements InverseBindingListener {
    public final InputSettingsBinding binding;

    public AnalogInput1Listener2(InputSettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // With nothing selected the spinner reports -1, and that value is stored unchanged.
        int value = this.binding.analogInput1Spinner.getSelectedItemPosition();
        ConfigurationViewModel configModel = this.binding.viewModel;

        if (configModel == null) {
            return;
        }

        LiveData<Configuration> config = configModel.getConfigurationResult();

        if (config == null) {
            return;
        }

        Configuration configuration = config.getValue();
        if (configuration == null) {
            return;
        }
        configuration.setAnalogInput1(value);
    }
}
