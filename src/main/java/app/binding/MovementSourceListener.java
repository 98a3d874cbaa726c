/*
 * Writes the movement-source spinner's selected position into the Configuration held by the view
 * model's configuration LiveData. Nothing is written when the view model, the LiveData or its
 * current value is null.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

public class MovementSourceListener implements InverseBindingListener {
    public final InputSettingsBinding binding;

    public MovementSourceListener(InputSettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        int position = binding.movementSourceSpinner.getSelectedItemPosition();
        if (binding.viewModel != null) {
            LiveData<Configuration> liveData = binding.viewModel.getConfigurationResult();
            if (liveData != null) {
                Configuration config = liveData.getValue();
                if (config != null) {
                    config.setMovementSource(position);
                }
            }
        }
    }
}
