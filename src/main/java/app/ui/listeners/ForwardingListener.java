package app.ui.listeners;

import b.j.a.i_2;

/**
 * Holds a handler together with the listener's source id.
 */
public final class ForwardingListener implements i_2 {
    public final ForwardingHandler handler;
    public final int position;

    public ForwardingListener(ForwardingHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public interface ForwardingHandler {
    }
}
