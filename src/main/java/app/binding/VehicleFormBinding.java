/*
 * Binds an AssetVehicleViewModel to a vehicle form of text inputs, spinners and radio buttons, in
 * both directions. Setting the view model or any observed object sets bits in mDirtyFlags.
 * executeBindings then takes and clears those bits, re-reads only the values whose masks are hit,
 * re-registers observers on the view model's LiveData and on the vehicle and client objects, and
 * pushes values into the views under the same masks. onFieldChange routes notifications from the
 * eight registration slots to handlers that set the matching bits. Edits flow back through inverse
 * listeners attached on a full rebind. Spinner selections and the action button are forwarded by
 * numeric id to onItemSelected and onClick, which call the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.Client;

import app.assets.vehicle.AssetVehicleViewModel;
import app.ui.listeners.ClickForwarder;
import app.ui.listeners.ItemSelectForwarder;
import app.ui.listeners.RadioCheckedListener;
import fleet.util.FleetHelper;

public class VehicleFormBinding extends VehicleFormBindingBase
        implements ItemSelectForwarder.ItemSelectHandler, ClickForwarder.ClickHandler, RadioCheckedListener.RadioCheckedTarget {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root view of the form, index 0 in the mapped bindings array.
     */
    public final LinearLayout mboundView0;
    public final TextInputLayout vehicleNoLayout;
    public final TextInputLayout mobileNoLayout;
    public final TextInputEditText companyNameInput;
    public final TextInputEditText mobileNoInput;
    public final Spinner vehicleTypeSpinner;
    public final RadioGroup driverIdentificationGroup;
    public final TextInputEditText engineNoInput;
    public final TextInputEditText chassisNoInput;
    public final TextInputEditText odometerInput;
    public final TextInputEditText yearInput;
    public final TextInputLayout imeiLayout;
    public final Spinner deviceTypeSpinner;
    public final LinearLayout clientLayout;
    /**
     * Forwarder ids are 1 to 5. onItemSelected and onClick switch on these ids, so
     * renumbering here means editing those switches too.
     */
    public final AdapterViewBindingAdapter.OnItemSelected mCallback13;
    /**
     * Id 3, attached to clientField; onItemSelected sends it to the view model's client handler.
     */
    public final AdapterViewBindingAdapter.OnItemSelected mCallback12;
    /**
     * Id 2, attached to subscriptionField; like id 1 on moduleSpinner, it ends in the view model's
     * onSpinnerSelected.
     */
    public final AdapterViewBindingAdapter.OnItemSelected mCallback11;
    /**
     * Id 5, the action button's click listener; onClick does not look at the id.
     */
    public final android.view.View.OnClickListener mCallback16;
    /**
     * Id 4, set on driverIdentificationGroup in the full-rebind block.
     */
    public final android.widget.RadioGroup.OnCheckedChangeListener mCallback10;
    /**
     * Inverse listeners, one per two-way attribute, each built around this binding; they are
     * attached to their views only in the full-rebind block of executeBindings.
     */
    public InverseBindingListener vehicleNoInputandroidTextAttrChanged = new VehicleNoUpdate(this);
    public InverseBindingListener imeiInputandroidTextAttrChanged = new ImeiUpdate(this);
    public InverseBindingListener companyNameInputandroidTextAttrChanged = new CompanyNameUpdate(this);
    public InverseBindingListener mobileNoInputandroidTextAttrChanged = new MobileNoUpdate(this);
    public InverseBindingListener vehicleTypeSpinnerandroidSelectedItemPositionAttrChanged = new VehicleTypeListener(this);
    public InverseBindingListener engineNoInputandroidTextAttrChanged = new EngineNoListener(this);
    public InverseBindingListener chassisNoInputandroidTextAttrChanged = new ChassisNoListener(this);
    public InverseBindingListener odometerInputandroidTextAttrChanged = new OdometerListener(this);
    public InverseBindingListener yearInputandroidTextAttrChanged = new YearListener(this);
    public InverseBindingListener deviceTypeSpinnerandroidSelectedItemPositionAttrChanged = new DeviceTypeListener(this);
    public InverseBindingListener immobilizeEnabledRadioandroidCheckedAttrChanged = new ImmobilizeToggleListener(this);
    public InverseBindingListener immobilizeDisabledRadioandroidCheckedAttrChanged = new SecondaryImmobilizeListener(this);
    public InverseBindingListener rfidRadioandroidCheckedAttrChanged = new DriverIdListener(this);
    public InverseBindingListener iButtonRadioandroidCheckedAttrChanged = new SecondaryDriverIdListener(this);
    public InverseBindingListener noIdentificationRadioandroidCheckedAttrChanged = new DriverIdentificationUpdate(this);
    // One bit per observed field; 0x200000 marks a full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Maps the 26 views of the inflated layout into an array, using sViewsWithIds for views found
     * by resource id, then hands that array to the private constructor.
     */
    public VehicleFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the views the base class holds to super together with 8, the number of observable
     * slots, which matches the eight cases of onFieldChange.
     */
    private VehicleFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (Button) bindings[24], (TextInputEditText) bindings[2], (TextInputEditText) bindings[4], (RadioButton) bindings[15], (RadioButton) bindings[14], (RadioButton) bindings[18], (RadioButton) bindings[17], (RadioButton) bindings[19], (RadioGroup) bindings[25], (SearchableSpinner) bindings[9], (SearchableSpinner) bindings[7], (SearchableSpinner) bindings[6]);
        // The layout tags that mapBindings used to find the views are cleared now that each view
        // is held in a field.
        actionButton.setTag(null);
        vehicleNoInput.setTag(null);
        imeiInput.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        vehicleNoLayout = (TextInputLayout) bindings[1];
        vehicleNoLayout.setTag(null);
        mobileNoLayout = (TextInputLayout) bindings[10];
        mobileNoLayout.setTag(null);
        companyNameInput = (TextInputEditText) bindings[11];
        companyNameInput.setTag(null);
        mobileNoInput = (TextInputEditText) bindings[12];
        mobileNoInput.setTag(null);
        vehicleTypeSpinner = (Spinner) bindings[13];
        vehicleTypeSpinner.setTag(null);
        driverIdentificationGroup = (RadioGroup) bindings[16];
        driverIdentificationGroup.setTag(null);
        engineNoInput = (TextInputEditText) bindings[20];
        engineNoInput.setTag(null);
        chassisNoInput = (TextInputEditText) bindings[21];
        chassisNoInput.setTag(null);
        odometerInput = (TextInputEditText) bindings[22];
        odometerInput.setTag(null);
        yearInput = (TextInputEditText) bindings[23];
        yearInput.setTag(null);
        imeiLayout = (TextInputLayout) bindings[3];
        imeiLayout.setTag(null);
        deviceTypeSpinner = (Spinner) bindings[5];
        deviceTypeSpinner.setTag(null);
        clientLayout = (LinearLayout) bindings[8];
        clientLayout.setTag(null);
        immobilizeEnabledRadio.setTag(null);
        immobilizeDisabledRadio.setTag(null);
        rfidRadio.setTag(null);
        iButtonRadio.setTag(null);
        noIdentificationRadio.setTag(null);
        clientField.setTag(null);
        subscriptionField.setTag(null);
        moduleSpinner.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding from
        // the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback13 = new ItemSelectForwarder(this, 1);
        mCallback16 = new ClickForwarder(this, 5);
        mCallback10 = new RadioCheckedListener(this, 4);
        mCallback11 = new ItemSelectForwarder(this, 2);
        mCallback12 = new ItemSelectForwarder(this, 3);
        // invalidateAll runs after the callbacks are built, so the first pass attaches them.
        invalidateAll();
    }

    static {
        sIncludes = null;
        // Only the remote immobilization RadioGroup is located by resource id; it lands in slot 25
        // and is passed to the base class as its RadioGroup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.oblavia.fleetrootpartner.R.id.rgRemote, 25);
    }

    /**
     * Bits tested below: 0x1 is the client or vehicle field 85. Slot n, given to
     * updateRegistration or updateLiveDataRegistration, uses bit 1<<n, so the vehicle in slot 5 is
     * 0x20. 0x100 is a new view model, 0x200 is client field 6, and 0x400 to 0x100000 are single
     * vehicle fields from onVehicleChanged. Each value is computed under the same mask that later
     * guards its view update, so the fallback nulls and zeros written in unselected branches do
     * not reach a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are taken and zeroed under the lock, so a change notified while this pass runs
        // sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Every read below tolerates a null view model; with none set, a full rebind fills most
        // inputs with null text and the spinners with position 0.
        AssetVehicleViewModel asset = this.assetHolder;
        boolean remoteImmobilization = false;
        String vehicleNoError;
        String imeiError;
        int clientLayoutVisibility;
        String companyName;
        ArrayAdapter clientAdapter;
        ArrayAdapter sourceAdapter;
        ArrayAdapter moduleAdapter;
        boolean rfidChecked;
        int clientPosition;
        ArrayAdapter telematicAdapter;
        String odometer;
        int telematicPosition;
        String buttonText;
        String year;
        String mobileNo;
        String imeiNo;
        int deviceType;
        boolean immobilizeEnabledChecked;
        boolean immobilizeDisabledChecked;
        boolean iButtonChecked;
        boolean noIdentificationChecked;
        String vehicleNo;
        int sourcePosition;
        ArrayAdapter vehicleTypeAdapter;
        int mobileNoLayoutVisibility;
        String chassisNo;
        String engineNo;
        int vehicleType;
        // 0x3fffff covers all 22 flag bits, so this compute block runs whenever any bit is dirty.
        if ((dirtyFlags & 0x3fffffL) != 0L) {
            // Mask = full rebind | asset set (0x100) | vehicle (0x20) | subscription type (0x2000)
            // | source adapters (0x2). The same mask gates the moduleSpinner update below.
            if ((dirtyFlags & 0x202122L) != 0L) {
                // Slot 1 follows whichever LiveData the current view model returns, so
                // re-registering after setAsset moves the observer to the new view model's object.
                // Its value becomes the adapter for moduleSpinner.
                LiveData sourceAdapters = asset != null ? asset.getModuleAdapters() : null;
                updateLiveDataRegistration(1, sourceAdapters);
                sourceAdapter = sourceAdapters != null ? (ArrayAdapter) sourceAdapters.getValue() : null;
            } else {
                sourceAdapter = null;
            }
            // Same pattern for slot 2, the adapter for subscriptionField; the mask is the one
            // described above with 0x4, this slot's bit, in place of 0x2.
            if ((dirtyFlags & 0x202124L) != 0L) {
                LiveData telematicAdapters = asset != null ? asset.getTelematicAdapters() : null;
                updateLiveDataRegistration(2, telematicAdapters);
                telematicAdapter = telematicAdapters != null ? (ArrayAdapter) telematicAdapters.getValue() : null;
            } else {
                telematicAdapter = null;
            }
            // 0x8 is this slot's bit; the error texts depend only on the view model and its
            // validation LiveData, not on the vehicle.
            long validationDirty = dirtyFlags & 0x200108L;
            if (validationDirty != 0L) {
                LiveData validationError = asset != null ? asset.getValidationError() : null;
                updateLiveDataRegistration(3, validationError);
                // safeUnbox turns a null value into 0, which selects neither error. Example: a
                // value of 2 gives an empty vehicle number error and the required message on the
                // IMEI field; a value of 1 does the reverse.
                int state = ViewDataBinding.safeUnbox(validationError != null ? (Integer) validationError.getValue() : null);
                boolean vehicleNoMissing = state == 1;
                boolean imeiMissing = state == 2;
                if (validationDirty != 0L) {
                    dirtyFlags |= vehicleNoMissing ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x200108L) != 0L) {
                    dirtyFlags |= imeiMissing ? 134217728L : 67108864L;
                }
                vehicleNoError = vehicleNoMissing ? "This field requird" : "";
                imeiError = imeiMissing ? "This field requird" : "";
            } else {
                imeiError = null;
                vehicleNoError = null;
            }
            // Slot 4 supplies the adapter for deviceTypeSpinner; 0x1000 is vehicle field 15, which
            // also drives the device type read below.
            long moduleDirty = dirtyFlags & 0x201130L;
            if (moduleDirty != 0L) {
                LiveData moduleAdapters = asset != null ? asset.getDeviceTypeAdapters() : null;
                updateLiveDataRegistration(4, moduleAdapters);
                moduleAdapter = moduleAdapters != null ? (ArrayAdapter) moduleAdapters.getValue() : null;
            } else {
                moduleAdapter = null;
            }
            // 0x3ffff7 is every bit except 0x8, so a change to the validation LiveData alone skips
            // all vehicle reads.
            if ((dirtyFlags & 0x3ffff7L) != 0L) {
                AssetVehicle assetVehicle = asset != null ? asset.getVehicle() : null;
                // The vehicle sits in slot 5, so its property notifications come back through
                // onVehicleChanged.
                updateRegistration(5, assetVehicle);
                // The device type is read under the same mask as deviceTypeSpinner's update;
                // outside that mask the 0 is never applied.
                deviceType = moduleDirty != 0L && assetVehicle != null ? assetVehicle.getDeviceType() : 0;
                if ((dirtyFlags & 0x200120L) != 0L && assetVehicle != null) {
                    chassisNo = assetVehicle.getChassisNo();
                    engineNo = assetVehicle.getEngineNo();
                } else {
                    chassisNo = null;
                    engineNo = null;
                }
                // Client data feeds both the company name and the client spinner position. The
                // client is re-registered in slot 0 each time the vehicle or view model changes,
                // so notifications follow the vehicle's current client.
                if ((dirtyFlags & 0x200361L) != 0L) {
                    Client client = assetVehicle != null ? assetVehicle.getClient() : null;
                    updateRegistration(0, client);
                    companyName = (dirtyFlags & 0x200321L) != 0L && client != null ? client.getCompanyName() : null;
                    if ((dirtyFlags & 0x200161L) != 0L) {
                        String clientId = client != null ? client.getClientID() : null;
                        // The position is looked up by client id through the view model. The
                        // client adapter bit 0x40 is also in this mask, so a reloaded client list
                        // re-selects the current client.
                        clientPosition = asset != null ? asset.findClientIndex(clientId) : 0;
                    } else {
                        clientPosition = 0;
                    }
                } else {
                    clientPosition = 0;
                    companyName = null;
                }
                // Each single-field read combines the vehicle bit 0x20, the view model bit 0x100
                // and the full-rebind bit with that field's own bit from onVehicleChanged. For
                // example, the year adds 0x100000, which field id 4 sets.
                year = (dirtyFlags & 0x300120L) != 0L && assetVehicle != null ? assetVehicle.getYear() : null;
                mobileNo = (dirtyFlags & 0x208120L) != 0L && assetVehicle != null ? assetVehicle.getMobileNo() : null;
                imeiNo = (dirtyFlags & 0x200920L) != 0L && assetVehicle != null ? assetVehicle.getIMEINo() : null;
                // The vehicle type mask also includes 0x80, so a new vehicle type adapter
                // re-applies the stored position.
                vehicleType = (dirtyFlags & 0x2101a0L) != 0L && assetVehicle != null ? assetVehicle.getVehicleType() : 0;
                if ((dirtyFlags & 0x220120L) != 0L) {
                    if (assetVehicle != null) {
                        // Without a vehicle the immobilization flag stays false; FleetHelper then
                        // derives each radio's checked state from the radio and that flag.
                        remoteImmobilization = assetVehicle.isRemoteImmobilization();
                    }
                    immobilizeDisabledChecked = FleetHelper.isEnabledOption(this.immobilizeDisabledRadio, remoteImmobilization);
                    immobilizeEnabledChecked = FleetHelper.isEnabledOption(this.immobilizeEnabledRadio, remoteImmobilization);
                } else {
                    immobilizeEnabledChecked = false;
                    immobilizeDisabledChecked = false;
                }
                long vehicleIdDirty = dirtyFlags & 0x204120L;
                if (vehicleIdDirty != 0L) {
                    // A vehicle with an ID already exists. In that case the client layout is
                    // GONE (8), the mobile layout is VISIBLE (0) and the button reads "Update". A
                    // new vehicle gets the reverse and "Add".
                    boolean hasVehicleId = (assetVehicle != null ? assetVehicle.getVehicleID() : null) != null;
                    if (vehicleIdDirty != 0L) {
                        if (hasVehicleId) {
                            dirtyFlags = dirtyFlags | 0x800000L | 0x2000000L | 536870912L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x400000L | 0x1000000L | 268435456L;
                        }
                    }
                    clientLayoutVisibility = hasVehicleId ? 8 : 0;
                    mobileNoLayoutVisibility = hasVehicleId ? 0 : 8;
                    buttonText = hasVehicleId ? "Update" : "Add";
                } else {
                    clientLayoutVisibility = 0;
                    buttonText = null;
                    mobileNoLayoutVisibility = 0;
                }
                if ((dirtyFlags & 0x240120L) != 0L) {
                    // A missing vehicle gives driver identification 0; each of the three radios is
                    // checked by matching itself against that value.
                    int driverIdentification = assetVehicle != null ? assetVehicle.getDriverIdentification() : 0;
                    iButtonChecked = FleetHelper.isSelectionMatch(this.iButtonRadio, driverIdentification);
                    noIdentificationChecked = FleetHelper.isSelectionMatch(this.noIdentificationRadio, driverIdentification);
                    rfidChecked = FleetHelper.isSelectionMatch(this.rfidRadio, driverIdentification);
                } else {
                    rfidChecked = false;
                    iButtonChecked = false;
                    noIdentificationChecked = false;
                }
                // Vehicle field 66 sets 0x400, which only this mask and the vehicle number update
                // test.
                vehicleNo = (dirtyFlags & 0x200520L) != 0L && assetVehicle != null ? assetVehicle.getVehicleNo() : null;
                // One subscription type feeds two spinners: getVehicleGroup gives moduleSpinner's
                // position and getPlanTier gives subscriptionField's. Each is computed only when
                // its own mask, which includes its adapter slot bit, is hit.
                if ((dirtyFlags & 0x202126L) != 0L) {
                    int subscriptionType = assetVehicle != null ? assetVehicle.getSubscriptionType() : 0;
                    sourcePosition = (dirtyFlags & 0x202122L) != 0L ? FleetHelper.getVehicleGroup(subscriptionType) : 0;
                    telematicPosition = (dirtyFlags & 0x202124L) != 0L ? FleetHelper.getPlanTier(subscriptionType) : 0;
                } else {
                    telematicPosition = 0;
                    sourcePosition = 0;
                }
                if ((dirtyFlags & 0x280120L) != 0L) {
                    // Without a vehicle this is String.valueOf(0.0F), so the odometer shows "0.0"
                    // rather than empty text.
                    odometer = String.valueOf(assetVehicle != null ? assetVehicle.getOdometer() : 0.0F);
                } else {
                    odometer = null;
                }
            } else {
                // Reached only when 0x8 is the sole dirty bit, so none of these fallbacks reaches
                // a view; only the error messages are applied.
                mobileNoLayoutVisibility = 0;
                vehicleNo = null;
                clientLayoutVisibility = 0;
                rfidChecked = false;
                clientPosition = 0;
                odometer = null;
                companyName = null;
                telematicPosition = 0;
                chassisNo = null;
                engineNo = null;
                buttonText = null;
                year = null;
                mobileNo = null;
                imeiNo = null;
                vehicleType = 0;
                deviceType = 0;
                immobilizeEnabledChecked = false;
                immobilizeDisabledChecked = false;
                iButtonChecked = false;
                noIdentificationChecked = false;
                sourcePosition = 0;
            }
            // Slot 6 holds the client list for clientField; its bit 0x40 shares the mask used for
            // the client position.
            if ((dirtyFlags & 0x200161L) != 0L) {
                LiveData clientAdapters = asset != null ? asset.getClientAdapters() : null;
                updateLiveDataRegistration(6, clientAdapters);
                clientAdapter = clientAdapters != null ? (ArrayAdapter) clientAdapters.getValue() : null;
            } else {
                clientAdapter = null;
            }
            // Slot 7 holds the adapter for vehicleTypeSpinner, under the same mask as the vehicle
            // type value.
            if ((dirtyFlags & 0x2101a0L) != 0L) {
                LiveData vehicleTypeAdapters = asset != null ? asset.getVehicleTypeAdapters() : null;
                updateLiveDataRegistration(7, vehicleTypeAdapters);
                vehicleTypeAdapter = vehicleTypeAdapters != null ? (ArrayAdapter) vehicleTypeAdapters.getValue() : null;
            } else {
                vehicleTypeAdapter = null;
            }
        } else {
            // Reached only when no flag bit is set, so every update below is skipped.
            buttonText = null;
            mobileNoLayoutVisibility = 0;
            clientLayoutVisibility = 0;
            vehicleNo = null;
            imeiNo = null;
            imeiError = null;
            vehicleNoError = null;
            mobileNo = null;
            vehicleType = 0;
            vehicleTypeAdapter = null;
            engineNo = null;
            chassisNo = null;
            companyName = null;
            odometer = null;
            year = null;
            deviceType = 0;
            moduleAdapter = null;
            immobilizeEnabledChecked = false;
            immobilizeDisabledChecked = false;
            rfidChecked = false;
            iButtonChecked = false;
            noIdentificationChecked = false;
            clientPosition = 0;
            clientAdapter = null;
            telematicPosition = 0;
            telematicAdapter = null;
            sourcePosition = 0;
            sourceAdapter = null;
        }
        // Listeners are attached only on a full rebind, so they are set once after invalidateAll
        // rather than on every change. Text inputs, the two plain spinners and the radios get
        // inverse listeners that report edits back; the three searchable spinners get forward
        // callbacks that reach onItemSelected.
        if ((dirtyFlags & 0x200000L) != 0L) {
            actionButton.setOnClickListener(mCallback16);
            TextViewBindingAdapter.setTextWatcher(vehicleNoInput, null, null, null, vehicleNoInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(imeiInput, null, null, null, imeiInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(companyNameInput, null, null, null, companyNameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mobileNoInput, null, null, null, mobileNoInputandroidTextAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(vehicleTypeSpinner, null, null, vehicleTypeSpinnerandroidSelectedItemPositionAttrChanged);
            driverIdentificationGroup.setOnCheckedChangeListener(mCallback10);
            TextViewBindingAdapter.setTextWatcher(engineNoInput, null, null, null, engineNoInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(chassisNoInput, null, null, null, chassisNoInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(odometerInput, null, null, null, odometerInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(yearInput, null, null, null, yearInputandroidTextAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(deviceTypeSpinner, null, null, deviceTypeSpinnerandroidSelectedItemPositionAttrChanged);
            CompoundButtonBindingAdapter.setListeners(immobilizeEnabledRadio, null, immobilizeEnabledRadioandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.immobilizeDisabledRadio, null, immobilizeDisabledRadioandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(rfidRadio, null, rfidRadioandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(iButtonRadio, null, iButtonRadioandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(noIdentificationRadio, null, noIdentificationRadioandroidCheckedAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(clientField, mCallback12, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(subscriptionField, mCallback11, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(moduleSpinner, mCallback13, null, null);
        }
        // Visibility and button text change together with whether the vehicle has an id; vehicle
        // field 97 sets 0x4000 for this.
        if ((dirtyFlags & 0x204120L) != 0L) {
            TextViewBindingAdapter.setText(actionButton, buttonText);
            mobileNoLayout.setVisibility(mobileNoLayoutVisibility);
            clientLayout.setVisibility(clientLayoutVisibility);
        }
        if ((0x200520L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(vehicleNoInput, vehicleNo);
        }
        if ((0x200920L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(imeiInput, imeiNo);
        }
        // Both layouts are updated together because a single validation value decides both
        // messages.
        if ((dirtyFlags & 0x200108L) != 0L) {
            vehicleNoLayout.setError(vehicleNoError);
            imeiLayout.setError(imeiError);
        }
        if ((0x200321L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(companyNameInput, companyName);
        }
        if ((0x208120L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mobileNoInput, mobileNo);
        }
        if ((dirtyFlags & 0x2101a0L) != 0L) {
            // Passing the adapter with the position lets the library install a new adapter before
            // selecting; this spinner uses the vehicle type adapter from slot 7.
            AdapterViewBindingAdapter.setSelection(vehicleTypeSpinner, vehicleType, vehicleTypeAdapter);
        }
        if ((0x200120L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(engineNoInput, engineNo);
            TextViewBindingAdapter.setText(chassisNoInput, chassisNo);
        }
        if ((0x280120L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(odometerInput, odometer);
        }
        if ((0x300120L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(yearInput, year);
        }
        // deviceTypeSpinner takes the slot 4 adapter from getDeviceTypeAdapters and the vehicle's
        // device type.
        if ((0x201130L & dirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setSelection(deviceTypeSpinner, deviceType, moduleAdapter);
        }
        if ((0x220120L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(immobilizeEnabledRadio, immobilizeEnabledChecked);
            CompoundButtonBindingAdapter.setChecked(this.immobilizeDisabledRadio, immobilizeDisabledChecked);
        }
        if ((0x240120L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(rfidRadio, rfidChecked);
            CompoundButtonBindingAdapter.setChecked(iButtonRadio, iButtonChecked);
            CompoundButtonBindingAdapter.setChecked(noIdentificationRadio, noIdentificationChecked);
        }
        // clientField takes the slot 6 adapter and the index found by findClientIndex.
        if ((dirtyFlags & 0x200161L) != 0L) {
            AdapterViewBindingAdapter.setSelection(clientField, clientPosition, clientAdapter);
        }
        if ((dirtyFlags & 0x202124L) != 0L) {
            AdapterViewBindingAdapter.setSelection(subscriptionField, telematicPosition, telematicAdapter);
        }
        // moduleSpinner takes the slot 1 adapter from getModuleAdapters and the position from
        // getVehicleGroup.
        if ((dirtyFlags & 0x202122L) != 0L) {
            AdapterViewBindingAdapter.setSelection(moduleSpinner, sourcePosition, sourceAdapter);
        }
    }

    /**
     * Static accessors for the views declared in this class rather than passed to
     * VehicleFormBindingBase.
     */
    public static TextInputEditText getCompanyNameInput(VehicleFormBinding binding) {
        return binding.companyNameInput;
    }

    public static TextInputEditText getMobileNoInput(VehicleFormBinding binding) {
        return binding.mobileNoInput;
    }

    public static Spinner getVehicleTypeSpinner(VehicleFormBinding binding) {
        return binding.vehicleTypeSpinner;
    }

    public static TextInputEditText getEngineNoInput(VehicleFormBinding binding) {
        return binding.engineNoInput;
    }

    public static TextInputEditText getChassisNoInput(VehicleFormBinding binding) {
        return binding.chassisNoInput;
    }

    public static TextInputEditText getOdometerInput(VehicleFormBinding binding) {
        return binding.odometerInput;
    }

    public static TextInputEditText getYearInput(VehicleFormBinding binding) {
        return binding.yearInput;
    }

    public static Spinner getDeviceTypeSpinner(VehicleFormBinding binding) {
        return binding.deviceTypeSpinner;
    }

    /**
     * Only the action button forwards here, so sourceId is not checked. The vehicle is read at
     * click time and handed, together with the button, to the view model's confirm dialog. Without
     * a view model the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        AssetVehicleViewModel asset = this.assetHolder;
        if (asset != null) {
            AssetVehicle assetVehicle = asset.getVehicle();
            asset.showConfirmDialog(actionButton, assetVehicle);
        }
    }

    /**
     * Ids 1 (moduleSpinner) and 2 (subscriptionField) share one handler, which receives the
     * spinner itself and the position. Id 3 (clientField) goes to the client handler with the full
     * selection arguments. Unknown ids are ignored, and so is every selection while no view model
     * is set.
     */
    @Override
    public final void onItemSelected(int sourceId, AdapterView parent, View view, int position, long id) {
        AssetVehicleViewModel asset = this.assetHolder;
        switch (sourceId) {
            case 1:
            case 2:
                if (asset != null) {
                    asset.onSpinnerSelected(parent, position);
                }
                break;
            case 3:
                if (asset != null) {
                    asset.onClientSelected(parent, view, position, id);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any set bit, including the initial -1 and the full-rebind bit, means a pass is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigning 0x200000 instead of OR-ing is enough, since every mask tested in executeBindings
     * includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2097152;
        }
        requestRebind();
    }

    /**
     * Only BR.asset is recognised; any other variable id returns false, telling the caller the
     * variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.asset) {
            setAsset((AssetVehicleViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The field is assigned before bit 0x100 is set and the rebind is requested. Every slot's mask
     * includes 0x100, so the next pass reads the new view model and re-registers all slots against
     * it.
     */
    @Override
    public void setAsset(AssetVehicleViewModel assetVehicleViewModel) {
        this.assetHolder = assetVehicleViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot used in executeBindings, so these case numbers must
     * stay in step with those calls; the return value says whether a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onClientChanged((Client) object, fieldId);
            case 1:
                return onSourceAdaptersChanged((MutableLiveData<ArrayAdapter>) object, fieldId);
            case 2:
                return onTelematicAdaptersChanged((MutableLiveData<ArrayAdapter>) object, fieldId);
            case 3:
                return onValidationErrorChanged((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onModuleAdaptersChanged((MutableLiveData<ArrayAdapter>) object, fieldId);
            case 5:
                return onVehicleChanged((AssetVehicle) object, fieldId);
            case 6:
                return onClientAdaptersChanged((MutableLiveData<ArrayAdapter<Client>>) object, fieldId);
            case 7:
                return onVehicleTypeAdaptersChanged((MutableLiveData<ArrayAdapter>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * For a LiveData slot only field id 0, a change of its value, counts; the client list sets bit
     * 0x40.
     */
    public final boolean onClientAdaptersChanged(MutableLiveData<ArrayAdapter<Client>> clientAdapters, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Field id 0 marks the whole vehicle as changed (0x20), and every vehicle-derived mask
     * includes that bit. Other ids each set one bit read only by that value's mask; for example,
     * 66 sets 0x400 for the vehicle number. Id 85 sets 0x1, the client bit, so it refreshes the
     * company name and the client position. Unlisted ids return false and trigger no rebind.
     */
    public final boolean onVehicleChanged(AssetVehicle assetVehicle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 262144;
            }
            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                this.mDirtyFlags |= 524288;
            }
            return true;
        } else if (fieldId != 4) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1048576;
            }
            return true;
        }
    }

    /**
     * Field id 0 sets 0x1, which affects both the company name and the client position. Field 6
     * sets 0x200, which only the company name mask tests, so the client spinner position is left
     * alone.
     */
    public final boolean onClientChanged(Client client, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 6) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
    }

    /**
     * Bit 0x10 re-applies deviceTypeSpinner's adapter and selection.
     */
    public final boolean onModuleAdaptersChanged(MutableLiveData<ArrayAdapter> moduleAdapters, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 0x2 refreshes moduleSpinner's adapter and position.
     */
    public final boolean onSourceAdaptersChanged(MutableLiveData<ArrayAdapter> sourceAdapters, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 0x4 refreshes subscriptionField's adapter and position.
     */
    public final boolean onTelematicAdaptersChanged(MutableLiveData<ArrayAdapter> telematicAdapters, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 0x8 recomputes only the two error messages.
     */
    public final boolean onValidationErrorChanged(MutableLiveData<Integer> validationError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 0x80 re-applies vehicleTypeSpinner's adapter and position.
     */
    public final boolean onVehicleTypeAdaptersChanged(MutableLiveData<ArrayAdapter> vehicleTypeAdapters, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

}
