/*
 * Publishes the result of a single order load. On success the list is stored and sorted in
 * ordersLiveData and a new OrderAdapter goes to the state LiveData; on error ordersLiveData
 * becomes null and the message is shown in a toast.
 */
package app.order.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.oblavia.fleetrootpartner.api.model.Order;
import com.oblavia.fleetrootpartner.order.OrderViewModel;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrdersLoadObserver extends DisposableSingleObserver {

    public final OrderViewModel viewModel;

    public OrdersLoadObserver(OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        viewModel.ordersLiveData.setValue(null);
        Toast.makeText(viewModel.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {
        List<Order> orders = (List<Order>) result;
        MutableLiveData stateLiveData = null;
        OrderAdapter adapter = null;
        if (orders != null) {
            // Active observers first receive an empty list, then the loaded list.
            viewModel.ordersLiveData.setValue(new ArrayList<>());
            viewModel.ordersLiveData.setValue(orders);
            // Sorts in place the same list instance already handed to observers.
            Collections.sort(viewModel.ordersLiveData.getValue());
            stateLiveData = OrderViewModel.stateOf(viewModel);
            adapter = new OrderAdapter(viewModel.context, viewModel.ordersLiveData.getValue());
        } else {
            // A null result ends with ordersLiveData set to null, since adapter is still null.
            stateLiveData = viewModel.ordersLiveData;
        }
        stateLiveData.setValue(adapter);
    }
}
