/*
 * Emits each vehicle of a fixed list to an RxJava subscriber and then completes. A null or empty
 * list completes at once with no items.
 */
package app.assets.vehicle;

import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.Iterator;
import java.util.List;

public class VehicleListSource implements ObservableOnSubscribe<AssetVehicle> {
    public final List vehicles;

    public VehicleListSource(AssetsVehicleViewModel viewModel, List result) {
        this.vehicles = result;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<AssetVehicle> emitter) {

        if(vehicles != null && vehicles.size() != 0) {
            for (Iterator iterator = vehicles.iterator(); iterator.hasNext(); ) {
                AssetVehicle result = (AssetVehicle) iterator.next();
                // The disposal check stops delivery once the subscriber has disposed, though the
                // loop still walks the remaining items.
                if (!emitter.isDisposed()) {
                    emitter.onNext(result);
                }
            }
        }
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
