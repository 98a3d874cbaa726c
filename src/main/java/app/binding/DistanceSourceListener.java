/*
 * Writes the distance-source spinner's selected position back into the Configuration held by the
 * view model's configuration LiveData. The position is stored as-is, and the write is skipped when
 * the view model, the LiveData or its value is null.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

public class DistanceSourceListener implements InverseBindingListener {
    public final InputSettingsBinding binding;

    public DistanceSourceListener(InputSettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        int position = binding.distanceSourceSpinner.getSelectedItemPosition();
        if (binding.viewModel != null) {
            LiveData<Configuration> liveData = binding.viewModel.getConfigurationResult();
            if (liveData != null) {
                Configuration config = liveData.getValue();
                if (config != null) {
                    config.setDistanceCalculationSource(position);
                }
            }
        }
    }
}
