/*
 * An RxJava predicate that keeps only vehicles whose tracking status equals the value given to the
 * constructor.
 */
package app.assets.vehicle;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;

import io.reactivex.functions.Predicate;

public class TrackingStatusFilter implements Predicate {
    public final int trackingStatus;

    public TrackingStatusFilter(AssetsVehicleViewModel viewModel, int trackingStatus) {
        this.trackingStatus = trackingStatus;
    }

    @Override
    public boolean test(Object assetVehicle) {
        // Each element must be an AssetVehicle, or the cast throws.
        return ((AssetVehicle)assetVehicle).getTrackingStatus() == trackingStatus;
    }
}
