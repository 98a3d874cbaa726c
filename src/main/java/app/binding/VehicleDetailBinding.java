/*
 * Abstract holder for a vehicle detail layout. The constructor receives the layout's views and
 * keeps the buttons, image views and text views as final fields for subclasses to fill and update.
 * Two bindable variables, an ImeiViewModel and an AssetVehicle, sit in public fields and are set
 * through abstract setters, so the concrete binding decides how each change reaches the views.
 */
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
 * Subclasses pass views in constructor order; swapping two arguments of the same type, such as two
 * TextViews, still compiles but binds the wrong view to a field.
 */
public abstract class VehicleDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button findButton;

    @NonNull
    public final Button sendCommandButton;

    @NonNull
    public final ImageView clearImage;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final ImageView findImage;

    @NonNull
    public final ImageView trackingStatusImage;

    @NonNull
    public final TextView angleText;

    @NonNull
    public final TextView vehicleTypeText;

    @NonNull
    public final TextView ownerText;

    @NonNull
    public final TextView timeStampText;

    @NonNull
    public final TextView ignitionText;

    @NonNull
    public final TextView latLngText;

    @NonNull
    public final TextView longitudeText;

    @NonNull
    public final TextView mileageText;

    @NonNull
    public final TextView speedText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView vehicleNoText;

    @NonNull
    public final TextView fuelText;

    /**
     * ImeiInverseBindingListener reads this field directly and takes the vehicle from it to store
     * an edited IMEI, so while it is null that write-back does nothing.
     */
    public ImeiViewModel viewModel;

    public AssetVehicle vehicle;

    // the two layouts and tvDegreeIcon are passed in but not kept as fields
    public VehicleDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , Button findButton
        , Button sendCommandButton
        , ImageView clearImage
        , ImageView deleteImage
        , ImageView findImage
        , ImageView trackingStatusImage
        , LinearLayout llMiddle
        , LinearLayout llTop
        , TextView angleText
        , TextView vehicleTypeText
        , TextView ownerText
        , TextView timeStampText
        , TextView tvDegreeIcon
        , TextView ignitionText
        , TextView latLngText
        , TextView longitudeText
        , TextView mileageText
        , TextView speedText
        , TextView timeText
        , TextView vehicleNoText
        , TextView fuelText
    ) {
        // localFieldCount goes to ViewDataBinding, which uses it to size its set of observable
        // field slots.
        super(bindingComponent, root, localFieldCount);
        this.findButton = findButton;
        this.sendCommandButton = sendCommandButton;
        this.clearImage = clearImage;
        this.deleteImage = deleteImage;
        this.findImage = findImage;
        this.trackingStatusImage = trackingStatusImage;
        this.angleText = angleText;
        this.vehicleTypeText = vehicleTypeText;
        this.ownerText = ownerText;
        this.timeStampText = timeStampText;
        this.ignitionText = ignitionText;
        this.latLngText = latLngText;
        this.longitudeText = longitudeText;
        this.mileageText = mileageText;
        this.speedText = speedText;
        this.timeText = timeText;
        this.vehicleNoText = vehicleNoText;
        this.fuelText = fuelText;
    }

    public abstract void setViewModel(@Nullable ImeiViewModel viewModel);

    public abstract void setVehicle(@Nullable AssetVehicle vehicle);
}
