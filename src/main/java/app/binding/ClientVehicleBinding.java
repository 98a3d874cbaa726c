package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.api.model.Client;

/**
 * Base binding for a client's vehicle card. Subclasses provide setClient.
 */
public abstract class ClientVehicleBinding extends ViewDataBinding {
    /**
     * ivIcon, llMiddle and llBottom are accepted but not stored. The TextViews are stored under
     * other names: tvIMEINo in ivSignal, tvVehicleNo in ivEngine, tvCreated in tvSpeed,
     * tvDegreeIcon in tvAngle and tvSpeedIcon in tvLocation.
     */
    public ClientVehicleBinding(Object bindingComponent, View root, int localFieldCount, CardView cardVehicle, ImageView ivIcon, ImageView ivStatus, LinearLayout llTop, LinearLayout llMiddle, LinearLayout llBottom, TextView tvIMEINo, TextView tvVehicleNo, TextView tvCreated, TextView tvDegreeIcon, TextView tvSpeedIcon) {
        super(bindingComponent, root, localFieldCount);
        this.cardVehicle = cardVehicle;
        this.ivStatus = ivStatus;
        this.llTop = llTop;
        this.ivSignal = tvIMEINo;
        this.ivEngine = tvVehicleNo;
        this.tvSpeed = tvCreated;
        this.tvAngle = tvDegreeIcon;
        this.tvLocation = tvSpeedIcon;

    }

    public Client client;
    public final CardView cardVehicle;
    public final ImageView ivStatus;
    public final LinearLayout llTop;
    public final TextView ivSignal;
    public final TextView ivEngine;
    public final TextView tvSpeed;
    public final TextView tvAngle;
    public final TextView tvLocation;

    public abstract void setClient(@Nullable Client client);

}
