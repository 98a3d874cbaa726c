package app.callbacks;

import b.l.a.k_2;

public interface SingleResultCallback {
    public void onResult(k_2 kResult);
}
