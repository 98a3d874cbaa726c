/*
 * Holds the state of an IMEI lookup screen and routes its button clicks. handleClick branches on
 * the clicked view's id. Search starts a device test request answered by VehicleSearchObserver,
 * and clear resets the IMEI and the result. Delete opens a confirm dialog wired to
 * ImeiDeleteConfirmListener and DialogDismissListener, and submit opens SendCommandDialog with an
 * SmsCommandListener. Those helpers read and write this object's public fields directly.
 * getVehicleLiveData must be called before the search, clear or submit branches run, because it is
 * what creates loading and vehicleResult.
 */
package app.welbetec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.binding.VehicleDetailBinding;
import app.dashboard.dialogs.SendCommandDialog;
import app.network.ApiClient;
import app.remote.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class ImeiViewModel extends ViewModel {
    /**
     * Holds the last delete dialog built and stays null until one is shown. The dialog listeners
     * dismiss it through this field.
     */
    public AlertDialog dialog;
    /**
     * Collects request subscriptions so onCleared can cancel them together. Once disposed, a
     * CompositeDisposable disposes anything added to it immediately.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<AssetVehicle> vehicleResult;
    public Context context;
    public FragmentActivity activity;
    /**
     * This is the same instance the constructor hands to the binding, so setIMEINo calls here and
     * in the observers act on the bound object.
     */
    public AssetVehicle vehicle = new AssetVehicle();
    public ApiService apiService;

    public void handleClick(View view, String value)
    {
        // Search accepts a click on either of the two find controls.
        if (view.getId() == R.id.btnFind || view.getId() == R.id.ivFind)
        {
            // A null or empty value shows a toast and returns before the vehicle or the loading
            // flag changes.
            if(TextUtils.isEmpty(value) || value.length() <= 0) {
                Toast.makeText(context, "Enter valid IMEI number", Toast.LENGTH_SHORT).show();
                return;
            }

            // The typed IMEI is stored on the bound vehicle before the request starts, so it stays
            // in place while the request runs.
            vehicle.setIMEINo(value);
            loading.setValue(true);

            // The result is delivered on the main thread because the observer calls
            // LiveData.setValue and shows toasts, and both must run there.
            disposables.add(apiService.getDeviceTestByImei(value).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new VehicleSearchObserver(this)));

        }
        else if(view.getId() == R.id.ivClear)
        {
            // Clear makes no request, so the loading flag is left untouched.
            vehicle.setIMEINo("");
            vehicleResult.setValue(new AssetVehicle());
        }
        else if(view.getId() == R.id.ivDelete)
        {
            if(TextUtils.isEmpty(value) || value.length() <= 0)
            {
                Toast.makeText(context, "Enter valid IMEI number", Toast.LENGTH_SHORT).show();
                return;
            }
            // The IMEI is stored before the dialog appears, so it stays set even if the user
            // cancels.
            vehicle.setIMEINo(value);

            LayoutInflater layoutInflater= LayoutInflater.from(context);
            // The view is inflated with a null parent because the dialog supplies its own
            // container. The builder takes the activity, not the context, so the dialog is
            // attached to an activity window.
            View promptView = layoutInflater.inflate(R.layout.dialog_discard, null);
            AlertDialog.Builder alertDialogueBuilder = new AlertDialog.Builder(activity);
            alertDialogueBuilder.setView(promptView);

            TextView tvMessage = promptView.findViewById(R.id.tvDiscard);
            tvMessage.setText("Do you want to delete this "+value+" ?");

            Button btnCancel = promptView.findViewById(R.id.btnDDCancel);
            Button btnOk = promptView.findViewById(R.id.btnDDDiscard);
            btnOk.setText("Ok");

            // Both listeners reach the dialog through the dialog field at click time. That field
            // is assigned just below, before show, so a click always finds the current dialog.
            btnOk.setOnClickListener(new ImeiDeleteConfirmListener(this, value));
            btnCancel.setOnClickListener(new DialogDismissListener(this));

            dialog = alertDialogueBuilder.create();
            // Being cancelable, the dialog also closes on the back key, and then neither listener
            // runs.
            dialog.setCancelable(true);
            dialog.show();

        }
        else if(view.getId() == R.id.btnSubmit)
        {
            // The value is null before any search and after a failed search, and an empty
            // AssetVehicle after clear. With no vehicle there is nothing to send a command to.
            if (vehicleResult.getValue() == null) {
                Toast.makeText(context, "Records not found", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog gets the vehicle from the last search or clear. Its listener is set after
            // show, to an SmsCommandListener that turns a chosen command into an SMS.
            SendCommandDialog commandDialog = new SendCommandDialog(activity, vehicleResult.getValue());
            commandDialog.show(activity.getSupportFragmentManager(), "IOMapping");
            commandDialog.listener = new SmsCommandListener(this);
        }
    }

    /**
     * The constructor binds this.vehicle to the layout and builds the API service from the
     * context; loading and vehicleResult stay null here.
     */
    public ImeiViewModel(Context context, VehicleDetailBinding binding, FragmentActivity activity)
    {
        this.context = context;
        this.activity = activity;
        binding.setVehicle(this.vehicle);
        apiService = ApiClient.createServiceWithContext(ApiService.class, context);
    }

    public void showLocation(String lat, String lng)
    {
        // Locale.ENGLISH keeps '.' as the decimal mark whatever the device locale, so the URI
        // stays parseable. For example, lat "12.5" and lng "77.25" give "geo:12.500000,77.250000".
        // Text that is null or not numeric makes parseDouble throw before any intent is built.
        String uri = String.format(Locale.ENGLISH, "geo:%f,%f", Double.parseDouble(lat), Double.parseDouble(lng));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, which
        // Android otherwise rejects.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCleared()
    {
        // Disposing cancels any search or delete still running, so their observers never touch
        // this view model afterwards.
        if(disposables != null)
            disposables.dispose();
    }

    public LiveData<AssetVehicle> getVehicleLiveData()
    {
        // Both LiveData objects are created only on the first call, keyed on vehicleResult being
        // null; later calls return the same instance.
        if(vehicleResult == null)
        {
            loading = new MutableLiveData<>();
            vehicleResult = new MutableLiveData<>();
        }
        return vehicleResult;
    }

    public AssetVehicle getVehicle() {
        return vehicle;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
