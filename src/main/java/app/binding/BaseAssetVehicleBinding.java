/*
 * Holds the views and the asset-vehicle variable for a layout whose binding subclasses supply the
 * views by position. Of the twelve views the constructor receives, only seven are kept in public
 * fields. Binding the vehicle and its index is left to the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

/**
 * Subclasses must implement both setters. The public assetVehicle field is their storage for the
 * vehicle.
 */
public abstract class BaseAssetVehicleBinding extends ViewDataBinding {
    // views
    public final ImageView expandImage;
    public final ImageView trackingStatusImage;
    public final TextView imeiText;
    public final TextView vehicleNoText;
    public final TextView statusSinceText;
    public final TextView imeiCopyText;
    public final TextView planText;

    // variables
    public AssetVehicle assetVehicle;

    /**
     * Subclasses pass views by position. ivCar, ivVehicle and the three LinearLayouts are
     * accepted but not kept in fields.
     */
    public BaseAssetVehicleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ImageView ivCar
        , ImageView expandImage
        , ImageView trackingStatusImage
        , ImageView ivVehicle
        , LinearLayout llBottom
        , LinearLayout llMiddle
        , LinearLayout llTop
        , TextView imeiText
        , TextView imeiCopyText
        , TextView planText
        , TextView statusSinceText
        , TextView vehicleNoText
    ) {
        // localFieldCount tells the base binding how many observed values the subclass reserves
        // slots for.
        super(bindingComponent, root, localFieldCount);
        this.expandImage = expandImage;
        this.trackingStatusImage = trackingStatusImage;
        this.imeiText = imeiText;
        this.imeiCopyText = imeiCopyText;
        this.planText = planText;
        this.statusSinceText = statusSinceText;
        this.vehicleNoText = vehicleNoText;
    }
  /**
   * No field here holds the index, so whatever the subclass does with it stays in the subclass.
   */
  public abstract void setVehicleIndex(int vehicleIndex);
  /**
   * The bound vehicle lives in the public assetVehicle field declared above.
   */
  public abstract void setAssetVehicle(@Nullable AssetVehicle assetVehicle);

}
