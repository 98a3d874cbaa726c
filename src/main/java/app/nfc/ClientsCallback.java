package app.nfc;

import android.widget.ArrayAdapter;

import b.o.r;

import com.oblavia.fleetrootpartner.api.model.Client;

import java.util.Collections;
import java.util.List;

import f.a.f.c_2;

public class ClientsCallback extends c_2 {

    public final NfcCardViewModel viewModel;

    public ClientsCallback(NfcCardViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        List<Client> result = (List<Client>) o;

        viewModel.loading.b(false);
        if (result != null) {
            viewModel.students = new r<>();
            Collections.sort(result);
            ArrayAdapter<Client> clientArrayAdapter = new ArrayAdapter<>(viewModel.context, android.R.layout.simple_spinner_item, result);
            clientArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewModel.getClientAdapter().b(clientArrayAdapter);
            viewModel.clients.b(result);
        } else {
            viewModel.message.b("clients not found");
            viewModel.clients.b(null);
        }
    }

    @Override
    public void a(Throwable e) {
        viewModel.message.b("clients not found");
        viewModel.message.b(e.getMessage());
        viewModel.loading.b(false);
        viewModel.clients.b(null);
    }
}
