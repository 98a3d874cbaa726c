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
    public final Button button;

    @NonNull
    public final Button button1;

    @NonNull
    public final ImageView ivCar;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final ImageView ivTrackingStatus;

    @NonNull
    public final ImageView ivVehicle;

    @NonNull
    public final TextView VehicleNoFindingVehicle;

    @NonNull
    public final TextView vehicleOwnerName;

    @NonNull
    public final TextView vehiclelastCommunicationInStatusFrom;

    @NonNull
    public final TextView vehicleemailId;

    @NonNull
    public final TextView vehiclesubscriptionTypeSubscriptionTypeIsVal;

    @NonNull
    public final TextView vehicletracktypeImeiTrackCTrack;

    @NonNull
    public final TextView vehiclestatusImeiGetStatusNameVehicleTrackingSt;

    @NonNull
    public final TextView vehiclestatusImeiLatlongvehicleaddress;

    @NonNull
    public final TextView vehiclestatusImeiSpeed;

    @NonNull
    public final TextView vehiclestatusImeiTime;

    @NonNull
    public final TextView vlatlongtextAddress;

    @NonNull
    public final TextView vlatlongtextDistance;

    /**
     * Public and not final, so subclass setters assign it and code holding the binding can read it
     * directly.
     */
    public ImeiViewModel mViewModel;

    public AssetVehicle mVehicle;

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
        this.button = button;
        this.button1 = button1;
        this.ivCar = ivCar;
        this.ivExpand = ivExpand;
        this.ivTrackingStatus = ivTrackingStatus;
        this.ivVehicle = ivVehicle;
        this.VehicleNoFindingVehicle = VehicleNoFindingVehicle;
        this.vehicleOwnerName = vehicleOwnerName;
        this.vehiclelastCommunicationInStatusFrom = vehiclelastCommunicationInStatusFrom;
        this.vehicleemailId = vehicleemailId;
        this.vehiclesubscriptionTypeSubscriptionTypeIsVal = vehiclesubscriptionTypeSubscriptionTypeIsVal;
        this.vehicletracktypeImeiTrackCTrack = vehicletracktypeImeiTrackCTrack;
        this.vehiclestatusImeiGetStatusNameVehicleTrackingSt = vehiclestatusImeiGetStatusNameVehicleTrackingSt;
        this.vehiclestatusImeiLatlongvehicleaddress = vehiclestatusImeiLatlongvehicleaddress;
        this.vehiclestatusImeiSpeed = vehiclestatusImeiSpeed;
        this.vehiclestatusImeiTime = vehiclestatusImeiTime;
        this.vlatlongtextAddress = vlatlongtextAddress;
        this.vlatlongtextDistance = vlatlongtextDistance;
    }

    /**
     * Both setters accept null, so bound expressions in the subclass must handle a missing view
     * model or vehicle.
     */
    public abstract void setViewModel(@Nullable ImeiViewModel viewModel);

    public abstract void setVehicle(@Nullable AssetVehicle vehicle);
}
