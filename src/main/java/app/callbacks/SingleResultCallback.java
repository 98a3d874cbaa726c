/*
 * Callback interface that hands one Fragment back to its implementer.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

public interface SingleResultCallback {
    public void onResult(Fragment fragment);
}
