/*
 * Adapts data binding's text change callback to a handler that also receives the source id given
 * at construction, letting one handler serve several fields and tell them apart by that id.
 */
package app.ui.listeners;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Holds a handler together with the listener's source id.
 */
public final class ForwardingListener implements TextViewBindingAdapter.OnTextChanged {
    public final ForwardingHandler handler;
    public final int sourceId;

    public ForwardingListener(ForwardingHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handler.onTextChanged(sourceId, s, start, before, count);
    }

    public interface ForwardingHandler {
        void onTextChanged(int sourceId, CharSequence s, int start, int before, int count);
    }
}
