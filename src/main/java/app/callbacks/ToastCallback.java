package app.callbacks;

/**
 * A screen that reports the outcome of a selected action to the user.
 */
public interface ToastCallback {
    void showToast(String msg);
}
