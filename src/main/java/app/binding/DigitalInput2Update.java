/*
 * Stores the selected position of digitalInput2Spinner in the current Configuration through
 * setDigitalInput2 each time the spinner's selection changes.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

public class DigitalInput2Update implements InverseBindingListener {

    public final InputSettingsBinding owner;

    public DigitalInput2Update(InputSettingsBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        // The value saved is the adapter position, not the item; with nothing selected Android
        // reports -1, which is stored as is.
        int position = owner.digitalInput2Spinner.getSelectedItemPosition();
        if (owner.viewModel != null) {
            LiveData<Configuration> configurationLiveData = owner.viewModel.getConfigurationResult();
            if (configurationLiveData != null) {
                // Changed in place without posting, so observers of the LiveData are not notified.
                Configuration configuration = configurationLiveData.getValue();
                if (configuration != null) {
                    configuration.setDigitalInput2(position);
                }
            }
        }
    }
}
