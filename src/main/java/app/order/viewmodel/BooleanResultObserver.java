package app.order.viewmodel;

import androidx.lifecycle.Observer;

import com.oblavia.fleetrootpartner.order.CreateOrderActivity;

public class BooleanResultObserver implements Observer<Boolean> {
    public final CreateOrderActivity activity;

    @Override
    public void onChanged(Boolean visibility) {
        // A null value is treated as false, so it hides the progress indicator rather than showing
        // it.
        if (visibility != null && visibility) {
            activity.showLoading(activity);
        } else
            activity.hideProgress();
    }

    public BooleanResultObserver(CreateOrderActivity activity) {
        this.activity = activity;
    }
}
