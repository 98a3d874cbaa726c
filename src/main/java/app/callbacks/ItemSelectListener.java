package app.callbacks;

/**
 * A screen that reports the outcome of a selected action to the user.
 */
public interface ItemSelectListener {
    void showToast(String msg);
}
