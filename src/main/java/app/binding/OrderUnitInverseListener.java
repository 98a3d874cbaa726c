/*
 * Two-way binding callback for the order unit field. It reads the field's text and stores the
 * result of parseOrDefault as the Client's order unit. The Client comes from the form view model's
 * LiveData, and nothing is written if the view model, the LiveData or the Client is null.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.client.ui.ClientFormViewModel;

import com.oblavia.fleetrootpartner.api.model.Client;

/**
 * Copies the order unit field's text into the client's order unit through parseOrDefault.
 */
public class OrderUnitInverseListener implements InverseBindingListener {
    public final ClientEditBinding binding;

    public OrderUnitInverseListener(ClientEditBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The input view is reached through the static getOrderUnitInput accessor on
        // ClientEditBinding rather than through a field.
        String orderUnitText = TextViewBindingAdapter.getTextString(ClientEditBinding.getOrderUnitInput(binding));
        ClientFormViewModel model = binding.viewModel;
        if (model != null) {
            LiveData<Client> clientLiveData = model.getClientLive();
            if (clientLiveData != null) {
                Client client = clientLiveData.getValue();
                if (client != null) {
                    // The current order unit is read first and handed to parseOrDefault together
                    // with the new text. The Client is then updated in place without posting a new
                    // LiveData value.
                    int currentOrderUnit = client.getOrderUnit();
                    client.setOrderUnit(ClientEditBinding.parseOrDefault(orderUnitText, currentOrderUnit));
                }
            }
        }
    }
}
