package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetrootpartner.client.ClientViewModel;

import app.client.ui.ClientListAdapter;

/**
 * Base binding for the client list layout. The four views are fixed at construction, while the
 * view model and adapter fields stay null until set.
 */
public abstract class ClientListBinding extends ViewDataBinding {

    public final TextView emptyText;

    public ClientViewModel clientViewModel;

    public final RecyclerView clientList;

    public final TextView countText;

    public ClientListAdapter clientListModel;

    public final TextView headerText;

    public ClientListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyText, RecyclerView clientList, TextView countText
        , TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.clientList = clientList;
        this.countText = countText;
        this.headerText = headerText;
    }
    public abstract void setClientViewModel(ClientViewModel ClientViewModel);

    public abstract void setClientListModel(ClientListAdapter ClientListModel);
}
