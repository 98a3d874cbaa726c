package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.client.ui.ClientFormViewModel;

import com.oblavia.fleetrootpartner.api.model.Client;

/**
 * Writes the email field's text back into the client held by the view model.
 */
public class EmailInverseListener implements InverseBindingListener {
    public final ClientEditBinding fragment;

    public EmailInverseListener(ClientEditBinding fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChange() {
        String old = TextViewBindingAdapter.getTextString(fragment.mobileInput);
        ClientFormViewModel model = fragment.viewModel;
        if (model != null) {
            LiveData<Client> client = model.getClientLive();
            if (client != null) {
                Client lastReviewed = client.getValue();
                if (lastReviewed != null) {
                    lastReviewed.setEmailID(old);
                }
            }
        }
    }
}
