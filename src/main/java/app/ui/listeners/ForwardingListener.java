package app.ui.listeners;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Holds a handler together with the listener's source id.
 */
public final class ForwardingListener implements TextViewBindingAdapter.OnTextChanged {
    public final ForwardingHandler handler;
    public final int position;

    public ForwardingListener(ForwardingHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handler.onTextChanged(position, s, start, before, count);
    }

    public interface ForwardingHandler {
        void onTextChanged(int position, CharSequence s, int start, int before, int count);
    }
}
