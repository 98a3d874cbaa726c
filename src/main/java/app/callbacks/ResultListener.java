package app.callbacks;

import androidx.fragment.app.Fragment;

/**
 * A screen told which fragment came back on top of its container (after a pop or a reuse).
 */
public interface ResultListener {
    void onFragmentDetached(Fragment fragment);
}
