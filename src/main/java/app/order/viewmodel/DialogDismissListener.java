/*
 * Closes the view model's add-salesman dialog on a cancel click, and does nothing if no dialog has
 * been created yet.
 */
package app.order.viewmodel;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final CreateOrderViewModel viewModel;

    @Override
    public void onClick(View v) {

        if (viewModel.dialog != null)
            viewModel.dialog.dismiss();
    }

    public DialogDismissListener(CreateOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
