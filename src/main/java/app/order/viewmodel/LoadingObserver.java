/*
 * Shows the activity's loading indicator while the value is true and hides it otherwise, so a null
 * value counts as not loading.
 */
package app.order.viewmodel;

import androidx.lifecycle.Observer;

import com.oblavia.fleetrootpartner.order.CreateOrderActivity;

public class LoadingObserver implements Observer<Boolean> {
    public final CreateOrderActivity activity;

    @Override
    public void onChanged(Boolean loading) {
        if (loading != null && loading) {
            activity.showLoading(activity);
        } else
            activity.hideProgress();
    }

    public LoadingObserver(CreateOrderActivity activity) {
        this.activity = activity;
    }
}
