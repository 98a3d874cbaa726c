/*
 * Fills a vehicle card from an observed AssetVehicle: mobile number, tracker protocol, status
 * name, IMEI (shown twice), plan label, a "Since …" elapsed-time text and the vehicle number.
 * setAssetVehicle registers the vehicle in observable slot 0 and marks every text dirty, and later
 * property changes arrive through onFieldChange, which sets one bit per property. executeBindings
 * takes and clears the bits under a lock, builds only the strings whose masks match, then applies
 * them in a second pass. Every mask also contains 0x1 (new vehicle) and 0x400 (full invalidation),
 * so either of those rebuilds all texts.
 */
package app.binding;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fleet.util.FleetHelper;

public class VehicleItemBindingImpl extends BaseAssetVehicleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id get slots 9 to 15 of the array from mapBindings; the constructor casts
        // each slot, so changing a slot number here means changing the matching cast.
        sViewsWithIds.put(R.id.ivCar, 9);
        sViewsWithIds.put(R.id.ivVehicle, 10);
        sViewsWithIds.put(R.id.llTop, 11);
        sViewsWithIds.put(R.id.llMiddle, 12);
        sViewsWithIds.put(R.id.ivTrackingStatus, 13);
        sViewsWithIds.put(R.id.ivExpand, 14);
        sViewsWithIds.put(R.id.llBottom, 15);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView8;

    public VehicleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 16 covers slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VehicleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which setAssetVehicle fills through updateRegistration and
        // onFieldChange answers for.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // These four views are kept here; slots 5, 6 and 8 receive the mobile number, tracker
        // protocol and status name.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.imeiText.setTag(null);
        this.imeiCopyText.setTag(null);
        this.planText.setTag(null);
        this.statusSinceText.setTag(null);
        this.vehicleNoText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x400 is set, yet every mask in executeBindings includes it, so a full
                // invalidation redraws all eight text assignments.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.assetVehicle) {
            setAssetVehicle((AssetVehicle) variable);
        } else if (variableId == BR.vehicleIndex) {
            // The value must be a non-null Integer for unboxing; the call still returns true even
            // though setVehicleIndex stores nothing.
            setVehicleIndex((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVehicleIndex(int vehicleIndex) {
        // the index is not used by this layout
    }
    @Override
    public void setAssetVehicle(@Nullable AssetVehicle assetVehicle) {
        // Registration comes first, so observation moves to the new vehicle before it becomes the
        // bound one; its later property changes then reach onFieldChange as slot 0.
        updateRegistration(0, assetVehicle);
        this.assetVehicle = assetVehicle;
        synchronized(this) {
            // 0x1 is in every mask, so a new vehicle rebuilds all texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.assetVehicle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAssetVehicle((AssetVehicle) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAssetVehicle(AssetVehicle assetVehicle, int fieldId) {
        // fieldId 0 sets the same bit as a new vehicle, so the whole card is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unrecognised ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under one lock means a change that arrives during this
            // pass sets a fresh bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        String statusSinceString = null;
        String planLabel = null;
        String trackerProtocol = null;
        String statusName = null;
        String mobileNo = null;
        String vehicleNo = null;
        String imeiNo = null;
        AssetVehicle vehicle = assetVehicle;

        if ((dirtyFlags & 0x411L) != 0) {
            String inStatusFrom = null;

                // With a null vehicle inStatusFrom stays null, the parse below throws, and the
                // catch turns the text into "Since NA".
                if (vehicle != null) {
                    // read AssetVehicle.currentDate
                    vehicle.getCurrentDate();
                    // read AssetVehicle.inStatusFrom
                    inStatusFrom = vehicle.getInStatusFrom();
                }

            // time elapsed between inStatusFrom and the device clock
            SimpleDateFormat statusFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            Context context = this.statusSinceText.getContext();
            String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(new Date());
            // Index 22 falls after the sign and two hour digits of the offset, so a trailing +0530
            // becomes +05:30.
            String nowWithColon = now.substring(0, 22) + ":" + now.substring(22);
            String timeAgo;
            try {
                Date statusDate = statusFormat.parse(inStatusFrom);
                // This pattern ends at seconds and parse(String) stops there, so the offset is not
                // read and the device's current time, to the second, is compared with statusDate.
                long elapsed = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(nowWithColon).getTime()
                        - statusDate.getTime();
                // Example: an elapsed 90,061,000 ms gives 1 day with 3,661,000 left, then 1 hour
                // with 61,000 left, 1 minute and 1 second; 125,000 ms gives 0 days, 0 hours, 2
                // minutes and 5 seconds.
                long days = elapsed / 86400000L;
                long dayRest = elapsed % 86400000L;
                long hours = dayRest / 3600000L;
                long hourRest = dayRest % 3600000L;
                long minutes = hourRest / 60000L;
                long seconds = hourRest % 60000L / 1000L;
                // The largest nonzero unit wins, so the first example shows days and the second
                // shows minutes; seconds skip pluralize, and a zero or negative elapsed time, such
                // as -5,000 ms, falls through to just_now.
                timeAgo = days > 0L ? FleetHelper.pluralize(days, " " + context.getString(R.string.days))
                        : days == 0L && hours > 0L ? FleetHelper.pluralize(hours, " " + context.getString(R.string.hrs))
                        : days == 0L && hours == 0L && minutes > 0L
                        ? FleetHelper.pluralize(minutes, " " + context.getString(R.string.mins))
                        : seconds > 0L ? seconds + " " + context.getString(R.string.sec)
                        : context.getResources().getString(R.string.just_now);
            } catch (Exception e) {
                // Any failure, such as a null or malformed inStatusFrom, gives NA instead of
                // stopping the bind.
                Log.w("TimeStamp Exception", e.toString());
                timeAgo = "NA";
            }
            statusSinceString = "Since " + timeAgo;
        }

        if ((dirtyFlags & 0x501L) != 0) {
            int subscriptionType = 0;

                if (vehicle != null) {
                    // read AssetVehicle.subscriptionType
                    subscriptionType = vehicle.getSubscriptionType();
                }
            // Runs even with a null vehicle, in which case subscription type 0 is looked up.
            planLabel = FleetHelper.getPlanLabel(subscriptionType);
        }

        if ((dirtyFlags & 0x481L) != 0) {
            int deviceType = 0;

                if (vehicle != null) {
                    // read AssetVehicle.getDeviceType()
                    deviceType = vehicle.getDeviceType();
                }
            // deviceType, 0 for a null vehicle, is the key into FleetHelper.getTrackerProtocols(),
            // and the result is cast to String.
            trackerProtocol = (String) FleetHelper.getTrackerProtocols().get(deviceType);
        }

        if ((dirtyFlags & 0x601L) != 0) {
            int trackingStatus = 0;

                if (vehicle != null) {
                    // read AssetVehicle.getTrackingStatus()
                    trackingStatus = vehicle.getTrackingStatus();
                }
            statusName = FleetHelper.getStatusName(trackingStatus);
        }

        // orDash is applied even when the vehicle is null, so a null mobile number is passed to
        // it; the same holds for the vehicle number and IMEI below.
        if ((dirtyFlags & 0x441L) != 0) {


                if (vehicle != null) {
                    // read AssetVehicle.mobileNo
                    mobileNo = vehicle.getMobileNo();
                }

                    // read FleetHelper.orDash(AssetVehicle.mobileNo)
                    mobileNo = FleetHelper.orDash(mobileNo);

        }

        if ((dirtyFlags & 0x409L) != 0) {


                if (vehicle != null) {
                    // read AssetVehicle.vehicleNo
                    vehicleNo = vehicle.getVehicleNo();
                }

                    // read FleetHelper.orDash(AssetVehicle.vehicleNo)
                    vehicleNo = FleetHelper.orDash(vehicleNo);

        }

        if ((dirtyFlags & 0x421L) != 0) {


                if (vehicle != null) {
                    // read AssetVehicle.IMEINo
                    imeiNo = vehicle.getIMEINo();
                }

                    // read FleetHelper.orDash(AssetVehicle.IMEINo)
                    imeiNo = FleetHelper.orDash(imeiNo);

        }

        // Views are written only after all strings are built, each under the same mask that
        // guarded its computation.
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, mobileNo);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, trackerProtocol);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, statusName);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.imeiText, imeiNo);
            // The same IMEI string fills both imeiText and imeiCopyText.
            TextViewBindingAdapter.setText(this.imeiCopyText, imeiNo);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.planText, planLabel);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            TextViewBindingAdapter.setText(this.statusSinceText, statusSinceString);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(this.vehicleNoText, vehicleNo);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assetVehicle
        flag 3 (0x8L): assetVehicle vehicle number
        flag 4 (0x10L): assetVehicle status-since text
        flag 5 (0x20L): assetVehicle IMEI number
        flag 6 (0x40L): assetVehicle mobile number
        flag 7 (0x80L): assetVehicle device type
        flag 8 (0x100L): assetVehicle subscription type
        flag 9 (0x200L): assetVehicle tracking status
        flag 10 (0x400L): null
    flag mapping end*/
}
