/*
 * A RecyclerView adapter that binds a list of AssetVehicle objects to row layouts. Taps on a row's
 * expand image or IMEI text go to the listener, along with the vehicle at that row's position.
 * VehicleListObserver replaces the list and calls notifyDataSetChanged; each bind also writes a
 * date string into the vehicle and tints its status icon.
 */
package app.assets.vehicle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import app.binding.BaseAssetVehicleBinding;
import app.callbacks.ItemClickListener;
import fleet.util.FleetHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VehicleAdapter extends RecyclerView.Adapter {

    public List<AssetVehicle> vehicles;
    public ItemClickListener listener;
    /**
     * Set once in the constructor, so every bound row gets the same date: the time the adapter was
     * created, not the time of binding.
     */
    public Date lastUpdated;
    public Context context;
    /**
     * SimpleDateFormat is not thread-safe; here it is used only from onBindViewHolder.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.US);

    public VehicleAdapter(Context context, List<AssetVehicle> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
        lastUpdated = new Date();
    }

    class VehicleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BaseAssetVehicleBinding binding;
        public VehicleHolder(BaseAssetVehicleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only these two views forward clicks; ExpandClickListener treats any view other than
            // the expand image as the IMEI copy.
            binding.expandImage.setOnClickListener(this);
            binding.imeiCopyText.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored; the vehicle is looked up by the holder's
            // current adapter position when the tap happens.
            if (listener != null)
                listener.onItemSelected(view, vehicles.get(getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseAssetVehicleBinding binding  = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_assets_vehicle, parent, false);
        return new VehicleHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VehicleHolder vehicleHolder = (VehicleHolder) holder;
        AssetVehicle assetVehicle = vehicles.get(position);
        // This changes the model object itself each time the row is bound.
        assetVehicle.setCurrentDate(dateFormat.format(lastUpdated.getTime()));
        vehicleHolder.binding.setAssetVehicle(assetVehicle);
        // The icon drawable, and on API 21 and up its tint, are both chosen from the vehicle's
        // tracking status through FleetHelper.
        vehicleHolder.binding.trackingStatusImage.setImageDrawable(getContext(this).getResources().getDrawable(FleetHelper.getStatusIcon(assetVehicle.getTrackingStatus())));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            vehicleHolder.binding.trackingStatusImage.setImageTintList(ColorStateList.valueOf(getContext(this).getResources().getColor(FleetHelper.getStatusColor(assetVehicle.getTrackingStatus()))));
        vehicleHolder.binding.setVehicleIndex(position);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public static Context getContext(VehicleAdapter adapter) {
        return adapter.context;
    }
}
