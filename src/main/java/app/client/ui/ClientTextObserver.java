package app.client.ui;

import android.widget.Toast;

import com.oblavia.fleetrootpartner.client.ClientViewModel;

import f.a.f.c_2;

public class ClientTextObserver extends c_2 {
    public final ClientViewModel viewModel;

    public ClientTextObserver(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Throwable e) {
        // On error, statusData is reset to null before the toast. A null exception message shows
        // as "null".
        viewModel.statusData.a((String) null);
        Toast.makeText(viewModel.c(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(Object o) {
        String response = (String) o;
        viewModel.getStatus().a(response);
    }
}
