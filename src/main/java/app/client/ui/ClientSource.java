package app.client.ui;

import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.client.ClientViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ClientSource implements ObservableOnSubscribe<Client> {

    public final ClientViewModel viewModel;

    public ClientSource(ClientViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Emits every pending client in order, then onComplete(). Each emission and the final
     * onComplete() are skipped while emitter.isDisposed() returns true.
     */
    @Override public void subscribe(ObservableEmitter<Client> emitter) {
        for(Client client : viewModel.pendingClients) {
            if (!emitter.isDisposed())
                emitter.onNext(client);
        }
        if (!emitter.isDisposed())
            emitter.onComplete();
    }
}
