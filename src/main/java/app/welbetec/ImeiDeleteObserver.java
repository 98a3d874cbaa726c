/*
 * Receives the single result of an IMEI delete request on the main thread and reports it with a
 * toast. A response counts as success only when it is non-null and isValid() returns true. Both
 * callbacks clear the loading flag, but only onSuccess blanks the vehicle's IMEI.
 */
package app.welbetec;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class ImeiDeleteObserver extends DisposableSingleObserver<RetailwareResponse> {

    public final ImeiViewModel viewModel;
    public final String imei;

    public ImeiDeleteObserver(ImeiViewModel viewModel, String imei)
    {
        this.viewModel = viewModel;
        this.imei = imei;
    }

    @Override
    public void onSuccess(RetailwareResponse response)
    {
        if (response != null && response.isValid())
            Toast.makeText(viewModel.context, imei + " Successfully IMEI number deleted", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(viewModel.context, imei + " Unsuccessful to delete IMEI number", Toast.LENGTH_SHORT).show();

        viewModel.loading.setValue(false);
        // This runs after either toast in onSuccess, so the IMEI is blanked even when the response
        // is not valid.
        viewModel.vehicle.setIMEINo("");
    }

    @Override
    public void onError(Throwable e)
    {
        Toast.makeText(viewModel.context, imei + " Unsuccessful to delete IMEI number", Toast.LENGTH_SHORT).show();
        // onError leaves the vehicle's IMEI as it was.
        viewModel.loading.setValue(false);
    }
}
