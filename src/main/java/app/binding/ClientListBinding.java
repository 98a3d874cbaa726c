/*
 * Abstract binding for a client list layout that holds an empty-state text, the RecyclerView and
 * two status texts, plus a ClientViewModel and a ClientListAdapter that concrete subclasses fill
 * through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetrootpartner.client.ClientViewModel;

import app.client.ui.ClientListAdapter;

public abstract class ClientListBinding extends ViewDataBinding {

    public final TextView emptyText;

    /**
     * Not final: written through the subclass setter after construction and null until then, like
     * clientListModel.
     */
    public ClientViewModel clientViewModel;

    public final RecyclerView clientList;

    public final TextView activeText;

    public ClientListAdapter clientListModel;

    public final TextView inactiveText;

    public ClientListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyText, RecyclerView clientList, TextView activeText
        , TextView inactiveText) {
        // The local field count is forwarded to ViewDataBinding unchanged; the views are stored as
        // given.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.clientList = clientList;
        this.activeText = activeText;
        this.inactiveText = inactiveText;
    }
    public abstract void setClientViewModel(ClientViewModel clientViewModel);

    public abstract void setClientListModel(ClientListAdapter clientListModel);
}
