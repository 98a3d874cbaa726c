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

import b.b.a.m;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import fleet.util.FleetHelper;
import app.remote.ApiService;
import app.binding.CommandFormBinding;
import app.callbacks.ItemClickListener;
import app.network.ApiClient;

public class SendCommandDialog extends b.l.a.g_2 implements View.OnClickListener {

    public int selectedIndex;
    public CommandFormBinding binding;
    public m dialog;
    public AssetVehicle vehicle;
    public Activity activity;
    public ProgressDialog progressDialog;
    public ApiService service;
    public f.a.b.a_2 subscriptions = new f.a.b.a_2();

    @SuppressLint("ValidFragment")
    public SendCommandDialog(Activity activity, AssetVehicle vehicle) {
        this.activity = activity;
        this.vehicle = vehicle;
        this.service = ApiClient.createServiceWithContext(ApiService.class, activity);
    }

    public ItemClickListener listener;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = b.j.f_2.a(LayoutInflater.from(activity), R.layout.dialog_send_commond, container, false);
        return binding.l;
    }

    @Override
    public Dialog g(Bundle savedInstanceState) {
        if (ga != null) {
            ga.setTitle("");
        }

        binding = b.j.f_2.a(LayoutInflater.from(h()), R.layout.dialog_send_commond, null, false);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        m.a_2 builder = new m.a_2(activity);
        builder.a(binding.l);
        dialog = builder.a();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        if (ga != null) {
            ga.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        int deviceType = vehicle.getDeviceType();

        if (progressDialog != null)
            progressDialog.show();

        CommandsLoadCallback loadCallback = new CommandsLoadCallback(SendCommandDialog.this);
        service.getCommandTypes(deviceType).b(f.a.g.b_2.a()).a(f.a.a.a.b_2.a()).a(loadCallback);
        subscriptions.b(loadCallback);
        binding.commandSpinner.setOnItemSelectedListener(new DataSetSpinnerListener(SendCommandDialog.this));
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
                service.getDeviceCommand(vehicle.getVehicleID(), vehicle.getClient().getClientID(), FleetHelper.getSavedUser(activity).getPartnerID(),
                        !TextUtils.isEmpty(binding.userNameEdit.getText()) ? binding.userNameEdit.getText().toString() : "",
                        !TextUtils.isEmpty(binding.passwordEdit.getText()) ? binding.passwordEdit.getText().toString() : "", selectedIndex).b(f.a.g.b_2.a()).a(f.a.a.a.b_2.a()).a(sendCallback);
                subscriptions.b(sendCallback);
                break;
            default:
                a(false,false);
                break;
        }
    }
}
