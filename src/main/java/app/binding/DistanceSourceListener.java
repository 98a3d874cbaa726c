package app.binding;

import androidx.databinding.InverseBindingListener;

import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

/**
 * Writes the distance spinner's selected index into the current Configuration as its calculation
 * source; it does nothing if any link is null.
 */
public class DistanceSourceListener implements InverseBindingListener {
    public final InputSettingsBinding fragment;

    public DistanceSourceListener(InputSettingsBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChange() {
        int position = fragment.distanceSourceSpinner.getSelectedItemPosition();
        if (fragment.viewModel != null) {
            LiveData<Configuration> liveData = fragment.viewModel.getConfigurationResult();
            if (liveData != null) {
                Configuration config = liveData.getValue();
                if (config != null) {
                    config.setDistanceCalculationSource(position);
                }
            }
        }
    }
}
