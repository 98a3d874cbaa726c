/*
 * Writes the text of the owner's digitalInput1Name field into the display name of the Di1 entry in
 * the view model's current Configuration each time that field changes.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.CommonFields;
import com.oblavia.fleetrootpartner.api.model.Configuration;
import com.oblavia.fleetrootpartner.api.model.DigitalInputSetting;

public class DigitalInput1NameUpdate implements InverseBindingListener {

    public final InputSettingsBinding owner;

    public DigitalInput1NameUpdate(InputSettingsBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        String displayName = TextViewBindingAdapter.getTextString(owner.digitalInput1Name);
        // The chain of view model, configuration LiveData, its value, the digital input setting
        // and its Di1 entry is checked link by link, and a null at any step drops the edit without
        // error.
        if (owner.viewModel != null) {
            LiveData<Configuration> configurationLiveData = owner.viewModel.getConfigurationResult();
            if (configurationLiveData != null) {
                // The Configuration held by the LiveData is changed in place and no new value is
                // posted, so observers of that LiveData are not notified of the edit.
                Configuration configuration = configurationLiveData.getValue();
                if (configuration != null) {
                    DigitalInputSetting digitalInputSetting = configuration.getDigitalInputSetting();
                    if (digitalInputSetting != null) {
                        CommonFields commonFields = digitalInputSetting.getDi1();
                        if (commonFields != null) {
                            commonFields.setDisplayName(displayName);
                        }
                    }
                }
            }
        }
    }
}
