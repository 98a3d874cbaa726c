package app.fleet.client.callbacks;

import android.content.Context;

/**
 * A screen that shows and hides a progress dialog while a request runs.
 */
public interface ProgressCallback {
    void showProgress(Context context);

    void hideProgress();
}
