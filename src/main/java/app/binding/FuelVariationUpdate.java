package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

/**
 * Writes the fuel variation text back into the current Configuration whenever the bound field
 * changes.
 */
public class FuelVariationUpdate implements InverseBindingListener {
    public final InputSettingsBinding owner;

    public FuelVariationUpdate(InputSettingsBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        String temp = TextViewBindingAdapter.getTextString(owner.fuelVariationField);
        if (owner.viewModel != null) {
            LiveData<Configuration> configurationLiveData = owner.viewModel.getConfigurationResult();
            if (configurationLiveData != null) {
                Configuration configuration = configurationLiveData.getValue();
                if (configuration != null) {
                    try {
                        if (temp != null && !temp.isEmpty()) {
                            Integer.parseInt(temp);
                        }
                        // Null or empty text stores 0, and "12" stores 12. Text that is not a plain
                        // integer, such as a number too long for an int, keeps the stored value.
                        configuration.setFuelVariationInLit(temp == null || temp.isEmpty() ?0 : Integer.parseInt(temp));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
    }
}
