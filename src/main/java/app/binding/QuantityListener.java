/*
 * Parses the text of the order-details amount field back into OrderDetails.quantity whenever data
 * binding reports an edit. Text that cannot be parsed keeps the current quantity, and a missing
 * details object drops the edit.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.api.model.OrderDetails;

public class QuantityListener implements InverseBindingListener {

    public final OrderDetailsBinding binding;

    public QuantityListener(OrderDetailsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String value =  TextViewBindingAdapter.getTextString(OrderDetailsBinding.getEtAmount(binding));
        OrderDetails details = binding.details;
        // The current quantity is the fallback. For example, with quantity 5, typing "12" stores
        // 12, while text that cannot be parsed leaves 5.
        if(details!=null)
            details.setQuantity(OrderDetailsBinding.parseQuantity(value,details.getQuantity()));
    }
}
