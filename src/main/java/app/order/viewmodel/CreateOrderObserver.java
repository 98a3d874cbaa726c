/*
 * Reacts to the order submission result. A non-null, valid response shows a success toast and
 * closes the activity. A null response, which OrderSubmitObserver posts on error, or an invalid
 * one shows a failure toast and leaves the activity open for another try.
 */
package app.order.viewmodel;

import androidx.lifecycle.Observer;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;
import com.oblavia.fleetrootpartner.order.CreateOrderActivity;

public class CreateOrderObserver implements Observer<RetailwareResponse> {
    public final CreateOrderActivity activity;

    @Override
    public void onChanged(RetailwareResponse response) {
        if (response != null && response.isValid()) {
            Toast.makeText(activity, "Order Created", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "Unable to create order", Toast.LENGTH_SHORT).show();
        }
    }

    public CreateOrderObserver(CreateOrderActivity activity) {
        this.activity = activity;
    }
}
