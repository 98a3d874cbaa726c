/*
 * Collects orders arriving on an RxJava stream into the view model's orders list. When the stream
 * completes, it sorts them and publishes a new OrderAdapter through stateLiveData.
 */
package app.order.viewmodel;

import com.oblavia.fleetrootpartner.api.model.Order;
import com.oblavia.fleetrootpartner.order.OrderViewModel;

import android.widget.Toast;

import io.reactivex.observers.DisposableObserver;

import java.util.Collections;

public class OrderStreamObserver extends DisposableObserver {

    public final OrderViewModel viewModel;

    public OrderStreamObserver(OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object value) {
        Order order = (Order) value;
        // Appends to the existing list without clearing it, so orders already present stay.
        viewModel.orders.add(order);
    }

    @Override
    public void onError(Throwable e) {
        // An error leaves stateLiveData unchanged, so no new adapter is published; it is shown.
        Toast.makeText(viewModel.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        // Sorting uses Order's natural ordering, so Order must be Comparable.
        Collections.sort(viewModel.orders);
        viewModel.stateLiveData.setValue(new OrderAdapter(viewModel.context, viewModel.orders));
    }
}
