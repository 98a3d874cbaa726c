package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.client.ui.ClientFormViewModel;

import com.oblavia.fleetrootpartner.api.model.Client;

/**
 * Copies the date field's text into the client's order unit through getIntTag.
 */
public class OrderUnitInverseListener implements InverseBindingListener {
    public final ClientEditBinding fragment;

    public OrderUnitInverseListener(ClientEditBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChange() {
        String tag = TextViewBindingAdapter.getTextString(ClientEditBinding.getDateEdit(fragment));
        ClientFormViewModel model = fragment.viewModel;
        if (model != null) {
            LiveData<Client> client = model.getClientLive();
            if (client != null) {
                Client lastReviewed = client.getValue();
                if (lastReviewed != null) {
                    int cur = lastReviewed.getOrderUnit();
                    lastReviewed.setOrderUnit(ClientEditBinding.parseOrDefault(tag, cur));
                }
            }
        }
    }
}
