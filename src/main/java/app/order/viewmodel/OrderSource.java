/*
 * Emits each order from the view model's current order list to an RxJava subscriber, then
 * completes.
 */
package app.order.viewmodel;

import com.oblavia.fleetrootpartner.api.model.Order;
import com.oblavia.fleetrootpartner.order.OrderViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class OrderSource implements ObservableOnSubscribe<Order> {

    public final OrderViewModel viewModel;

    public OrderSource(OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(ObservableEmitter<Order> emitter) {
        // A missing LiveData or a null list yields a stream that completes with no items.
        if (viewModel.ordersLiveData != null && viewModel.ordersLiveData.getValue() != null) {
            for (Order order : viewModel.ordersLiveData.getValue()) {
                // Checking disposal before each emit stops delivery once the subscriber has
                // disposed.
                if (!emitter.isDisposed()) {
                    emitter.onNext(order);
                }
            }
        }
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
