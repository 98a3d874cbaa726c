package app.nfc;

import com.oblavia.fleetrootpartner.api.model.RetailwareResponse;

import f.a.f.c_2;

public class RegisterRfidCallback extends c_2 {

    public final NfcCardViewModel viewModel;

    public RegisterRfidCallback(NfcCardViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        RetailwareResponse result = (RetailwareResponse) o;

        viewModel.loading.b(false);
        if (result != null && result.isValid()) {
            viewModel.message.b("This RFID successfully registered");
            viewModel.selectedStudentId.b(null);
            viewModel.rfid.b(null);
        } else if (result != null)
            viewModel.message.b(result.getWarminMessage());
    }

    @Override
    public void a(Throwable e) {
        viewModel.loading.b(false);
        viewModel.message.b("Unable to register this RFID!");
    }
}
