/*
 * Two-way callback for the salesman discard layout. When the text field reports a change, it reads
 * the current text and stores it as the bound salesman's name.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.api.model.Salesman;

public class SalesmanNameListener implements InverseBindingListener {
    /**
     * The binding supplies both the text field and the current salesman.
     */
    public final SalesmanDiscardBinding binding;
    public SalesmanNameListener(SalesmanDiscardBinding binding) {
        this.binding = binding;
    }
    @Override
    public void onChange() {
        // copies the edited text back into the bound salesman
        String etNameGetText = TextViewBindingAdapter.getTextString(SalesmanDiscardBinding.getEditText(binding));

        Salesman salesman = binding.salesman;
        // With no salesman bound, the edited text is dropped.
        if (salesman != null) {
            salesman.setName(etNameGetText);
        }
    }
}
