package app.binding;

import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

/**
 * Writes the fuel sensor spinner's selected index into the current Configuration; it does nothing
 * when the view model, LiveData or value is null.
 */
public class FuelSensorListener implements b.j.g_2 {
    public final InputSettingsBinding fragment;

    public FuelSensorListener(InputSettingsBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        int position = InputSettingsBinding.getFuelSensorTypeSpinner(fragment).getSelectedItemPosition();
        if (fragment.viewModel != null) {
            LiveData<Configuration> liveData = fragment.viewModel.getConfigurationResult();
            if (liveData != null) {
                Configuration config = liveData.a();
                if (config != null) {
                    config.setFuelSensorType(position);
                }
            }
        }
    }
}
