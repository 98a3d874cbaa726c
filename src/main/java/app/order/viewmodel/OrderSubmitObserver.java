package app.order.viewmodel;

import android.util.Log;
import android.widget.Toast;

import app.text.StringHelper;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

public class OrderSubmitObserver extends f.a.f.c_2<RetailwareResponse> {

    public final CreateOrderViewModel viewModel;

    @Override
    public void a(RetailwareResponse retailwareResponse) {
        CreateOrderViewModel.getOrderResult(viewModel).b(retailwareResponse);
        viewModel.loadingLiveData.b(false);
    }

    @Override
    public void a(Throwable e) {
        Log.e("ContentValues", StringHelper.newBuilder("onError: ").append(e.getMessage()).toString());
        // On error, null goes to orderResultLiveData, the same value a null response would carry.
        // The raw exception message is also toasted.
        viewModel.orderResultLiveData.b(null);
        viewModel.loadingLiveData.b(false);
        Toast.makeText(viewModel.context, StringHelper.newBuilder("")
                .append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();

    }

    public OrderSubmitObserver(CreateOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
