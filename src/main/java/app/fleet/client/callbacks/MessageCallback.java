package app.fleet.client.callbacks;

/**
 * A screen that shows a short message to the user.
 */
public interface MessageCallback {
    void showToast(String msg);
}
