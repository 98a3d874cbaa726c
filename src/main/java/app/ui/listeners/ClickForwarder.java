package app.ui.listeners;

import android.view.View;

/**
 * Forwards view clicks to a handler together with the listener's source id.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ClickForwarder(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // Listener handler implementation
        handler.onClick(sourceId, view);

    }

    public interface ClickHandler {
        void onClick(int sourceId, android.view.View view);
    }
}
