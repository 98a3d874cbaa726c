/*
 * Binds a vehicle I/O screen: a vehicle-number text and six searchable spinners, four for digital
 * inputs and two for analog inputs, all driven by the inherited assetVehicle and adapter fields.
 * The vehicle is observed in slot 0. onVehicleChanged turns each property id it knows into one
 * dirty bit. executeBindings reads the flags once, fetches only the values whose masks match and
 * writes them to the matching views. Every spinner uses the same adapter. The full-refresh bit
 * 0x200 also attaches the six inverse-binding callbacks through AdapterViewBindingAdapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VehicleIoBinding extends AssetVehicleBinding {

    /**
     * Static initializers run in textual order, so this map is created here and filled by the
     * static block below before any instance calls mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final TextView vehicleNoView;
    public final SearchableSpinner digitalInput1Spinner;
    public final SearchableSpinner digitalInput2Spinner;
    public final SearchableSpinner digitalInput3Spinner;
    public final SearchableSpinner digitalInput4Spinner;
    public final SearchableSpinner analogInput1Spinner;
    public final SearchableSpinner analogInput2Spinner;
    /**
     * Each binding instance builds its own six callbacks, each given this binding. They are
     * attached to the spinners only when the full-refresh bit is set.
     */
    public InverseBindingListener digitalInput1Callback = new DigitalInput1Listener(this);
    public InverseBindingListener digitalInput2Callback = new DigitalInput2Listener(this);
    public InverseBindingListener digitalInput3Callback = new DigitalInput3Listener(this);
    public InverseBindingListener digitalInput4Callback = new DigitalInput4Listener(this);
    public InverseBindingListener analogInput1Callback = new AnalogInput1Listener(this);
    public InverseBindingListener analogInput2Callback = new AnalogInput2Listener(this);
    /**
     * Bit field of pending updates. -1 marks everything pending until the constructor's invalidateAll() call
     * sets only the full-refresh bit 0x200.
     */
    public long dirtyFlags = -1L;

    public VehicleIoBinding(DataBindingComponent bindingComponent, View root) {
        // Ten views: indices 0 to 7 come from the layout's binding tags, and 8 and 9 from the id
        // map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once by the public constructor.
    private VehicleIoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which onFieldChange() routes to onVehicleChanged. Slots 8 and 9 are the
        // cancel and submit buttons from the static id map.
        super(bindingComponent, root, 1
                , (Button) bindings[8]
                , (Button) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vehicleNoView = (TextView) bindings[1];
        this.vehicleNoView.setTag(null);
        // Slots 2 to 5 are digital spinners 1 to 4, and slots 6 and 7 are the two analog spinners.
        this.digitalInput1Spinner = (SearchableSpinner) bindings[2];
        this.digitalInput1Spinner.setTag(null);
        this.digitalInput2Spinner = (SearchableSpinner) bindings[3];
        this.digitalInput2Spinner.setTag(null);
        this.digitalInput3Spinner = (SearchableSpinner) bindings[4];
        this.digitalInput3Spinner.setTag(null);
        this.digitalInput4Spinner = (SearchableSpinner) bindings[5];
        this.digitalInput4Spinner.setTag(null);
        this.analogInput1Spinner = (SearchableSpinner) bindings[6];
        this.analogInput1Spinner.setTag(null);
        this.analogInput2Spinner = (SearchableSpinner) bindings[7];
        this.analogInput2Spinner.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

   /**
    * These static accessors return the spinner fields as they are. Each needs a non-null binding
    * or throws NullPointerException.
    */
   public static SearchableSpinner getDigitalInput1Spinner(VehicleIoBinding binding){
        return binding.digitalInput1Spinner;
    }
    public static SearchableSpinner getDigitalInput2Spinner(VehicleIoBinding binding){
        return binding.digitalInput2Spinner;
    }
    public static SearchableSpinner getDigitalInput3Spinner(VehicleIoBinding binding){
        return binding.digitalInput3Spinner;
    }
    public static SearchableSpinner getDigitalInput4Spinner(VehicleIoBinding binding){
        return binding.digitalInput4Spinner;
    }
    public static SearchableSpinner getAnalogInput1Spinner(VehicleIoBinding binding){
        return binding.analogInput1Spinner;
    }
    public static SearchableSpinner getAnalogInput2Spinner(VehicleIoBinding binding){
        return binding.analogInput2Spinner;
    }

    static {
        // Changing these slot numbers requires the same change in the private constructor's casts
        // and in the view count 10 passed to mapBindings.
        VehicleIoBinding.sViewsWithIds.put(R.id.btnCancel, 8);
        VehicleIoBinding.sViewsWithIds.put(R.id.btnSubmit, 9);
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set. The -1 start value counts until the first pass.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is the full-refresh bit. Every mask tested in executeBindings() includes it.
            this.dirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setVariable assigns nothing on this binding.
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // Only slot 0 is registered. Other slots return false and cause no rebind.
        switch (localFieldId) {
            case 0: {
                return this.onVehicleChanged((AssetVehicle) observable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    public final boolean onVehicleChanged(final AssetVehicle vehicle, final int fieldId) {
        // Each known property id sets one bit: 0 the whole vehicle (bit 1), 66 bit 4, 61 bit 8, 55
        // bit 0x10, 57 bit 0x20, 59 bit 0x40, 80 bit 0x80 and 83 bit 0x100. Returning true
        // schedules a rebind, and an unknown id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 66) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 61) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 55) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 57) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 59) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 80) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 83) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears under the lock, so bits set during this pass start another
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are copied into locals once, so the whole pass uses one vehicle and one
        // adapter even if the fields change meanwhile.
        final AssetVehicle assetVehicle = this.assetVehicle;
        final ArrayAdapter adapter = this.adapter;
        String vehicleNo = null;
        int digitalInput1 = 0;
        int digitalInput2=0, digitalInput3 = 0, digitalInput4 = 0;
        int analogInput1 = 0;int analogInput2 = 0;
        // 0x3FF spans every bit this class sets, from 1 to 0x200. Each lookup mask is its field's
        // own bit plus 0x200 and bit 1, and the spinner masks add bit 2. Example: property id 57
        // sets 0x20, and only mask 0x223 contains it, so only digitalInput3 is read and only its
        // spinner reselected. With a null vehicle the number stays null and every index stays 0.
        if ((0x3FFL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x205L) != 0L && assetVehicle != null) {
                vehicleNo = assetVehicle.getVehicleNo();
            }
            if ((dirtyFlags & 0x243L) != 0L && assetVehicle != null) {
                digitalInput4 = assetVehicle.getDigitalInput4();
            }
            if ((dirtyFlags & 0x223L) != 0L && assetVehicle != null) {
                digitalInput3 = assetVehicle.getDigitalInput3();
            }
            if ((dirtyFlags & 0x213L) != 0L && assetVehicle != null) {
                digitalInput2 = assetVehicle.getDigitalInput2();
            }
            if ((dirtyFlags & 0x20BL) != 0L  && assetVehicle != null) {
                digitalInput1 = assetVehicle.getDigitalInput1();
            }
            if ((dirtyFlags & 0x283L) != 0L && assetVehicle != null) {
                analogInput1 = assetVehicle.getAnalogInput1();
            }
            if ((dirtyFlags & 0x303L) != 0L && assetVehicle != null) {
                analogInput2 = assetVehicle.getAnalogInput2();
            }
        }
        if ((dirtyFlags & 0x205L) != 0L) {
            // Runs for bit 1, bit 4 or the full-refresh bit.
            TextViewBindingAdapter.setText(this.vehicleNoView, vehicleNo);
        }
        if ((dirtyFlags & 0x20BL) != 0L) {
            // setSelection installs the shared adapter if it differs from the spinner's current
            // one and selects the index. Otherwise it changes the selection only when the index
            // differs.
            AdapterViewBindingAdapter.setSelection(digitalInput1Spinner, digitalInput1, adapter);
        }


        // Runs only on a full refresh: on the first pass after construction and again after any
        // later invalidateAll. The two null arguments leave no item-selected or nothing-selected
        // handler, only the inverse-binding callback.
        if ((dirtyFlags & 0x200L) != 0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.digitalInput1Spinner, null, null, this.digitalInput1Callback);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.digitalInput2Spinner, null, null, this.digitalInput2Callback);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.digitalInput3Spinner, null, null, this.digitalInput3Callback);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.digitalInput4Spinner, null, null, this.digitalInput4Callback);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.analogInput1Spinner, null, null, this.analogInput1Callback);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.analogInput2Spinner, null, null, this.analogInput2Callback);

        }

        // The remaining spinners follow the same pattern. Each is gated by its own mask, so one
        // property change reselects one spinner.
        if ((dirtyFlags & 0x213L) != 0L) {
            AdapterViewBindingAdapter.setSelection(digitalInput2Spinner, digitalInput2, adapter);
        }

        if ((dirtyFlags & 0x223L) != 0L) {
            AdapterViewBindingAdapter.setSelection(digitalInput3Spinner, digitalInput3, adapter);
        }

        if ((dirtyFlags & 0x243L) != 0L) {
            AdapterViewBindingAdapter.setSelection(digitalInput4Spinner, digitalInput4, adapter);
        }

        if ((dirtyFlags & 0x283L) != 0L) {
            AdapterViewBindingAdapter.setSelection(analogInput1Spinner, analogInput1, adapter);
        }

        // Analog input 2 is refreshed by bit 0x100 (property id 83) as well as bits 1, 2 and
        // 0x200.
        if ((dirtyFlags & 0x303L) != 0L) {
            AdapterViewBindingAdapter.setSelection(analogInput2Spinner, analogInput2, adapter);
        }
    }
}
