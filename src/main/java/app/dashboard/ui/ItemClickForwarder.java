/*
 * Passes item clicks from a vehicle-status row holder on to its adapter's listener. The listener
 * is read at click time, so one set later still receives clicks, and a null listener drops them.
 */
package app.dashboard.ui;

import android.view.View;

import com.oblavia.fleetrootpartner.api.model.CommonFields;

import app.callbacks.ItemClickListener;

public class ItemClickForwarder implements ItemClickListener {

    public final VehicleStatusAdapter.VehicleStatusViewHolder holder;

    public ItemClickForwarder(VehicleStatusAdapter.VehicleStatusViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, CommonFields item, int position) {
        ItemClickListener listener = holder.adapter.listener;
        if (listener != null) listener.onItemClick(view, item, position);
    }

    @Override
    public void onItemSelected(View view, Object value) {

    }
}
