/*
 * Writes the ignition source spinner's selected position back into the Configuration held by the
 * bound ConfigurationViewModel, as the view-to-model half of two-way binding. onChange reads the
 * position and stores it, and does nothing if the view model, its LiveData or the current
 * configuration is null.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import androidx.lifecycle.LiveData;

import app.assets.vehicle.ConfigurationViewModel;
import com.oblavia.fleetrootpartner.api.model.Configuration;

public class IgnitionSourceListener implements InverseBindingListener {
    public final InputSettingsBinding binding;

    public IgnitionSourceListener(InputSettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        int source = binding.ignitionSourceSpinner.getSelectedItemPosition();
        ConfigurationViewModel configViewModel = this.binding.viewModel;
        if ((configViewModel != null ? 1 : 0) != 0) {
            LiveData result = configViewModel.getConfigurationResult();
            if ((result != null ? 1 : 0) != 0) {
                Configuration configuration = (Configuration) result.getValue();
                if ((configuration == null ? 0 : 1) != 0) {
                    configuration.setIgnitionSource(source);
                }
            }
        }
    }
}
