package app.binding;

import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.Configuration;

/**
 * Writes the distance spinner's selected index into the current Configuration as its calculation
 * source; it does nothing if any link is null.
 */
public class DistanceSourceListener implements b.j.g_2 {
    public final InputSettingsBinding fragment;

    public DistanceSourceListener(InputSettingsBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        int position = InputSettingsBinding.getDistanceSourceSpinner(fragment).getSelectedItemPosition();
        if (fragment.viewModel != null) {
            LiveData<Configuration> liveData = fragment.viewModel.getConfigurationResult();
            if (liveData != null) {
                Configuration config = liveData.a();
                if (config != null) {
                    config.setDistanceCalculationSource(position);
                }
            }
        }
    }
}
