/*
 * Click handler for the confirm button of the IMEI delete dialog. It raises the view model's
 * loading flag, starts the delete request for the IMEI captured at construction, and closes the
 * dialog.
 */
package app.welbetec;

import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImeiDeleteConfirmListener implements View.OnClickListener
    {
        public final ImeiViewModel viewModel;
        /**
         * The IMEI is fixed when the dialog is built, so confirming deletes that value even if the
         * input has changed since.
         */
        public final String imei;

        public ImeiDeleteConfirmListener(ImeiViewModel viewModel, String imei)
        {
            this.viewModel = viewModel;
            this.imei = imei;
        }

        @Override
        public void onClick(View view)
        {
            viewModel.loading.setValue(true);

            // The request runs on an IO thread and its result reaches an ImeiDeleteObserver on the
            // main thread. The subscription goes into the view model's CompositeDisposable so
            // onCleared can cancel it.
            viewModel.disposables.add(
                    viewModel.apiService.deleteDeviceTestByImei(imei)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new ImeiDeleteObserver(viewModel, imei)));

            // The dialog is closed right after subscribing, without waiting for the response.
            if(viewModel.dialog != null)
                viewModel.dialog.dismiss();
        }
    }
