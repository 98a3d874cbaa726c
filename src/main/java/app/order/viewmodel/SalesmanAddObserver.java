/*
 * Handles the result of adding a salesman. It shows a toast saying whether the response is valid,
 * then reloads the salesman list, and that reload's observer turns loading off and refreshes the
 * spinner. On error it turns loading off itself and shows the error message.
 */
package app.order.viewmodel;

import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.text.StringHelper;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

public class SalesmanAddObserver extends DisposableSingleObserver<RetailwareResponse> {

    public final CreateOrderViewModel viewModel;

    @Override
    public void onSuccess(RetailwareResponse response) {
        boolean valid = response.isValid();
        Context context = viewModel.context;
        String message = valid ? "Salesman successfully added"
                : "Unable to add salesman";
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
        // The reload runs even for an invalid response, since loading is only cleared by the
        // reload's observer.
        CreateOrderViewModel.loadSalesmen(viewModel);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loadingLiveData.setValue(false);
        Toast.makeText(viewModel.context,StringHelper.newBuilder("")
                .append(e.getMessage()).toString(),Toast.LENGTH_SHORT).show();
        Log.e("ContentValues", "onError: "+e.getMessage() );
    }

    public SalesmanAddObserver(CreateOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
