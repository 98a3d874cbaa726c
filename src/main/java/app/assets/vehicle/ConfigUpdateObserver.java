/*
 * Reacts to a configuration save result with a short toast. A non-null, valid response reports
 * success and pops the fragment back stack. Anything else reports failure and leaves the screen
 * open.
 */
package app.assets.vehicle;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

public class ConfigUpdateObserver implements Observer {
    public final ConfigurationFragment fragment;

    public ConfigUpdateObserver(ConfigurationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        RetailwareResponse result = (RetailwareResponse) o;
        if (result != null && result.isValid()) {
            Toast.makeText(this.fragment.requireActivity(), "Successfully updated", Toast.LENGTH_SHORT).show();
            this.fragment.getFragmentManager().popBackStack();
        } else {
            Toast.makeText(this.fragment.requireActivity(), "Failed to update configuration", Toast.LENGTH_SHORT).show();
        }
    }
}
