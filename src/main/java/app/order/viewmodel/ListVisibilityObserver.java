/*
 * Updates the order list screen when orders arrive. It first hides the progress indicator in every
 * case. It then shows the message text and hides the list when the orders are null or empty, and
 * does the reverse otherwise, reaching the views through OrderListFragment.getBinding on its
 * owner.
 */
package app.order.viewmodel;

import androidx.lifecycle.Observer;

import android.view.View;

import com.oblavia.fleetrootpartner.api.model.Order;

import java.util.List;

public class ListVisibilityObserver implements Observer<List<Order>> {
    public final OrderListFragment owner;
    @Override
    public void onChanged(List<Order> orders) {

        owner.hideProgress();
        if (orders == null || orders.size() == 0) {
            OrderListFragment.getBinding(owner).messageText.setVisibility(View.VISIBLE);
            OrderListFragment.getBinding(owner).itemList.setVisibility(View.GONE);
        } else {
            OrderListFragment.getBinding(owner).messageText.setVisibility(View.GONE);
            OrderListFragment.getBinding(owner).itemList.setVisibility(View.VISIBLE);
        }
    }

    public ListVisibilityObserver(OrderListFragment owner) {
        this.owner = owner;
    }
}
