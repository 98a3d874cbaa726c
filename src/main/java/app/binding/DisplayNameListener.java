/*
 * Copies the text of the fourth digital input's name field into the display name of the
 * configuration's fourth digital-input setting when the binding reports an edit. It walks view
 * model, configuration LiveData, its value, the digital-input settings and the Di4 entry, and
 * stops quietly at the first missing link, so nothing is created along the way.
 */
package app.binding;

import androidx.lifecycle.LiveData;

import app.assets.vehicle.ConfigurationViewModel;

import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetrootpartner.api.model.CommonFields;
import com.oblavia.fleetrootpartner.api.model.Configuration;
import com.oblavia.fleetrootpartner.api.model.DigitalInputSetting;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DisplayNameListener implements InverseBindingListener {
    public final InputSettingsBinding binding;

    public DisplayNameListener(InputSettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String name = TextViewBindingAdapter.getTextString(this.binding.digitalInput4Name);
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
        DigitalInputSetting settings = configuration.getDigitalInputSetting();
        if (settings == null) {
            return;
        }
        CommonFields field = settings.getDi4();
        if (field == null) {
            return;
        }
        // The text is stored without trimming or validation.
        field.setDisplayName(name);
    }
}
