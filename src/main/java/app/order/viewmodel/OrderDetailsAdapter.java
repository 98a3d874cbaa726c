/*
 * Shows the order lines in a RecyclerView, one individual_order_details row per entry. It keeps
 * the list it is given by reference, so CreateOrderViewModel can append to that list and call
 * notifyDataSetChanged without building a new adapter.
 */
package app.order.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.OrderDetailsBindingBase;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.OrderDetails;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailsViewHolder> {


    public List<OrderDetails> orderDetails;



    @Override
    public void onBindViewHolder(OrderDetailsViewHolder viewHolder, int position) {
        OrderDetails details = orderDetails.get(position);
        viewHolder.binding.setDetails(details);
        // Rows are numbered from 1: the entry at position 0 is shown as 1, position 1 as 2.
        viewHolder.binding.setPosition(position + 1);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list's current size, so it grows as soon as a line is
        // appended.
        return orderDetails.size();
    }

    @Override
    public OrderDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        OrderDetailsBindingBase detailsBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.individual_order_details, viewGroup, false);
        return new OrderDetailsViewHolder(detailsBinding);
    }

    public static class OrderDetailsViewHolder extends RecyclerView.ViewHolder {
        public OrderDetailsBindingBase binding;

        public OrderDetailsViewHolder(OrderDetailsBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public OrderDetailsAdapter(Context context,List<OrderDetails> orderDetails) {
        this.orderDetails = orderDetails;

    }
}
