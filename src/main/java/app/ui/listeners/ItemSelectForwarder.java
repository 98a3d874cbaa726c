/*
 * Adapts data binding's item selection callback to a handler that also receives the source id
 * fixed at construction, so one handler can serve several adapter views.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/**
 * Holds an item selection handler together with the listener's source id.
 */
public final class ItemSelectForwarder implements AdapterViewBindingAdapter.OnItemSelected {
    public final ItemSelectHandler handler;
    public final int sourceId;

    public ItemSelectForwarder(ItemSelectHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int itemPosition, long id) {
        // All four selection arguments pass through unchanged after the source id.
        handler.onItemSelected(sourceId, parent, view, itemPosition, id);
    }

    public interface ItemSelectHandler {
        void onItemSelected(int sourceId,
                            AdapterView parent,
                            View view,
                            int itemPosition,
                            long id);
    }
}
