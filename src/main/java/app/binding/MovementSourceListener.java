package app.binding;

import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

/**
 * Writes the movement spinner's selected index into the current Configuration; it does nothing
 * when the view model, LiveData or value is null.
 */
public class MovementSourceListener implements b.j.g_2 {
    public final InputSettingsBinding fragment;

    public MovementSourceListener(InputSettingsBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        int position = InputSettingsBinding.getMovementSourceSpinner(fragment).getSelectedItemPosition();
        if (fragment.viewModel != null) {
            LiveData<Configuration> liveData = fragment.viewModel.getConfigurationResult();
            if (liveData != null) {
                Configuration config = liveData.a();
                if (config != null) {
                    config.setMovementSource(position);
                }
            }
        }
    }
}
