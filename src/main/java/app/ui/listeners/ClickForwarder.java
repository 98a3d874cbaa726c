package app.ui.listeners;

import android.view.View;

/**
 * Forwards view clicks to a handler together with the listener's source id.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final ClickHandler handler;
    public final int position;

    public ClickForwarder(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Listener handler implementation
        handler.onClick(position, view);

    }

    public interface ClickHandler {
        void onClick(int position, android.view.View view);
    }
}
