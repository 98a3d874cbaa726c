/*
 * Abstract binding for the remote control layout. It keeps only the root layout and the remote
 * view from the many views it is given, plus a click listener variable that subclasses store
 * through setListener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RemoteControlBinding extends ViewDataBinding {
    /**
     * Filled from the last constructor argument; RemoteControlBindingImpl passes the view found
     * under viewRemote.
     */
    public final View remoteView;
    public final LinearLayout rootLayout;
    /**
     * Written by setListener in RemoteControlBindingImpl; this class does not attach it to any
     * view.
     */
    public View.OnClickListener mListener;

    /**
     * Of the views handed in, only rootLayout and remoteView are kept. The others are
     * mapped but not held here.
     */
    public RemoteControlBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView ivIsActive, LinearLayout llConfiguration, LinearLayout llDashboardColumn, LinearLayout llEdit, LinearLayout llIsActive, LinearLayout llLog, LinearLayout llPlaceOrder, LinearLayout llRFID, LinearLayout llRemoteLogin, LinearLayout llSendCommand, TextView tvInActive, View viewEdit, View remoteView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.remoteView = remoteView;
    }

    public abstract void setListener(View.OnClickListener listener);
}
