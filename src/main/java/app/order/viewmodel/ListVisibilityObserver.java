package app.order.viewmodel;

import android.view.View;

import com.oblavia.fleetrootpartner.api.model.Order;

import java.util.List;

public class ListVisibilityObserver implements b.o.s<List<Order>> {
    public final OrderListFragment owner;
    @Override
    public void a(List<Order> orders) {

        owner.hideProgress();
        // A null list and an empty list both show the empty view and hide the list. Progress is
        // hidden first in either case.
        if (orders == null || orders.size() == 0) {
            OrderListFragment.getBinding(owner).emptyView.setVisibility(View.VISIBLE);
            OrderListFragment.getBinding(owner).listView.setVisibility(View.GONE);
        } else {
            OrderListFragment.getBinding(owner).emptyView.setVisibility(View.GONE);
            OrderListFragment.getBinding(owner).listView.setVisibility(View.VISIBLE);
        }
    }

    public ListVisibilityObserver(OrderListFragment owner) {
        this.owner = owner;
    }
}
