package app.binding;

import androidx.databinding.InverseBindingListener;

import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

/**
 * Writes the movement spinner's selected index into the current Configuration; it does nothing
 * when the view model, LiveData or value is null.
 */
public class MovementSourceListener implements InverseBindingListener {
    public final InputSettingsBinding fragment;

    public MovementSourceListener(InputSettingsBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChange() {
        int position = fragment.movementSourceSpinner.getSelectedItemPosition();
        if (fragment.viewModel != null) {
            LiveData<Configuration> liveData = fragment.viewModel.getConfigurationResult();
            if (liveData != null) {
                Configuration config = liveData.getValue();
                if (config != null) {
                    config.setMovementSource(position);
                }
            }
        }
    }
}
