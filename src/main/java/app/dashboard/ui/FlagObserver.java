package app.dashboard.ui;

import b.o.s;

public class FlagObserver implements s {

    public final DashboardFragment fragment;

    public FlagObserver(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        Boolean flag = (Boolean) o;
        // A null flag counts as false and hides progress.
        if (flag != null && flag) {
            fragment.showProgress(fragment.k());
        } else {
            fragment.hideProgress();
        }
    }
}
