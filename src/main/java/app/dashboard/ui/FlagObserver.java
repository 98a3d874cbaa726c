/*
 * Turns the view model's loading flag into the dashboard's progress indicator: true shows it and
 * anything else hides it.
 */
package app.dashboard.ui;

import androidx.lifecycle.Observer;

public class FlagObserver implements Observer {

    public final DashboardFragment fragment;

    public FlagObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Boolean flag = (Boolean) o;
        // A null value counts as false, so it hides the indicator.
        if (flag != null && flag) {
            fragment.showProgress(fragment.getContext());
        } else {
            fragment.hideProgress();
        }
    }
}
