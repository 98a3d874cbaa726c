package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.welbetec.ImeiViewModel;

/**
 * Base binding for a vehicle detail layout. It holds the views and the two variables; a subclass
 * supplies the setters and the binding logic.
 */
public abstract class VehicleDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageView carImage;

    @NonNull
    public final ImageView vehicleImage;

    @NonNull
    public final ImageView trackingStatusImage;

    @NonNull
    public final ImageView expandImage;

    @NonNull
    public final TextView vehicleNumberText;

    @NonNull
    public final TextView ownerNameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView subscriptionText;

    @NonNull
    public final TextView imeiText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView distanceText;

    /**
     * Public and not final, so subclass setters assign it and code holding the binding can read it
     * directly.
     */
    public ImeiViewModel viewModel;

    public AssetVehicle vehicle;

    // the two layouts and textView are passed in but not kept as fields
    public VehicleDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , Button button
        , Button button1
        , ImageView ivCar
        , ImageView ivExpand
        , ImageView ivTrackingStatus
        , ImageView ivVehicle
        , LinearLayout llBottom
        , LinearLayout llMiddle
        , TextView VehicleNoFindingVehicle
        , TextView vehicleOwnerName
        , TextView vehiclelastCommunicationInStatusFrom
        , TextView vehicleemailId
        , TextView textView
        , TextView vehiclesubscriptionTypeSubscriptionTypeIsVal
        , TextView vehicletracktypeImeiTrackCTrack
        , TextView vehiclestatusImeiGetStatusNameVehicleTrackingSt
        , TextView vehiclestatusImeiLatlongvehicleaddress
        , TextView vehiclestatusImeiSpeed
        , TextView vehiclestatusImeiTime
        , TextView vlatlongtextAddress
        , TextView vlatlongtextDistance
    ) {
        // localFieldCount sizes the slots the parent keeps for observed fields. It must cover
        // every slot the subclass registers.
        super(bindingComponent, root, localFieldCount);
        // Each view field is final and set only here. Parameter order must match how the subclass
        // passes its mapped views: several share a type, so a swap would still compile.
        this.primaryButton = button;
        this.secondaryButton = button1;
        this.carImage = ivCar;
        this.vehicleImage = ivExpand;
        this.trackingStatusImage = ivTrackingStatus;
        this.expandImage = ivVehicle;
        this.vehicleNumberText = VehicleNoFindingVehicle;
        this.ownerNameText = vehicleOwnerName;
        this.dateText = vehiclelastCommunicationInStatusFrom;
        this.emailText = vehicleemailId;
        this.subscriptionText = vehiclesubscriptionTypeSubscriptionTypeIsVal;
        this.imeiText = vehicletracktypeImeiTrackCTrack;
        this.statusText = vehiclestatusImeiGetStatusNameVehicleTrackingSt;
        this.locationText = vehiclestatusImeiLatlongvehicleaddress;
        this.speedText = vehiclestatusImeiSpeed;
        this.timeText = vehiclestatusImeiTime;
        this.addressText = vlatlongtextAddress;
        this.distanceText = vlatlongtextDistance;
    }

    /**
     * Both setters accept null, so bound expressions in the subclass must handle a missing view
     * model or vehicle.
     */
    public abstract void setViewModel(@Nullable ImeiViewModel viewModel);

    public abstract void setVehicle(@Nullable AssetVehicle vehicle);
}
