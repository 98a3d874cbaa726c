/*
 * Click handler for the cancel button of ImeiViewModel's IMEI delete dialog; it closes the dialog
 * stored in the view model, or does nothing if none is stored.
 */
package app.welbetec;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener
    {
        public final ImeiViewModel viewModel;

        public DialogDismissListener(ImeiViewModel viewModel)
        {
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(View v)
        {
            if(viewModel.dialog != null)
                viewModel.dialog.dismiss();
        }
    }
