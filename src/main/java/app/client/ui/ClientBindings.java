package app.client.ui;

import com.oblavia.fleetrootpartner.client.ClientViewModel;

/**
 * Holds the client list's view model for the list bindings.
 */
public class ClientBindings {
    public static ClientViewModel viewModel;

    public static void setViewModel(ClientViewModel clientViewModel) {
        viewModel = clientViewModel;
    }
}
