package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/**
 * Holds an item selection handler together with the listener's source id.
 */
public final class ItemSelectForwarder implements AdapterViewBindingAdapter.OnItemSelected {
    public final ItemSelectHandler handler;
    public final int position;

    public ItemSelectForwarder(ItemSelectHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int itemPosition, long id) {
        handler.onItemSelected(position, parent, view, itemPosition, id);
    }

    public interface ItemSelectHandler {
        void onItemSelected(int position,
                            AdapterView parent,
                            View view,
                            int itemPosition,
                            long id);
    }
}
