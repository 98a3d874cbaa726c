/*
 * Binds a list of Client objects to RecyclerView rows inflated from individual_clients, with one
 * row per list element in order. Each row tints its plan label by the client's subscription
 * number. Clicks on four of the row's views go to the shared listener together with that row's
 * client. The clients field is read directly for the count, binding and clicks, so it must be
 * non-null and match what the RecyclerView was last told.
 */
package app.client.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Client;

import app.binding.ClientVehicleBinding;
import app.callbacks.ItemClickListener;

import androidx.databinding.DataBindingUtil;

import java.util.List;

public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ClientViewHolder> {
    /**
     * This is the same list object the constructor received, so changes made through either
     * reference are seen here.
     */
    public List<Client> clients;
    /**
     * Public and assignable at any time after construction; it receives onItemSelected for row
     * clicks.
     */
    public ItemClickListener listener;

    @Override
    public int getItemCount() {
        return clients.size();
    }

    @NonNull
    @Override
    public ClientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ClientVehicleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_clients, parent, false);
        return new ClientViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientViewHolder holder, int position) {
        // position indexes clients directly, so the list must hold at least getItemCount() entries
        // when a row is bound.
        holder.bind(clients.get(position));
    }

    public class ClientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ClientVehicleBinding binding;
        public ClientViewHolder(ClientVehicleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // All four views share this holder as their click listener, and the tapped view is
            // passed on to the listener, so the receiver can tell them apart by its View argument.
            this.binding.expandImage.setOnClickListener(this);
            this.binding.clientCard.setOnClickListener(this);
            this.binding.llEnd.setOnClickListener(this);
            this.binding.emailText.setOnClickListener(this);
        }
        public void bind(Client client) {

            // setBackgroundTintList on a View needs API 23 (M); on older devices the plan label
            // keeps whatever background the layout gives it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Any exception while choosing or applying the tint is swallowed, and the label
                // keeps the tint it had before, which may come from a recycled row.
                try {
                    String color;
                    TextView textView = binding.planText;
                    // Subscription numbers 1 to 12 each have their own color string. Any other
                    // number falls to default, which uses the same string as case 1, so a
                    // subscription of 0 or 13 is tinted like plan 1.
                    switch (client.getSubscription()) {
                        case 1:
                            color = "#2B2F7FE6";
                            break;
                        case 2:
                            color = "#2BF78860";
                            break;
                        case 3:
                            color = "#2B7BF046";
                            break;
                        case 4:
                            color = "#2B18ED8A";
                            break;
                        case 5:
                            color = "#2B46F0E5";
                            break;
                        case 6:
                            color = "#2BF5E056";
                            break;
                        case 7:
                            color = "#2BE8F760";
                            break;
                        case 8:
                            color = "#2B165421";
                            break;
                        case 9:
                            color = "#2BC2464C";
                            break;
                        case 10:
                            color = "#2BC232BE";
                            break;
                        case 11:
                            color = "#2B3251C2";
                            break;
                        case 12:
                            color = "#2B4656F0";
                            break;
                        default:
                            color = "#2B2F7FE6";
                            break;
                    }
                    // parseColor reads the #AARRGGBB string, and the single-color ColorStateList
                    // applies that tint in every view state.
                    textView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
                } catch (Exception exception) {}
            }
            // The client is set and executePendingBindings() is called on every bind, after the tint
            // step, at any API level.
            binding.setClient(client);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped while no listener is set, and while the row has no position, as
            // when the list is being updated. The client is looked up at click time, not captured
            // at bind.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                listener.onItemSelected(v, clients.get(getAdapterPosition()));
        }
    }

    public ClientListAdapter(List<Client> clients, Context context) {
        this.clients = clients;
    }
}
