/*
 * Filters orders by client name: an order passes when its name contains the view model's client
 * query, ignoring case, and every order passes when the query is empty; query "harb" keeps client
 * "Blue Harbor".
 */
package app.order.viewmodel;

import com.oblavia.fleetrootpartner.api.model.Order;
import com.oblavia.fleetrootpartner.order.OrderViewModel;

import io.reactivex.functions.Predicate;

public class OrderSearchPredicate implements Predicate {

    public final OrderViewModel viewModel;

    public OrderSearchPredicate(OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean test(Object item) {
        Order order = (Order) item;
        if (OrderViewModel.clientIdOf(viewModel).getValue().length() > 0) {
            return order.getClientName().toLowerCase().contains(OrderViewModel.clientIdOf(viewModel).getValue().toLowerCase());
        } else {
            return true;
        }
    }
}
