package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.InverseBindingListener;

import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

/**
 * Stores the tank capacity text as typed into the current Configuration; it does nothing if any
 * link is null.
 */
public class FuelTankListener implements InverseBindingListener {
    public final InputSettingsBinding fragment;

    public FuelTankListener(InputSettingsBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(fragment.fuelTankCapacityField);
        if (fragment.viewModel != null) {
            LiveData<Configuration> liveData = fragment.viewModel.getConfigurationResult();
            if (liveData != null) {
                Configuration config = liveData.getValue();
                if (config != null) {
                    config.setFuelTankCapacity(text);
                }
            }
        }
    }
}
