/*
 * Lets the user pick a command for one vehicle and request it from the server. onViewCreated
 * fetches the command types for the vehicle's device type through CommandsLoadCallback, which
 * fills the spinner. Submit sends the vehicle, client, partner, the optional user name and
 * password, and selectedIndex; SendCommandCallback then passes the result to the listener and
 * closes the dialog. Both requests run on the io scheduler, deliver on the main thread and are
 * tracked in subscriptions. The progress dialog built in onCreateDialog is shown before each
 * request and closed by the callbacks.
 */
package app.dashboard.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import fleet.util.FleetHelper;
import app.remote.ApiService;
import app.binding.CommandFormBinding;
import app.callbacks.ItemClickListener;
import app.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SendCommandDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Passed as the last argument of getDeviceCommand; as an int field it is 0 until something
     * sets it.
     */
    public int selectedIndex;
    public CommandFormBinding binding;
    public AlertDialog dialog;
    public AssetVehicle vehicle;
    public Activity activity;
    public ProgressDialog progressDialog;
    public ApiService service;
    /**
     * Holds both request observers, so disposing it drops any reply that has not arrived yet.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * The form the fragment manager calls when it restores the dialog for a recreated activity.
     * The vehicle and the listener stay with the screen that opened the dialog, so such a copy
     * closes itself in onCreate.
     */
    public SendCommandDialog() {
    }

    @SuppressLint("ValidFragment")
    public SendCommandDialog(Activity activity, AssetVehicle vehicle) {
        // The activity is kept for layout inflation, the progress dialog, toasts and the saved
        // user lookup.
        this.activity = activity;
        this.vehicle = vehicle;
        // Creating the service with this activity's context also refreshes ApiClient's shared auth
        // token.
        this.service = ApiClient.createServiceWithContext(ApiService.class, activity);
    }

    public ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the no-argument constructor leaves vehicle null; with showsDialog off no dialog is
        // built, and the fragment removes itself.
        if (vehicle == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null also makes the framework skip onViewCreated, so its vehicle calls never
        // run without a vehicle.
        if (vehicle == null) return null;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_send_commond, container, false);
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().setTitle("");
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_send_commond, null, false);
        // Created once per dialog and shared with both callbacks, which dismiss it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        int deviceType = vehicle.getDeviceType();

        if (progressDialog != null)
            progressDialog.show();

        CommandsLoadCallback loadCallback = new CommandsLoadCallback(SendCommandDialog.this);
        // The request runs on the io scheduler and the callback runs on the main thread, because
        // the callback touches views.
        service.getCommandTypes(deviceType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(loadCallback);
        subscriptions.add(loadCallback);
        binding.commandSpinner.setOnItemSelectedListener(new CommandSelectListener(SendCommandDialog.this));
        binding.setVehicle(vehicle);
        binding.submitButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (progressDialog != null)
                    progressDialog.show();
                SendCommandCallback sendCallback = new SendCommandCallback(SendCommandDialog.this);
                // A blank user name or password field is sent as an empty string; getSavedUser
                // must return a saved user, because its partner id is read without a check.
                service.getDeviceCommand(vehicle.getVehicleID(), vehicle.getClient().getClientID(), FleetHelper.getSavedUser(activity).getPartnerID(),
                        !TextUtils.isEmpty(binding.userNameEdit.getText()) ? binding.userNameEdit.getText().toString() : "",
                        !TextUtils.isEmpty(binding.passwordEdit.getText()) ? binding.passwordEdit.getText().toString() : "", selectedIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(sendCallback);
                subscriptions.add(sendCallback);
                break;
            default:
                // Cancel and any other id close the dialog without sending a request.
                dismiss();
                break;
        }
    }
}
