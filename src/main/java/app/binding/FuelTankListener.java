/*
 * Copies the fuel-tank capacity field's text, unparsed, into the Configuration held by the view
 * model's configuration LiveData. The write is skipped when the view model, the LiveData or its
 * current value is null.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.InverseBindingListener;

import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

public class FuelTankListener implements InverseBindingListener {
    public final InputSettingsBinding binding;

    public FuelTankListener(InputSettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.fuelTankCapacityField);
        if (binding.viewModel != null) {
            LiveData<Configuration> liveData = binding.viewModel.getConfigurationResult();
            if (liveData != null) {
                Configuration config = liveData.getValue();
                if (config != null) {
                    config.setFuelTankCapacity(text);
                }
            }
        }
    }
}
