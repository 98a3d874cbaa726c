/*
 * Handles the server's reply to an RFID registration for NfcCardViewModel. Loading is cleared in
 * both methods. A valid reply posts a success message and clears the selected student and the
 * RFID, and an invalid reply posts its warning. An error posts a generic failure message.
 */
package app.nfc;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class RegisterRfidCallback extends DisposableSingleObserver {

    public final NfcCardViewModel viewModel;

    public RegisterRfidCallback(NfcCardViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        RetailwareResponse result = (RetailwareResponse) o;

        viewModel.loading.setValue(false);
        // A null reply only clears loading and posts no message.
        if (result != null && result.isValid()) {
            viewModel.message.setValue("This RFID successfully registered");
            viewModel.selectedStudentId.setValue(null);
            viewModel.rfid.setValue(null);
        } else if (result != null)
            viewModel.message.setValue(result.getWarningMessage());
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loading.setValue(false);
        viewModel.message.setValue("Unable to register this RFID!");
    }
}
