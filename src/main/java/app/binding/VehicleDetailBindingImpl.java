/*
 * Fills a vehicle detail screen's text views from an AssetVehicle, and gates the IMEI field's
 * controls on the vehicle held by an ImeiViewModel. Setters and change notices only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes those bits, computes the affected
 * values and writes just those views. Three observables sit in registration slots 0 to 2: the
 * vehicle's client, the view model's vehicle and the bound vehicle. onFieldChange turns their
 * notices into bits. Six ClickForwarder listeners route taps back through onClick by number, which
 * passes the current IMEI or coordinates to the view model.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.Client;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.welbetec.ImeiViewModel;
import app.ui.listeners.ClickForwarder;
import fleet.util.FleetHelper;

/**
 * Binds the device test screen. The bound vehicle feeds the text views. The view model's vehicle drives
 * the IMEI field, the image tints and which controls respond. Each bit of mDirtyFlags marks one
 * source, and executeBindings reruns only the blocks whose mask hits a set bit.
 */
public class VehicleDetailBindingImpl extends VehicleDetailBinding implements ClickForwarder.ClickHandler {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have ids but no expressions, placed in slots 24 to 27 of the 28-entry array that
     * the constructor casts and passes to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 24);
        sViewsWithIds.put(R.id.llMiddle, 25);
        sViewsWithIds.put(R.id.ivTrackingStatus, 26);
        sViewsWithIds.put(R.id.tvDegreeIcon, 27);
    }

    /**
     * Attached as the after-text-changed callback of etImei's text watcher, and only during a full
     * invalidation.
     */
    public InverseBindingListener mCallback;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView subscriptionText;

    @NonNull
    public final TextView trackingStatusText;

    @NonNull
    public final EditText etImei;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2000
     * before the first pass.
     */
    public long mDirtyFlags = -1L;

    /**
     * The six forwarders carry the ids onClick switches on: 1 delete image, 2 clear image, 3 find
     * image, 4 find button, 5 coordinates text, 6 send-command button.
     */
    @NonNull
    public final View.OnClickListener mClickListener6;

    @NonNull
    public final View.OnClickListener mClickListener5;

    @NonNull
    public final View.OnClickListener mClickListener4;

    @NonNull
    public final View.OnClickListener mClickListener3;

    @NonNull
    public final View.OnClickListener mClickListener2;

    @NonNull
    public final TextView odometerText;
    @NonNull
    public final TextView rfidText;
    @NonNull
    public final TextView tvDeviceType;

    @NonNull
    public final View.OnClickListener mClickListener1;


    public VehicleDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 28-slot array that the private constructor casts view by view. Each
        // cast depends on a fixed slot, so a slot number must match its view's type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private VehicleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots, matching the updateRegistration indexes 0, 1 and 2
        // and the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (Button) bindings[5]
                , (Button) bindings[23]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[26]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[24]
                , (TextView) bindings[16]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[27]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[19]
                , (TextView) bindings[17]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[21]
        );
        // Tags are cleared on each captured view, and the root gets this binding under the
        // dataBinding tag so the binding can be looked up from the view.
        this.findButton.setTag(null);
        this.sendCommandButton.setTag(null);
        this.clearImage.setTag(null);
        this.deleteImage.setTag(null);
        this.findImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subscriptionText = (TextView) bindings[10];
        this.subscriptionText.setTag(null);
        this.trackingStatusText = (TextView) bindings[11];
        this.trackingStatusText.setTag(null);
        this.etImei = (EditText) bindings[2];
        this.etImei.setTag(null);
        this.odometerText = (TextView) bindings[20];
        this.odometerText.setTag(null);
        this.rfidText = (TextView) bindings[22];
        this.rfidText.setTag(null);
        this.tvDeviceType = (TextView) bindings[9];
        this.tvDeviceType.setTag(null);

        this.angleText.setTag(null);
        this.vehicleTypeText.setTag(null);
        this.ownerText.setTag(null);
        this.timeStampText.setTag(null);
        this.ignitionText.setTag(null);
        this.latLngText.setTag(null);
        this.longitudeText.setTag(null);
        this.mileageText.setTag(null);

        this.speedText.setTag(null);
        this.timeText.setTag(null);
        this.vehicleNoText.setTag(null);
        this.fuelText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // listeners
        mClickListener6 = new ClickForwarder(this, 6);
        mClickListener5 = new ClickForwarder(this, 5);
        mClickListener4 = new ClickForwarder(this, 4);
        mClickListener3 = new ClickForwarder(this, 3);
        mClickListener2 = new ClickForwarder(this, 2);
        mClickListener1 = new ClickForwarder(this, 1);

        // Built once and reused each time the full-invalidation block reattaches the text watcher.
        mCallback = new ImeiInverseBindingListener(this);

        // Sets only the full-invalidation bit, which every mask below contains, and requests the
        // first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the same lock the setters and change handlers use. A
        // change that arrives during this pass therefore sets fresh bits for another pass instead
        // of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once, so a single pass works on one pair even if a setter runs
        // meanwhile.
        AssetVehicle vehicleItem = vehicle;
        ImeiViewModel viewModelItem = viewModel;
        String vehicleAngleString = null;
        boolean vehicleIdNonNull = false;
        String vehicleOdometerString = null;
        String vehicleNoString = null;
        String timeAgoString = null;
        String vehicleLongitudeString = null;
        String timeStampString = null;
        String deviceTypeString = null;
        String vehicleTypeString = null;
        String subscriptionString = null;
        int sendCommandButtonColor = 0;
        int timeTextColor = 0;
        String ignitionString = null;
        String trackingStatusString = null;
        String vehicleLatLngString = null;
        String vehicleRFIDString = null;
        String ownerString = null;
        String vehicleFuelString = null;
        String vehicleMileageString = null;
        String vehicleSpeedString = null;
        int findButtonColor = 0;
        int deleteImageTint = 0;
        int findImageTint = 0;
        int clearImageTint = 0;
        String imeiString = null;
        boolean hasImei = false;
        AssetVehicle welbeTecVehicle = null;

        // 16341 is the union of every vehicle-driven mask below: 0x2000, 0x1000, 0x800, 0x400,
        // 0x200, 0x100, 0x80, 0x40, 0x10, 0x4 and 0x1. It leaves out the view-model bits 0x2, 0x8
        // and 0x20.
        if ((dirtyFlags & 16341) != 0) {

            // 12292 = 0x2000 | 0x1000 | 0x4. The send-command button follows the vehicle ID.
            if ((dirtyFlags & 12292) != 0) {

                // read vehicle.vehicleID != null
                vehicleIdNonNull = (vehicleItem != null ? vehicleItem.getVehicleID() : null) != null;
                if ((dirtyFlags & 12292) != 0) {
                    if (vehicleIdNonNull) {
                        dirtyFlags |= 524288L;
                        dirtyFlags |= 134217728L;
                    } else {
                        dirtyFlags |= 262144L;
                        dirtyFlags |= 67108864L;
                    }
                }
                // A vehicle without an ID, or no vehicle at all, gives false and so a gray button.
                sendCommandButtonColor = vehicleIdNonNull ? ViewDataBinding.getColorFromResource(this.sendCommandButton, R.color.blue)
                        : ViewDataBinding.getColorFromResource(this.sendCommandButton, R.color.gray_300);
            }
            // 8196 = 0x2000 | 0x4. These values are recomputed only by a full invalidation,
            // setVehicle, or onChangeVehicle with field id 0. No single-field bit reaches them.
            if ((dirtyFlags & 8196) != 0) {
                double vehicleLongitude = 0.0;
                boolean vehicleEngineOn = false;
                int vehicleAngle = 0;
                int vehicleSpeed = 0;
                String vehicleRFID = null;
                double vehicleFuelLevel = 0.0;
                double vehicleTotalMileage = 0.0;
                double vehicleVirtualOdometer = 0.0;
                double vehicleLatitude = 0.0;

                // With no vehicle every value keeps its zero default, so the views show 0.0(Ltr),
                // Off, 0 km/hr and 0.0,0.0.
                if (vehicleItem != null) {
                    vehicleFuelLevel = vehicleItem.getFuelLevelInLit();
                    vehicleTotalMileage = vehicleItem.getTotalMileage();
                    vehicleLongitude = vehicleItem.getLongitude();
                    vehicleEngineOn = vehicleItem.IsEngineOn;
                    vehicleVirtualOdometer = vehicleItem.getVirtualOdometer();
                    vehicleAngle = vehicleItem.getAngle();
                    vehicleSpeed = vehicleItem.getSpeed();
                    vehicleRFID = vehicleItem.getRFID();
                    vehicleLatitude = vehicleItem.getLatitude();
                }
                if ((dirtyFlags & 8196) != 0) {
                    if (vehicleEngineOn) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }

                // The double is concatenated before valueOf, so a level of 12.5 shows as
                // 12.5(Ltr).
                vehicleFuelString = String.valueOf(vehicleFuelLevel + "(Ltr)");
                vehicleMileageString = String.valueOf(vehicleTotalMileage);
                vehicleLongitudeString = String.valueOf(vehicleLongitude);
                // read vehicle.IsEngineOn ? "On" : "Off"
                ignitionString = vehicleEngineOn ? "On" : "Off";
                vehicleOdometerString = String.valueOf(vehicleVirtualOdometer);
                vehicleAngleString = String.valueOf(vehicleAngle);
                String speedString = String.valueOf(vehicleSpeed);
                // String.valueOf on a null RFID yields the text null, not an empty field.
                vehicleRFIDString = String.valueOf(vehicleRFID);
                String latitudeString = String.valueOf(vehicleLatitude);
                // Example: speed 40 gives 40 km/hr, and latitude 12.5 with longitude 77.25 gives
                // 12.5,77.25.
                vehicleSpeedString = speedString + " km/hr";
                vehicleLatLngString = (latitudeString + ",") + vehicleLongitudeString;
            }
            // 8213 = 0x2000 | 0x10 | 0x4 | 0x1. The owner text is recomputed on a new vehicle, on
            // notice 85 from the vehicle, or on either notice from its client.
            if ((dirtyFlags & 8213) != 0) {
                Client vehicleClient = null;
                if (vehicleItem != null) {
                    // read vehicle.client
                    vehicleClient = vehicleItem.getClient();
                }
                // Moves slot 0 onto whichever client the vehicle holds now, so that client's
                // notices reach onChangeVehicleClient. Passing null drops the registration.
                updateRegistration(0, vehicleClient);
                if (vehicleClient != null) {
                    // A null client leaves ownerString null, which clears ownerText.
                    ownerString = vehicleClient.getCompanyName();
                }
            }
            // 10244 = 0x2000 | 0x800 | 0x4. The formatted stamp, the age text and the age color
            // all come from TimeStamp.
            if ((dirtyFlags & 10244) != 0) {

                String timeStamp = null;
                if (vehicleItem != null) {
                    // read vehicle.TimeStamp
                    timeStamp = vehicleItem.getTimeStamp();
                }

                timeStampString = timeStamp;
                // If parsing fails, the raw stamp stays as the displayed value. Only a successful
                // parse replaces it with the dd MMM yyyy hh:mm a form.
                if (timeStamp != null) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                    Date date = null;
                    try {
                        date = dateFormat.parse(timeStamp);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat formatDate = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US);
                    if (date != null) {
                        timeStampString = formatDate.format(date);
                    }
                }

                // time elapsed since the last update, shifted by the zone offset at the end of the time stamp
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

                // A null stamp or one shorter than 19 characters throws inside the try, which
                // leaves NA.
                String timeAgo = "NA";
                Date currentDate = new Date();
                try {
                    // The first 19 characters hold the wall-clock part. The last six are appended
                    // to it as the zone for the second parse.
                    String lastUpdatedTime = timeStamp.substring(0, 19);
                    Date wallClockDate = simpleDateFormat.parse(lastUpdatedTime);

                    String zoneOffset = timeStamp.substring(timeStamp.length() - 6, timeStamp.length());

                    Date parsedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).parse(lastUpdatedTime.concat(zoneOffset));
                    // The shift is the zone-aware instant minus the same wall clock read in the
                    // device's default zone.
                    long zoneShiftMillis = parsedDate.getTime() - wallClockDate.getTime();

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(parsedDate);

                    int year = cal.get(Calendar.YEAR);

                    // A year of 1 shows as - instead of an age.
                    if (year == 1) {
                        timeAgo = "-";
                    } else {
                        // Subtracting zoneShiftMillis and wallClockDate cancels to now minus
                        // parsedDate, the real elapsed time. Example: 90 minutes gives min 30,
                        // hours 1 and days 0, so the text is 1 hrs ago.
                        long diffTime = currentDate.getTime() - zoneShiftMillis - wallClockDate.getTime();

                        long min = (diffTime / (1000 * 60)) % 60;
                        long hours = (diffTime / (1000 * 60 * 60)) % 24;
                        long days = (diffTime / (1000 * 60 * 60 * 24));

                        // Division truncates toward zero, so any stamp in the future gives zero or
                        // negative parts and falls through to just now.
                        if (days > 0) {
                            timeAgo = days + " days ago";
                        } else {
                            if (days == 0 && hours > 0) {
                                timeAgo = hours + " hrs ago";
                            } else {
                                if (days == 0 && hours == 0 && min > 0) {
                                    timeAgo = min + " mins ago";
                                } else {
                                    timeAgo = " just now";
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    timeAgo = "NA";
                }

                timeAgoString = timeAgo;

                // The age is recomputed here as a total minute count for the color. parse reads
                // only as much as its pattern needs, so the whole stamp is passed: the first
                // format ignores the suffix and the second reads it as the zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                Date now = new Date();
                long minutes;
                try {
                    Date wallClockDate = sdf.parse(timeStamp);

                    Date parsedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).parse(timeStamp);
                    long zoneShiftMillis = parsedDate.getTime() - wallClockDate.getTime();

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(parsedDate);

                    int year = cal.get(Calendar.YEAR);
                    if (year != 1) {
                        long diffInMillis = now.getTime() - zoneShiftMillis - wallClockDate.getTime();

                        // This is total minutes, not the minute-of-hour remainder used above. Two
                        // hours gives 120 here, so the text is red, while min above would be 0.
                        minutes = diffInMillis / (1000 * 60);
                        long hours = (diffInMillis / (1000 * 60 * 60)) % 24;
                        long days = (diffInMillis / (1000 * 60 * 60 * 24));

                    } else {
                        minutes = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    minutes = 0;
                }

                // Green when the last update is under 30 minutes old, red otherwise. A failed parse or a year-1 stamp
                // leaves minutes at 0 and so shows green.
                boolean isRecent = ViewDataBinding.safeUnbox(Boolean.valueOf(minutes < 30));
                if ((dirtyFlags & 10244) != 0) {
                    if (isRecent) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }

                timeTextColor = isRecent ? ViewDataBinding.getColorFromResource(this.timeText, R.color.green)
                        : ViewDataBinding.getColorFromResource(this.timeText, R.color.red);
            }
            // 9220 = 0x2000 | 0x400 | 0x4. With no vehicle the status name is looked up for 0.
            if ((dirtyFlags & 9220) != 0) {
                // read FleetHelper.getStatusName(vehicle.TrackingStatus)
                trackingStatusString = FleetHelper.getStatusName(vehicleItem != null ? vehicleItem.getTrackingStatus() : 0);
            }
            // 8260 = 0x2000 | 0x40 | 0x4. With no vehicle the number stays null and the text is
            // cleared.
            if ((dirtyFlags & 8260) != 0) {
                if (vehicleItem != null) {
                    // read vehicle.vehicleNo
                    vehicleNoString = vehicleItem.getVehicleNo();
                }
            }
            // 8452 = 0x2000 | 0x100 | 0x4. The label is fetched with the device type as key, or 0
            // when there is no vehicle.
            if ((dirtyFlags & 8452) != 0) {
                int vehicleDeviceType = vehicleItem != null ? vehicleItem.getDeviceType() : 0;
                // read FleetHelper.getTrackerProtocols().get(vehicle.DeviceType)
                deviceTypeString = (String) FleetHelper.getTrackerProtocols().get(vehicleDeviceType);
            }
            // 8708 = 0x2000 | 0x200 | 0x4. With no vehicle the plan label is looked up for 0.
            if ((dirtyFlags & 8708) != 0) {
                // read FleetHelper.getPlanLabel(vehicle.SubscriptionType)
                subscriptionString = FleetHelper.getPlanLabel(vehicleItem != null ? vehicleItem.getSubscriptionType() : 0);
            }
            // 8324 = 0x2000 | 0x80 | 0x4. The label is fetched with the vehicle type as key, or 0
            // when there is no vehicle.
            if ((dirtyFlags & 8324) != 0) {
                int vehicleVehicleType = vehicleItem != null ? vehicleItem.getVehicleType() : 0;
                // read FleetHelper.getVehicleTypes().get(vehicle.VehicleType)
                vehicleTypeString = (String) FleetHelper.getVehicleTypes().get(vehicleVehicleType);
            }
        }
        // 8234 = 0x2000 | 0x20 | 0x8 | 0x2. This covers a new view model, a notice from its
        // vehicle, or a full invalidation.
        if ((dirtyFlags & 8234) != 0) {
            if (viewModelItem != null) {
                // read viewModel.vehicle
                welbeTecVehicle = viewModelItem.getVehicle();
            }
            // Slot 1 follows the view model's current vehicle, so that vehicle's notices reach
            // onChangeViewModelVehicle.
            updateRegistration(1, welbeTecVehicle);
            if (welbeTecVehicle != null) {
                imeiString = welbeTecVehicle.getIMEINo();
            }
            // A null or empty IMEI counts as absent. All four IMEI controls then turn gray and
            // stop responding.
            boolean imeiNonEmpty = (imeiString != null ? imeiString.length() : 0) > 0;
            if ((dirtyFlags & 8234) != 0) {
                if (imeiNonEmpty) {
                    dirtyFlags |= 131072L;
                    dirtyFlags |= 2097152L;
                    dirtyFlags |= 8388608L;
                    dirtyFlags |= 536870912L;
                    dirtyFlags |= 2147483648L;
                } else {
                    dirtyFlags |= 65536L;
                    dirtyFlags |= 1048576L;
                    dirtyFlags |= 4194304L;
                    dirtyFlags |= 268435456L;
                    dirtyFlags |= 1073741824L;
                }
            }
            deleteImageTint = imeiNonEmpty ? ViewDataBinding.getColorFromResource(this.deleteImage, R.color.red)
                    : ViewDataBinding.getColorFromResource(this.deleteImage, R.color.gray_300);
            hasImei = ViewDataBinding.safeUnbox(Boolean.valueOf(imeiNonEmpty));
            clearImageTint = imeiNonEmpty ? ViewDataBinding.getColorFromResource(this.clearImage, R.color.black)
                    : ViewDataBinding.getColorFromResource(this.clearImage, R.color.gray_300);
            findImageTint = imeiNonEmpty ? ViewDataBinding.getColorFromResource(this.findImage, R.color.blue)
                    : ViewDataBinding.getColorFromResource(this.findImage, R.color.gray_300);
            findButtonColor = imeiNonEmpty ? ViewDataBinding.getColorFromResource(this.findButton, R.color.colorPrimaryDark)
                    : ViewDataBinding.getColorFromResource(this.findButton, R.color.gray_300);
        }

        // Same mask as the block above. The views are written only after all the values are
        // computed.
        if ((dirtyFlags & 8234) != 0) {
            ColorDrawable findButtonBackground = new ColorDrawable(findButtonColor);
            int sdkInt = Build.VERSION.SDK_INT;
            this.findButton.setBackground(findButtonBackground);
            this.findButton.setEnabled(hasImei);
            // Each setClickable comes after its setOnClickListener, because attaching a listener
            // makes a view clickable again and would undo the IMEI gate.
            this.clearImage.setOnClickListener(mClickListener2);
            this.clearImage.setClickable(hasImei);
            this.deleteImage.setOnClickListener(mClickListener1);
            this.deleteImage.setClickable(hasImei);
            this.findImage.setOnClickListener(mClickListener3);
            this.findImage.setClickable(hasImei);
            // Writes the view model vehicle's IMEI into etImei. A null IMEI clears the field.
            TextViewBindingAdapter.setText(this.etImei, imeiString);
            // setImageTintList exists from API 21, so older devices keep the default image tint.
            if (getBuildSdkInt() >= 21) {
                this.clearImage.setImageTintList(ColorStateList.valueOf(clearImageTint));
                this.deleteImage.setImageTintList(ColorStateList.valueOf(deleteImageTint));
                this.findImage.setImageTintList(ColorStateList.valueOf(findImageTint));
            }
        }
        // 8192 is 0x2000 alone, so these listeners and the IMEI text watcher are attached only on
        // a full invalidation, not on every rebind.
        if ((dirtyFlags & 8192) != 0) {
            this.findButton.setOnClickListener(mClickListener4);
            this.sendCommandButton.setOnClickListener(mClickListener6);
            TextViewBindingAdapter.setTextWatcher(this.etImei, null, null, null, mCallback);
            this.latLngText.setOnClickListener(mClickListener5);
        }
        if ((dirtyFlags & 12292) != 0) {
            // The send-command button is usable only when the vehicle has an ID.
            this.sendCommandButton.setEnabled(vehicleIdNonNull);
            ColorDrawable sendCommandButtonBackground = new ColorDrawable(sendCommandButtonColor);
            int sdkInt = Build.VERSION.SDK_INT;
            this.sendCommandButton.setBackground(sendCommandButtonBackground);
        }
        if ((dirtyFlags & 8708) != 0) {
            TextViewBindingAdapter.setText(this.subscriptionText, subscriptionString);
        }
        if ((dirtyFlags & 9220) != 0) {
            TextViewBindingAdapter.setText(this.trackingStatusText, trackingStatusString);
        }
        if ((dirtyFlags & 8196) != 0) {
            TextViewBindingAdapter.setText(this.odometerText, vehicleOdometerString);
            TextViewBindingAdapter.setText(this.rfidText, vehicleRFIDString);
            TextViewBindingAdapter.setText(this.angleText, vehicleAngleString);
            TextViewBindingAdapter.setText(this.ignitionText, ignitionString);
            TextViewBindingAdapter.setText(this.latLngText, vehicleLatLngString);
            TextViewBindingAdapter.setText(this.longitudeText, vehicleLongitudeString);
            TextViewBindingAdapter.setText(this.mileageText, vehicleMileageString);
            TextViewBindingAdapter.setText(this.speedText, vehicleSpeedString);
            TextViewBindingAdapter.setText(this.fuelText, vehicleFuelString);
        }
        if ((dirtyFlags & 8452) != 0) {
            TextViewBindingAdapter.setText(this.tvDeviceType, deviceTypeString);
        }
        if ((dirtyFlags & 8324) != 0) {
            TextViewBindingAdapter.setText(this.vehicleTypeText, vehicleTypeString);
        }
        if ((dirtyFlags & 8213) != 0) {
            TextViewBindingAdapter.setText(this.ownerText, ownerString);
        }
        // The age color and age text are written together so both reflect the same pass over
        // TimeStamp.
        if ((dirtyFlags & 10244) != 0) {
            TextViewBindingAdapter.setText(this.timeStampText, timeStampString);
            this.timeText.setTextColor(timeTextColor);
            TextViewBindingAdapter.setText(this.timeText, timeAgoString);
        }
        if ((dirtyFlags & 8260) != 0) {
            TextViewBindingAdapter.setText(this.vehicleNoText, vehicleNoString);
        }
    }

    /**
     * Static access to the IMEI field, which is captured once from slot 2 in the constructor.
     */
    public static EditText getImeiEditText(VehicleDetailBindingImpl vehicleItemBinding) {
        return vehicleItemBinding.etImei;
    }

    /**
     * sourceId is the number each ClickForwarder was built with in the constructor.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            // Cases 6 and 1 to 4 read the IMEI from the view model's vehicle at tap time, not from
            // etImei. Nothing happens if the view model or its vehicle is null.
            case 6: {

                ImeiViewModel viewModel = this.viewModel;
                String vehicleIMEINo;

                if (viewModel != null) {
                    AssetVehicle vehicle = viewModel.getVehicle();
                    if (vehicle != null) {
                        vehicleIMEINo = vehicle.getIMEINo();
                        viewModel.handleClick(sendCommandButton, vehicleIMEINo);
                    }
                }
                break;
            }
            // latLngText shows the bound vehicle's coordinates, and this passes those same values as
            // strings.
            case 5: {

                // Nothing is sent unless both the bound vehicle and the view model are set.
                AssetVehicle vehicle = this.vehicle;
                ImeiViewModel viewModel = this.viewModel;
                boolean viewModelVehicleNonNull = vehicle != null && viewModel != null;
                if (viewModelVehicleNonNull) {

                    double latitude = vehicle.getLatitude();
                    String vehicleLatitudeString = java.lang.String.valueOf(latitude);
                    double longitude = vehicle.getLongitude();
                    String vehicleLongitudeString = java.lang.String.valueOf(longitude);
                    viewModel.showLocation(vehicleLatitudeString, vehicleLongitudeString);
                }
                break;
            }
            case 4: {

                ImeiViewModel viewModel = this.viewModel;
                String vehicleIMEINo;

                if (viewModel != null) {
                    AssetVehicle vehicle = viewModel.getVehicle();
                    if (vehicle != null) {
                        vehicleIMEINo = vehicle.getIMEINo();
                        viewModel.handleClick(findButton, vehicleIMEINo);
                    }
                }
                break;
            }
            case 3: {

                ImeiViewModel viewModel = this.viewModel;
                String vehicleIMEINo;

                if (viewModel != null) {
                    AssetVehicle vehicle = viewModel.getVehicle();
                    if (vehicle != null) {
                        vehicleIMEINo = vehicle.getIMEINo();
                        viewModel.handleClick(findImage, vehicleIMEINo);
                    }
                }
                break;
            }
            case 2: {

                ImeiViewModel viewModel = this.viewModel;
                String vehicleIMEINo;

                if (viewModel != null) {
                    AssetVehicle vehicle = viewModel.getVehicle();
                    if (vehicle != null) {
                        vehicleIMEINo = vehicle.getIMEINo();
                        viewModel.handleClick(clearImage, vehicleIMEINo);
                    }
                }
                break;
            }
            case 1: {

                ImeiViewModel viewModel = this.viewModel;
                String vehicleIMEINo;

                if (viewModel != null) {
                    AssetVehicle vehicle = viewModel.getVehicle();
                    if (vehicle != null) {
                        vehicleIMEINo = vehicle.getIMEINo();
                        viewModel.handleClick(deleteImage, vehicleIMEINo);
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown variable id. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.vehicle == variableId) {
            setVehicle((AssetVehicle) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ImeiViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVehicle(@Nullable AssetVehicle vehicle) {
        // Registering slot 2 before storing routes the new vehicle's notices to onChangeVehicle
        // and drops the previous vehicle's registration.
        updateRegistration(2, vehicle);
        this.vehicle = vehicle;
        synchronized (this) {
            // 0x4 is in every vehicle-driven mask, so a new vehicle refreshes all of its views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vehicle);
        // requestRebind schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ImeiViewModel viewModel) {
        // The view model is stored without registration, so only this setter marks it dirty. Only
        // its vehicle is observed, through slot 1.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 appears only in the IMEI mask 8234.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slot: 0 is the client, 1 the view model's
        // vehicle, 2 the bound vehicle. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVehicleClient((com.oblavia.fleetrootpartner.api.model.Client) object, fieldId);
            case 1 :
                return onChangeViewModelVehicle((com.oblavia.fleetrootpartner.api.model.AssetVehicle) object, fieldId);
            case 2 :
                return onChangeVehicle((com.oblavia.fleetrootpartner.api.model.AssetVehicle) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVehicle(AssetVehicle vehicle, int fieldId) {
        // Field id 0 sets 0x4 and refreshes every vehicle block. Any other listed id sets one bit
        // that reruns a single block, and unlisted ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 0x1 is held only by the owner mask 8213, so the owner text is recomputed and slot 0
        // moves to the vehicle's current client.
        if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized (this) {
                // 0x40 is held by mask 8260, the vehicle number text.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized (this) {
                // 0x80 is held by mask 8324, the vehicle type text.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized (this) {
                // 0x100 is held by mask 8452, the device type text.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized (this) {
                // 0x200 is held by mask 8708, the subscription text.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized (this) {
                // 0x400 is held by mask 9220, the tracking status text.
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized (this) {
                // 0x800 is held by mask 10244, the stamp, the age text and the age color.
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                // 0x1000 is held by mask 12292, the send-command button's enabled state and color.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVehicleClient(Client client, int fieldId) {
        // Both listed ids set bits held only by the owner mask 8213, so a client notice touches
        // nothing but ownerText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVehicle(AssetVehicle viewModelVehicle, int fieldId) {
        // Both listed ids set bits held only by the IMEI mask 8234, which refreshes etImei and the
        // state of its four controls.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-invalidation bit, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigned rather than ORed: 0x2000 is in every mask, so dropping the other bits
                // loses no work.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }
}
