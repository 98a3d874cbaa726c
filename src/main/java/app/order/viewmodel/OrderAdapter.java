/*
 * Shows orders in a RecyclerView, one data-bound row per order. onCreateViewHolder inflates the
 * individual_order layout into a binding held by OrderViewHolder, and onBindViewHolder gives that
 * binding the order and its position, so all row content comes from the layout's bindings.
 */
package app.order.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Order;

import app.binding.OrderItemBinding;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    /**
     * Held by reference, so the item count and rows follow whatever list the caller passed in.
     */
    public List<Order> orders;

    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        public OrderItemBinding binding;

        public OrderViewHolder(OrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public OrderAdapter(Context context, List<Order> orders) {
        this.orders = orders;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        OrderItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.individual_order, parent, false);
        return new OrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        Order order = orders.get(position);
        holder.binding.setOrder(order);
        holder.binding.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
