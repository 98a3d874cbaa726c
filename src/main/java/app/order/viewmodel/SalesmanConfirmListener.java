/*
 * On the add button, sends the salesman object bound to the dialog form to createSalesman and then
 * closes the dialog. The request starts before the dialog is dismissed and does not wait for it.
 */
package app.order.viewmodel;

import android.view.View;

import com.oblavia.fleetrootpartner.api.model.Salesman;

public class SalesmanConfirmListener implements View.OnClickListener {
    public final CreateOrderViewModel viewModel;
    public final Salesman salesman;

    @Override
    public void onClick(View v) {
        viewModel.createSalesman(salesman);
        if (viewModel.dialog != null)
            viewModel.dialog.dismiss();
    }

    public SalesmanConfirmListener(CreateOrderViewModel viewModel, Salesman salesman) {
        this.viewModel = viewModel;
        this.salesman = salesman;
    }
}
