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
 * Base for asset vehicle bindings. It keeps two image views and five text views, plus the
 * assetVehicle variable.
 */
public abstract class BaseAssetVehicleBinding extends ViewDataBinding {
    // views
    public final ImageView ivFirst;
    public final ImageView ivSecond;
    public final TextView tvFirst;
    public final TextView tvFifth;
    public final TextView tvFourth;
    public final TextView tvSecond;
    public final TextView tvThird;

    // variables
    public AssetVehicle assetVehicle;

    /**
     * Subclasses pass views by position. ivThird, ivFourth and the three LinearLayouts are
     * accepted but not kept in fields.
     */
    public BaseAssetVehicleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ImageView ivThird
        , ImageView ivFirst
        , ImageView ivSecond
        , ImageView ivFourth
        , LinearLayout llFirst
        , LinearLayout llSecond
        , LinearLayout llThird
        , TextView tvFirst
        , TextView tvSecond
        , TextView tvThird
        , TextView tvFourth
        , TextView tvFifth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
    }
  /**
   * Implementations receive the item's index alongside the vehicle.
   */
  public abstract void setVehicleIndex(int VehicleIndex);
  public abstract void setAssetVehicle(@Nullable AssetVehicle AssetVehicle);

}
