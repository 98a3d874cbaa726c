/*
 * Parses the fuelVariationField text as a whole number and stores it as the current
 * Configuration's fuel variation each time the field changes. The owner's view model and its
 * configuration LiveData value must both be present for anything to be stored.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

public class FuelVariationUpdate implements InverseBindingListener {
    public final InputSettingsBinding owner;

    public FuelVariationUpdate(InputSettingsBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        String fuelVariation = TextViewBindingAdapter.getTextString(owner.fuelVariationField);
        // A null anywhere in the view model chain leaves the setting unchanged.
        if (owner.viewModel != null) {
            LiveData<Configuration> configurationLiveData = owner.viewModel.getConfigurationResult();
            if (configurationLiveData != null) {
                Configuration configuration = configurationLiveData.getValue();
                if (configuration != null) {
                    try {
                        if (fuelVariation != null && !fuelVariation.isEmpty()) {
                            // This first parse only checks the text: if it throws, control goes to
                            // the catch before the setter runs, so a partly typed value such as
                            // "1a" leaves the old setting in place.
                            Integer.parseInt(fuelVariation);
                        }
                        // Null or empty text stores 0, and "12" stores 12. Text that is not a plain
                        // integer, such as a number too long for an int, keeps the stored value.
                        configuration.setFuelVariationInLit(fuelVariation == null || fuelVariation.isEmpty() ?0 : Integer.parseInt(fuelVariation));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
    }
}
