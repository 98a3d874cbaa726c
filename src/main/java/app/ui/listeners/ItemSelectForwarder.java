package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

/**
 * Holds an item selection handler together with the listener's source id.
 */
public final class ItemSelectForwarder implements b.j.a.a_2 {
    public final ItemSelectHandler handler;
    public final int position;

    public ItemSelectForwarder(ItemSelectHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public interface ItemSelectHandler {
        void onItemSelected(int position,
                            AdapterView parent,
                            View view,
                            int itemPosition,
                            long id);
    }
}
