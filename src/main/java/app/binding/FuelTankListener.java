package app.binding;

import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

/**
 * Stores the tank capacity text as typed into the current Configuration; it does nothing if any
 * link is null.
 */
public class FuelTankListener implements b.j.g_2 {
    public final InputSettingsBinding fragment;

    public FuelTankListener(InputSettingsBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        String text = a.a.a.a.c_2.d(InputSettingsBinding.getFuelTankCapacityField(fragment));
        if (fragment.viewModel != null) {
            LiveData<Configuration> liveData = fragment.viewModel.getConfigurationResult();
            if (liveData != null) {
                Configuration config = liveData.a();
                if (config != null) {
                    config.setFuelTankCapacity(text);
                }
            }
        }
    }
}
