/*
 * Copies the quantity input's text back into the current OrderDetails of the create-order view
 * model after each text change. The current quantity is the parse fallback, so text that is not an
 * int keeps the old value. A null view model, LiveData or value skips the write.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.oblavia.fleetrootpartner.api.model.OrderDetails;

public class QuantityWatcher implements InverseBindingListener {
    public final CreateOrderBindingImpl binding;

    public QuantityWatcher(CreateOrderBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(CreateOrderBindingImpl.getQuantityInput(binding));
        if (binding.mViewModel != null) {
            LiveData<OrderDetails> liveData = binding.mViewModel.getCurrentDetailsLiveData();
            if (liveData != null) {
                OrderDetails details = liveData.getValue();
                if (details != null) {
                    details.setQuantity(CreateOrderBindingImpl.parseQuantity(text, details.getQuantity()));
                }
            }
        }
    }
}
