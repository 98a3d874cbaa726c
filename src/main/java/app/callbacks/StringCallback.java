/*
 * Callback interface that delivers one message string to its implementer.
 */
package app.callbacks;

public interface StringCallback<T> {

    void onMessage(String message);
}
