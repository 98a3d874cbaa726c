/*
 * Acts on the confirmation dialog's answer. On "1" it stamps the saved user's partner on the
 * vehicle and its client, then sends a create request when the button label contains "Add" and an
 * update otherwise. Each request sets loading before it starts; SaveSubscriber or UpdateObserver
 * clears it and feeds saveResult.
 */
package app.assets.vehicle;

import android.widget.Button;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.Partner;
import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

import app.callbacks.StringCallback;
import app.dashboard.dialogs.DiscardDialogFragment;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import fleet.util.FleetHelper;

public class ConfirmListener implements StringCallback {
    public final AssetVehicleViewModel viewModel;
    public final AssetVehicle vehicle;
    public final Button button;
    public final DiscardDialogFragment dialog;

    public ConfirmListener(AssetVehicleViewModel viewModel, AssetVehicle vehicle, Button button, DiscardDialogFragment dialog) {
        this.viewModel = viewModel;
        this.vehicle = vehicle;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onMessage(String message) {
        if (message != null) {
            // A length of 1 that contains "1" means the message is exactly "1"; any other answer,
            // such as "0", only closes the dialog.
            if (message.length() == 1 && message.contains("1")) {
                Partner partner=new Partner();
                partner.setPartnerID(FleetHelper.getSavedUser(viewModel.appContext).getPartnerID());
                // The vehicle must already have a client, set from the "ClientId" argument, the
                // edited vehicle, or onClientSelected.
                vehicle.getClient().setPartner(partner);
                vehicle.setPartner(partner);
                // ResponseObserver checks the same label text, so the success toast matches the
                // action taken here.
                if (button.getText().toString().contains("Add")) {
                    viewModel.loading.setValue(true);
                    Single<RetailwareResponse> request = viewModel.repository.createVehicle(vehicle)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    SaveSubscriber subscriber = new SaveSubscriber(viewModel);
                    request.subscribe(subscriber);
                    // It is added to the view model's disposables so that its onCleared() ends this
                    // request along with the others.
                    viewModel.disposables.add(subscriber);
                } else {
                    viewModel.loading.setValue(true);
                    Completable request = viewModel.repository.updateVehicle(vehicle)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    UpdateObserver observer = new UpdateObserver(viewModel);
                    request.subscribe(observer);
                    viewModel.disposables.add(observer);

                }
            }
            // Any non-null message closes the dialog; a null message leaves it open.
            dialog.dismiss();
        }
    }
}
