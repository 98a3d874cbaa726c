/*
 * Delivers the order submission result to CreateOrderViewModel. On success the response is posted
 * to orderResultLiveData. On failure the error is logged, null is posted so the result observer
 * treats it as a failed order, and the error message is shown as a toast. Both paths turn loading
 * off.
 */
package app.order.viewmodel;

import io.reactivex.observers.DisposableSingleObserver;

import android.util.Log;
import android.widget.Toast;

import app.text.StringHelper;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

public class OrderSubmitObserver extends DisposableSingleObserver<RetailwareResponse> {

    public final CreateOrderViewModel viewModel;

    @Override
    public void onSuccess(RetailwareResponse retailwareResponse) {
        CreateOrderViewModel.getOrderResult(viewModel).setValue(retailwareResponse);
        viewModel.loadingLiveData.setValue(false);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ContentValues", StringHelper.newBuilder("onError: ").append(e.getMessage()).toString());
        viewModel.orderResultLiveData.setValue(null);
        viewModel.loadingLiveData.setValue(false);
        Toast.makeText(viewModel.context, StringHelper.newBuilder("")
                .append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();

    }

    public OrderSubmitObserver(CreateOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
