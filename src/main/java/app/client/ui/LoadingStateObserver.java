package app.client.ui;

import b.o.s;

public class LoadingStateObserver implements s {
    public final ClientFormFragment fragment;

    public LoadingStateObserver(ClientFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        Boolean loading = (Boolean) o;
        if (loading != null && loading) {
            this.fragment.showProgress(this.fragment.k());
        } else {
            this.fragment.hideProgress();
        }
    }
}
