/*
 * Keeps the input settings screen and a ConfigurationViewModel in step in both directions. Each
 * setter stores its value, sets a bit in dirtyFlags under the object lock and asks for a rebind.
 * executeBindings then takes and clears those bits, opens at most one of four sections from
 * selectedIndex, reads the Configuration held in the view model's LiveData, and pushes positions
 * and texts into the spinners and fields. User edits travel back through the inverse listeners,
 * which call static setters on ConfigurationViewModel. Header clicks go to clickHandler and the
 * save button goes to saveConfiguration, both through onClick.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AnalogInputSetting;
import com.oblavia.fleetrootpartner.api.model.CommonFields;
import com.oblavia.fleetrootpartner.api.model.Configuration;
import com.oblavia.fleetrootpartner.api.model.DigitalInputSetting;

import app.assets.vehicle.ConfigurationViewModel;
import app.ui.listeners.ClickForwarder;

/**
 * Binds the input settings screen to a ConfigurationViewModel. Each bit of dirtyFlags marks one
 * changed input: 0x1 configuration LiveData, 0x8 click handler, 0x10 analogInputAdapter, 0x20
 * movementSourceAdapter, 0x40 fuelSensorTypeAdapter, 0x80 digitalInputAdapter, 0x100 ignitionSourceAdapter, 0x200
 * selectedIndex, 0x400 distanceSourceAdapter, 0x800 temperatureSourceAdapter, 0x1000 view model, 0x2000 full
 * invalidation. executeBindings updates only the views whose mask overlaps the pending bits.
 */
public class InputSettingsBinding extends ActionGridBinding implements ClickForwarder.ClickHandler {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry no binding expression but must still land in fixed slots of the array
     * that mapBindings builds. The static block below fills it once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 30 to 33 hold the text view and the three image views that the private constructor
        // passes to the superclass as bindings[30] to bindings[33]. Changing a slot here means
        // changing that cast too.
        sViewsWithIds.put(R.id.tvD1, 30);
        sViewsWithIds.put(R.id.ivAnaCal1, 31);
        sViewsWithIds.put(R.id.ivAnaCal2, 32);
        sViewsWithIds.put(R.id.ivFuelFormula, 33);
    }

    /**
     * Inverse listeners are built in the constructor and attached only on a full invalidation.
     * Each one reads its view's current value and writes it into the view model when the user
     * changes the view.
     */
    public InverseBindingListener digitalInput4SpinnerListener;
    public InverseBindingListener analogInput1SpinnerListener;
    public InverseBindingListener analogInput2SpinnerListener;
    public InverseBindingListener ignitionSourceSpinnerListener;
    public InverseBindingListener temperatureSourceSpinnerListener;
    public InverseBindingListener distanceSourceSpinnerListener;
    public InverseBindingListener movementSourceSpinnerListener;
    public InverseBindingListener fuelSensorTypeSpinnerListener;
    public InverseBindingListener fuelTankCapacityFieldListener;
    public InverseBindingListener fuelVariationFieldListener;
    public InverseBindingListener digitalInput1NameListener;
    public InverseBindingListener digitalInput1SpinnerListener;
    public InverseBindingListener digitalInput2NameListener;
    public InverseBindingListener digitalInput2SpinnerListener;
    public InverseBindingListener digitalInput3NameListener;
    public InverseBindingListener digitalInput3SpinnerListener;
    public InverseBindingListener digitalInput4NameListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2000.
     * Every read-modify-write of this field happens under synchronized (this), so a setter running
     * alongside executeBindings cannot lose a bit.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;
    public final SearchableSpinner digitalInput4Spinner;
    public final EditText analogInput1Name;
    public final Spinner analogInput1Spinner;
    public final EditText analogInput2Name;
    public final Spinner analogInput2Spinner;
    public final Spinner ignitionSourceSpinner;
    public final Spinner temperatureSourceSpinner;
    public final Spinner distanceSourceSpinner;
    public final Spinner movementSourceSpinner;
    public final Spinner fuelSensorTypeSpinner;
    public final EditText fuelTankCapacityField;
    public final EditText fuelVariationField;
    public final EditText fuelFormulaField;
    public final EditText digitalInput1Name;
    public final SearchableSpinner digitalInput1Spinner;
    public final EditText digitalInput2Name;
    public final SearchableSpinner digitalInput2Spinner;
    public final EditText digitalInput3Name;
    public final SearchableSpinner digitalInput3Spinner;
    public final EditText digitalInput4Name;
    /**
     * These are click forwarders created with this object as handler and ids 1 to 5, which onClick
     * switches on. Each field name carries the same number as its id.
     */
    public final View.OnClickListener onClickListener2;
    public final View.OnClickListener onClickListener4;
    public final View.OnClickListener onClickListener3;
    public final View.OnClickListener onClickListener5;
    public final View.OnClickListener onClickListener1;

    /**
     * Walks the root view once and collects 34 views into an array indexed by slot. The slots come
     * from the layout's binding tags and from sViewsWithIds.
     */
    public InputSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The views are mapped once and handed to the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the slot array from mapBindings. The superclass receives the save button, image views,
     * section layouts and header texts. The 1 sits beside the single observed field, id 0, which
     * executeBindings registers and onFieldChange handles. The remaining views are cast from their
     * slots below, so each cast must match the view type at that slot in the layout.
     */
    private InputSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[29]
                , (ImageView) bindings[31]
                , (ImageView) bindings[32]
                , (ImageView) bindings[33]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[11]
                , (TextView) bindings[30]
                , (TextView) bindings[1]
                , (TextView) bindings[23]
                , (TextView) bindings[17]
        );
        // Reads the viewModel field when the event fires rather than capturing it now, so it
        // follows later setViewModel calls. The view model handed on can be null.
        this.digitalInput4SpinnerListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                // Stores the selected position, not the selected item. executeBindings feeds the
                // same stored number back through setSelection, so the Configuration holds spinner
                // indexes, and reordering an adapter changes their meaning.
                int result = digitalInput4Spinner.getSelectedItemPosition();
                ConfigurationViewModel.setDigitalInput4(vmViewModel, result);
            }
        };
        this.analogInput1SpinnerListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                int result = analogInput1Spinner.getSelectedItemPosition();
                ConfigurationViewModel.setAnalogInput1(vmViewModel, result);
            }
        };
        this.analogInput2SpinnerListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                int result = analogInput2Spinner.getSelectedItemPosition();
                ConfigurationViewModel.setAnalogInput2(vmViewModel, result);
            }
        };
        this.ignitionSourceSpinnerListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                int result = ignitionSourceSpinner.getSelectedItemPosition();
                ConfigurationViewModel.setIgnitionSource(vmViewModel, result);
            }
        };
        this.temperatureSourceSpinnerListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                int result = temperatureSourceSpinner.getSelectedItemPosition();
                ConfigurationViewModel.setTemperatureSource(vmViewModel, result);
            }
        };
        this.distanceSourceSpinnerListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                int result = distanceSourceSpinner.getSelectedItemPosition();
                ConfigurationViewModel.setDistanceSource(vmViewModel, result);
            }
        };
        this.movementSourceSpinnerListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                int result = movementSourceSpinner.getSelectedItemPosition();
                ConfigurationViewModel.setMovementSource(vmViewModel, result);
            }
        };
        // The fuel sensor spinner writes through setFuelSensor, while executeBindings reads the
        // value back through getFuelSensorType.
        this.fuelSensorTypeSpinnerListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                int result = fuelSensorTypeSpinner.getSelectedItemPosition();
                ConfigurationViewModel.setFuelSensor(vmViewModel, result);
            }
        };
        // Text fields use getTextString, so the view model receives the whole current text as a
        // String on every change, including an empty string when the field is cleared.
        this.fuelTankCapacityFieldListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                String result = TextViewBindingAdapter.getTextString(fuelTankCapacityField);
                ConfigurationViewModel.setFuelCapacity(vmViewModel, result);
            }
        };
        // Fuel variation goes back as a String, while executeBindings builds the shown text from
        // an int with String.valueOf.
        this.fuelVariationFieldListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                String result = TextViewBindingAdapter.getTextString(fuelVariationField);
                ConfigurationViewModel.setFuelVariation(vmViewModel, result);
            }
        };
        // Each digital input has two listeners: one for its name field and one for its spinner,
        // each with its own static setter on the view model.
        this.digitalInput1NameListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                String result = TextViewBindingAdapter.getTextString(digitalInput1Name);
                ConfigurationViewModel.setDigitalInput1Name(vmViewModel, result);
            }
        };
        this.digitalInput1SpinnerListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                int result = digitalInput1Spinner.getSelectedItemPosition();
                ConfigurationViewModel.setDigitalInput1(vmViewModel, result);
            }
        };
        this.digitalInput2NameListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                String result = TextViewBindingAdapter.getTextString(digitalInput2Name);
                ConfigurationViewModel.setDigitalInput2Name(vmViewModel, result);
            }
        };
        this.digitalInput2SpinnerListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                int result = digitalInput2Spinner.getSelectedItemPosition();
                ConfigurationViewModel.setDigitalInput2(vmViewModel, result);
            }
        };
        this.digitalInput3NameListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                String result = TextViewBindingAdapter.getTextString(digitalInput3Name);
                ConfigurationViewModel.setDigitalInput3Name(vmViewModel, result);
            }
        };
        this.digitalInput3SpinnerListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                int result = digitalInput3Spinner.getSelectedItemPosition();
                ConfigurationViewModel.setDigitalInput3(vmViewModel, result);
            }
        };
        this.digitalInput4NameListener = new InverseBindingListener() {

            @Override
            public void onChange() {
                ConfigurationViewModel vmViewModel = viewModel;
                String result = TextViewBindingAdapter.getTextString(digitalInput4Name);
                ConfigurationViewModel.setDigitalInput4Name(vmViewModel, result);
            }
        };
        // Clears the binding tags that mapBindings read from the layout, now that the views are
        // held in fields.
        this.saveButton.setTag(null);
        this.analogLayout.setTag(null);
        this.digitalLayout.setTag(null);
        this.fuelLayout.setTag(null);
        this.sensorLayout.setTag(null);
        // Slot 0 is the root RelativeLayout of the layout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.digitalInput4Spinner = (SearchableSpinner) bindings[10];
        this.digitalInput4Spinner.setTag(null);
        this.analogInput1Name = (EditText) bindings[13];
        this.analogInput1Name.setTag(null);
        this.analogInput1Spinner = (Spinner) bindings[14];
        this.analogInput1Spinner.setTag(null);
        this.analogInput2Name = (EditText) bindings[15];
        this.analogInput2Name.setTag(null);
        this.analogInput2Spinner = (Spinner) bindings[16];
        this.analogInput2Spinner.setTag(null);
        this.ignitionSourceSpinner = (Spinner) bindings[19];
        this.ignitionSourceSpinner.setTag(null);
        this.temperatureSourceSpinner = (Spinner) bindings[20];
        this.temperatureSourceSpinner.setTag(null);
        this.distanceSourceSpinner = (Spinner) bindings[21];
        this.distanceSourceSpinner.setTag(null);
        this.movementSourceSpinner = (Spinner) bindings[22];
        this.movementSourceSpinner.setTag(null);
        this.fuelSensorTypeSpinner = (Spinner) bindings[25];
        this.fuelSensorTypeSpinner.setTag(null);
        this.fuelTankCapacityField = (EditText) bindings[26];
        this.fuelTankCapacityField.setTag(null);
        this.fuelVariationField = (EditText) bindings[27];
        this.fuelVariationField.setTag(null);
        this.fuelFormulaField = (EditText) bindings[28];
        this.fuelFormulaField.setTag(null);
        this.digitalInput1Name = (EditText) bindings[3];
        this.digitalInput1Name.setTag(null);
        this.digitalInput1Spinner = (SearchableSpinner) bindings[4];
        this.digitalInput1Spinner.setTag(null);
        this.digitalInput2Name = (EditText) bindings[5];
        this.digitalInput2Name.setTag(null);
        this.digitalInput2Spinner = (SearchableSpinner) bindings[6];
        this.digitalInput2Spinner.setTag(null);
        this.digitalInput3Name = (EditText) bindings[7];
        this.digitalInput3Name.setTag(null);
        this.digitalInput3Spinner = (SearchableSpinner) bindings[8];
        this.digitalInput3Spinner.setTag(null);
        this.digitalInput4Name = (EditText) bindings[9];
        this.digitalInput4Name.setTag(null);
        // The four headers are superclass fields and are cleared in the same way as the views
        // above.
        this.analogHeader.setTag(null);
        this.digitalHeader.setTag(null);
        this.fuelHeader.setTag(null);
        this.sensorHeader.setTag(null);
        // Tags the root with this binding so the data binding library can find the binding from
        // the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each forwarder calls back into onClick with its own id. There is one instance per
        // clickable view, kept for the life of the binding.
        this.onClickListener2 = new ClickForwarder(this, 2);
        this.onClickListener4 = new ClickForwarder(this, 4);
        this.onClickListener3 = new ClickForwarder(this, 3);
        this.onClickListener5 = new ClickForwarder(this, 5);
        this.onClickListener1 = new ClickForwarder(this, 1);
        // Must come last. It replaces the -1 start value with 0x2000 and schedules the first
        // executeBindings, which wires every listener and fills every view.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them in one locked step. A setter called while the
        // views update then sets fresh bits for the next pass instead of having them wiped by a
        // late reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads each variable once into a local, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        View.OnClickListener vmClickHandler = this.clickHandler;
        ArrayAdapter vmAnalogInputAdapter = this.analogInputAdapter;
        ArrayAdapter vmMovementSourceAdapter = this.movementSourceAdapter;
        ArrayAdapter vmFuelSensorTypeAdapter = this.fuelSensorTypeAdapter;
        ArrayAdapter vmDigitalInputAdapter = this.digitalInputAdapter;
        ArrayAdapter vmIgnitionSourceAdapter = this.ignitionSourceAdapter;
        int vmSelectedIndex = this.selectedIndex;
        ArrayAdapter vmDistanceSourceAdapter = this.distanceSourceAdapter;
        ArrayAdapter vmTemperatureSourceAdapter = this.temperatureSourceAdapter;
        ConfigurationViewModel vmViewModel = this.viewModel;
        // Combines 0x200 and 0x2000, so only a new selectedIndex or a full invalidation recomputes
        // the four sections. No other change touches them.
        long selectedIndexDirty = dirtyFlags & 0x2200L;
        int analogLayoutVisibility;
        Drawable fuelHeaderDrawable;
        int sensorLayoutVisibility;
        Drawable analogHeaderDrawable;
        Drawable sensorHeaderDrawable;
        int digitalLayoutVisibility;
        Drawable digitalHeaderDrawable;
        int fuelLayoutVisibility;
        // Index 1 shows the digital section, 2 the analog, 3 the sensor and 4 the fuel one. Any other
        // value, such as 0, collapses all four. At most one section is open at a time.
        if (selectedIndexDirty != 0L) {
            // Example: selectedIndex 3 makes only selectedIndexIsThree true. The sensor section
            // becomes visible with the remove icon, and the other three sections are gone with the
            // add icon.
            boolean selectedIndexIsTwo = vmSelectedIndex == 2;
            boolean selectedIndexIsThree = vmSelectedIndex == 3;
            boolean selectedIndexIsOne = vmSelectedIndex == 1;
            // Boxing followed by safeUnbox returns the same boolean here. safeUnbox would map a
            // null Boolean to false, but Boolean.valueOf never yields null.
            boolean showFuelLayout = ViewDataBinding.safeUnbox(Boolean.valueOf(vmSelectedIndex == 4));
            boolean showAnalogLayout = ViewDataBinding.safeUnbox(Boolean.valueOf(selectedIndexIsTwo));
            boolean showSensorLayout = ViewDataBinding.safeUnbox(Boolean.valueOf(selectedIndexIsThree));
            boolean showDigitalLayout = ViewDataBinding.safeUnbox(Boolean.valueOf(selectedIndexIsOne));
            // This inner test repeats the outer one and is always true at this point. The bits it
            // adds lie above 0x2000, so they change no later mask test in this method.
            if (selectedIndexDirty != 0L) {
                if (showFuelLayout) {
                    dirtyFlags |= 0x800000L | 536870912L;
                } else {
                    dirtyFlags |= 0x400000L | 268435456L;
                }
            }

            // Still true after the ORs above, because those only add bits outside 0x2200.
            if ((dirtyFlags & 0x2200L) != 0L) {
                if (showAnalogLayout) {
                    dirtyFlags |= 0x20000L | 524288L;
                } else {
                    dirtyFlags |= 0x10000L | 262144L;
                }
            }

            if ((dirtyFlags & 0x2200L) != 0L) {
                if (showSensorLayout) {
                    dirtyFlags |= 0x8000L | 33554432L;
                } else {
                    dirtyFlags |= 0x4000L | 16777216L;
                }
            }

            if ((dirtyFlags & 0x2200L) != 0L) {
                if (showDigitalLayout) {
                    dirtyFlags |= 0x200000L | 134217728L;
                } else {
                    dirtyFlags |= 0x100000L | 67108864L;
                }
            }

            // Open sections show the remove icon and closed ones show the add icon, as the
            // header's end drawable. Each drawable is loaded through the header view's own
            // resources.
            if (showFuelLayout) {
                fuelHeaderDrawable = ViewDataBinding.getDrawableFromResource(this.fuelHeader, R.drawable.ic_remove_white_24dp);
            } else {
                fuelHeaderDrawable = ViewDataBinding.getDrawableFromResource(this.fuelHeader, R.drawable.ic_add_white_24dp);
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so a closed section takes no space in the
            // layout.
            if (showFuelLayout) {
                fuelLayoutVisibility = 0;
            } else {
                fuelLayoutVisibility = 8;
            }

            if (showAnalogLayout) {
                analogLayoutVisibility = 0;
            } else {
                analogLayoutVisibility = 8;
            }

            if (showAnalogLayout) {
                analogHeaderDrawable = ViewDataBinding.getDrawableFromResource(this.analogHeader, R.drawable.ic_remove_white_24dp);
            } else {
                analogHeaderDrawable = ViewDataBinding.getDrawableFromResource(this.analogHeader, R.drawable.ic_add_white_24dp);
            }

            if (showSensorLayout) {
                sensorHeaderDrawable = ViewDataBinding.getDrawableFromResource(this.sensorHeader, R.drawable.ic_remove_white_24dp);
            } else {
                sensorHeaderDrawable = ViewDataBinding.getDrawableFromResource(this.sensorHeader, R.drawable.ic_add_white_24dp);
            }

            if (showSensorLayout) {
                sensorLayoutVisibility = 0;
            } else {
                sensorLayoutVisibility = 8;
            }

            if (showDigitalLayout) {
                digitalHeaderDrawable = ViewDataBinding.getDrawableFromResource(this.digitalHeader, R.drawable.ic_remove_white_24dp);
            } else {
                digitalHeaderDrawable = ViewDataBinding.getDrawableFromResource(this.digitalHeader, R.drawable.ic_add_white_24dp);
            }

            if (showDigitalLayout) {
                digitalLayoutVisibility = 0;
            } else {
                digitalLayoutVisibility = 8;
            }
        } else {
            // These placeholders are never applied, because the block that sets visibility and
            // drawables checks the same 0x2200 mask that skipped this branch.
            sensorHeaderDrawable = null;
            analogHeaderDrawable = null;
            digitalLayoutVisibility = 0;
            fuelHeaderDrawable = null;
            analogLayoutVisibility = 0;
            fuelLayoutVisibility = 0;
            digitalHeaderDrawable = null;
            sensorLayoutVisibility = 0;
        }

        // The distance mask includes 0x400 (distanceSourceAdapter), and the temperature mask includes
        // 0x800 (temperatureSourceAdapter). A new adapter for either spinner re-applies the stored
        // selection.
        long distanceSourceDirty = dirtyFlags & 0x3401L;
        // Both masks also hold 0x1, 0x1000 and 0x2000. A new Configuration value, a new view model
        // or a full invalidation therefore reloads these two spinners too.
        long temperatureSourceDirty = dirtyFlags & 0x3801L;
        int vmConfigurationDistanceSource;
        int vmConfigurationDigitalInput4;
        int vmConfigurationIgnitionSource;
        int vmConfigurationTemperatureSource;
        int vmConfigurationMovementSource;
        int vmConfigurationAnalogInput1;
        int vmConfigurationAnalogInput2;
        int vmConfigurationFuelSensorType;
        String vmDigitalInputSettingDi2DisplayName;
        String vmAnalogInputSettingAi1DisplayName;
        String vmConfigurationFuelFormula;
        String vmConfigurationFuelVariationInLit;
        String vmConfigurationFuelTankCapacity;
        String vmDigitalInputSettingDi3DisplayName;
        String vmDigitalInputSettingDi4DisplayName;
        String vmDigitalInputSettingDi1DisplayName;
        String vmAnalogInputSettingAi2DisplayName;
        int vmConfigurationDigitalInput3;
        int vmConfigurationDigitalInput2;
        int vmConfigurationDigitalInput1;
        // 0x3df1 is the union of every mask below that needs the Configuration: 0x1, 0x10 through
        // 0x80, 0x100, 0x400, 0x800, 0x1000 and 0x2000. It leaves out only 0x8 and 0x200, so
        // changing the click handler or the open section skips reading the Configuration.
        if ((dirtyFlags & 0x3df1L) != 0L) {
            LiveData<Configuration> vmConfigurationLiveData;
            if (vmViewModel != null) {
                // With no view model the LiveData is null, and every value below falls back to 0
                // or null.
                vmConfigurationLiveData = vmViewModel.getConfigurationResult();
            } else {
                vmConfigurationLiveData = null;
            }
            // Observes this LiveData under local field id 0 and drops whatever was observed under
            // that id before. Its changes come back through onFieldChange as bit 0x1. A null
            // LiveData just ends the old observation.
            updateLiveDataRegistration(0, vmConfigurationLiveData);
            Configuration vmConfiguration;
            if (vmConfigurationLiveData != null) {
                // The LiveData may hold no value yet. Then every position is 0, every text is
                // null, and String.valueOf turns the missing fuel variation into "0".
                vmConfiguration = vmConfigurationLiveData.getValue();
            } else {
                vmConfiguration = null;
            }
            // 0x3081 is 0x2000, 0x1000, 0x80 and 0x1 combined. The four digital positions are read
            // only when the digital adapter, the Configuration value or the view model changed, or
            // on a full invalidation.
            if ((dirtyFlags & 0x3081L) != 0L && vmConfiguration != null) {
                vmConfigurationDigitalInput4 = vmConfiguration.getDigitalInput4();
                vmConfigurationDigitalInput1 = vmConfiguration.getDigitalInput1();
                vmConfigurationDigitalInput2 = vmConfiguration.getDigitalInput2();
                vmConfigurationDigitalInput3 = vmConfiguration.getDigitalInput3();
            } else {
                vmConfigurationDigitalInput4 = 0;
                vmConfigurationDigitalInput1 = 0;
                vmConfigurationDigitalInput2 = 0;
                vmConfigurationDigitalInput3 = 0;
            }
            // 0x3101 adds the ignition adapter bit 0x100 to the shared 0x3001 part.
            if ((dirtyFlags & 0x3101L) != 0L && vmConfiguration != null) {
                vmConfigurationIgnitionSource = vmConfiguration.getIgnitionSource();
            } else {
                vmConfigurationIgnitionSource = 0;
            }
            if (temperatureSourceDirty != 0L && vmConfiguration != null) {
                vmConfigurationTemperatureSource = vmConfiguration.getTemperatureSource();
            } else {
                vmConfigurationTemperatureSource = 0;
            }
            // 0x3021 adds the movement adapter bit 0x20 to the shared 0x3001 part.
            if ((dirtyFlags & 0x3021L) != 0L && vmConfiguration != null) {
                vmConfigurationMovementSource = vmConfiguration.getMovementSource();
            } else {
                vmConfigurationMovementSource = 0;
            }
            // 0x3011 adds the analog adapter bit 0x10. Both analog positions share this one test.
            if ((dirtyFlags & 0x3011L) != 0L && vmConfiguration != null) {
                vmConfigurationAnalogInput1 = vmConfiguration.getAnalogInput1();
                vmConfigurationAnalogInput2 = vmConfiguration.getAnalogInput2();
            } else {
                vmConfigurationAnalogInput1 = 0;
                vmConfigurationAnalogInput2 = 0;
            }
            // 0x3041 adds the fuel sensor adapter bit 0x40 to the shared 0x3001 part.
            if ((dirtyFlags & 0x3041L) != 0L && vmConfiguration != null) {
                vmConfigurationFuelSensorType = vmConfiguration.getFuelSensorType();
            } else {
                vmConfigurationFuelSensorType = 0;
            }
            // 0x3001 holds no adapter bit. The texts and names are read only for a new
            // Configuration value, a new view model or a full invalidation, so swapping an adapter
            // leaves the text fields alone.
            if ((dirtyFlags & 0x3001L) != 0L) {
                DigitalInputSetting vmDigitalInputSetting;
                AnalogInputSetting vmAnalogInputSetting;
                int fuelVariationInLit;
                if (vmConfiguration != null) {
                    vmDigitalInputSetting = vmConfiguration.getDigitalInputSetting();
                    vmAnalogInputSetting = vmConfiguration.getAnalogInputSetting();
                    vmConfigurationFuelFormula = vmConfiguration.getFuelFormula();
                    // Fuel variation comes as an int, while tank capacity and formula come as
                    // Strings.
                    fuelVariationInLit = vmConfiguration.getFuelVariationInLit();
                    vmConfigurationFuelTankCapacity = vmConfiguration.getFuelTankCapacity();
                } else {
                    vmDigitalInputSetting = null;
                    vmAnalogInputSetting = null;
                    vmConfigurationFuelFormula = null;
                    fuelVariationInLit = 0;
                    vmConfigurationFuelTankCapacity = null;
                }
                CommonFields di3;
                CommonFields di4;
                CommonFields di1;
                CommonFields di2;
                // A missing digital or analog setting leaves all of its names null, which clears
                // the matching name fields.
                if (vmDigitalInputSetting != null) {
                    di3 = vmDigitalInputSetting.getDi3();
                    di4 = vmDigitalInputSetting.getDi4();
                    di1 = vmDigitalInputSetting.getDi1();
                    di2 = vmDigitalInputSetting.getDi2();
                } else {
                    di2 = null;
                    di3 = null;
                    di4 = null;
                    di1 = null;
                }
                CommonFields ai2;
                CommonFields ai1;
                if (vmAnalogInputSetting != null) {
                    ai2 = vmAnalogInputSetting.getAi2();
                    ai1 = vmAnalogInputSetting.getAi1();
                } else {
                    ai1 = null;
                    ai2 = null;
                }
                // Example: a variation of 15 becomes "15". With no Configuration, the 0 default
                // becomes "0" rather than an empty field.
                vmConfigurationFuelVariationInLit = String.valueOf(fuelVariationInLit);
                // Each input's CommonFields can be missing on its own, and then only that input's
                // name becomes null.
                if (di3 != null) {
                    vmDigitalInputSettingDi3DisplayName = di3.getDisplayName();
                } else {
                    vmDigitalInputSettingDi3DisplayName = null;
                }
                if (di4 != null) {
                    vmDigitalInputSettingDi4DisplayName = di4.getDisplayName();
                } else {
                    vmDigitalInputSettingDi4DisplayName = null;
                }
                if (di1 != null) {
                    vmDigitalInputSettingDi1DisplayName = di1.getDisplayName();
                } else {
                    vmDigitalInputSettingDi1DisplayName = null;
                }
                if (di2 != null) {
                    vmDigitalInputSettingDi2DisplayName = di2.getDisplayName();
                } else {
                    vmDigitalInputSettingDi2DisplayName = null;
                }
                if (ai2 != null) {
                    vmAnalogInputSettingAi2DisplayName = ai2.getDisplayName();
                } else {
                    vmAnalogInputSettingAi2DisplayName = null;
                }
                if (ai1 != null) {
                    vmAnalogInputSettingAi1DisplayName = ai1.getDisplayName();
                } else {
                    vmAnalogInputSettingAi1DisplayName = null;
                }
            } else {
                vmDigitalInputSettingDi2DisplayName = null;
                vmAnalogInputSettingAi1DisplayName = null;
                vmConfigurationFuelFormula = null;
                vmConfigurationFuelVariationInLit = null;
                vmConfigurationFuelTankCapacity = null;
                vmDigitalInputSettingDi3DisplayName = null;
                vmDigitalInputSettingDi4DisplayName = null;
                vmDigitalInputSettingDi1DisplayName = null;
                vmAnalogInputSettingAi2DisplayName = null;
            }
            // The distance value comes from getDistanceCalculationSource, under the 0x3401 mask.
            if (distanceSourceDirty != 0L && vmConfiguration != null) {
                vmConfigurationDistanceSource = vmConfiguration.getDistanceCalculationSource();
            } else {
                vmConfigurationDistanceSource = 0;
            }
        } else {
            // Every later block that uses these values tests a mask inside 0x3df1, so none of them
            // runs after this branch. These defaults only satisfy definite assignment.
            vmConfigurationDigitalInput4 = 0;
            vmConfigurationDigitalInput3 = 0;
            vmConfigurationDigitalInput2 = 0;
            vmConfigurationDigitalInput1 = 0;
            vmAnalogInputSettingAi1DisplayName = null;
            vmAnalogInputSettingAi2DisplayName = null;
            vmConfigurationFuelTankCapacity = null;
            vmConfigurationFuelVariationInLit = null;
            vmConfigurationFuelFormula = null;
            vmDigitalInputSettingDi1DisplayName = null;
            vmDigitalInputSettingDi2DisplayName = null;
            vmDigitalInputSettingDi3DisplayName = null;
            vmDigitalInputSettingDi4DisplayName = null;
            vmConfigurationAnalogInput1 = 0;
            vmConfigurationAnalogInput2 = 0;
            vmConfigurationIgnitionSource = 0;
            vmConfigurationTemperatureSource = 0;
            vmConfigurationDistanceSource = 0;
            vmConfigurationMovementSource = 0;
            vmConfigurationFuelSensorType = 0;
        }

        // Only a full invalidation attaches listeners. That happens on the first pass, queued by
        // the constructor, and again after any later invalidateAll. Other passes leave the
        // listeners as they are.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.saveButton.setOnClickListener(this.onClickListener5);
            // Spinners get only the inverse listener. Passing null for the selected and
            // nothing-selected callbacks means no other item-selected code runs through this
            // adapter.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.digitalInput4Spinner, null, null, this.digitalInput4SpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.analogInput1Spinner, null, null, this.analogInput1SpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.analogInput2Spinner, null, null, this.analogInput2SpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.ignitionSourceSpinner, null, null, this.ignitionSourceSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.temperatureSourceSpinner, null, null, this.temperatureSourceSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.distanceSourceSpinner, null, null, this.distanceSourceSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.movementSourceSpinner, null, null, this.movementSourceSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.fuelSensorTypeSpinner, null, null, this.fuelSensorTypeSpinnerListener);
            // Text fields get a watcher whose only callback is the inverse listener.
            // analogInput1Name, analogInput2Name and fuelFormulaField get none, so edits to them
            // do not reach the view model.
            TextViewBindingAdapter.setTextWatcher(this.fuelTankCapacityField, null, null, null, this.fuelTankCapacityFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.fuelVariationField, null, null, null, this.fuelVariationFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.digitalInput1Name, null, null, null, this.digitalInput1NameListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.digitalInput1Spinner, null, null, this.digitalInput1SpinnerListener);
            TextViewBindingAdapter.setTextWatcher(this.digitalInput2Name, null, null, null, this.digitalInput2NameListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.digitalInput2Spinner, null, null, this.digitalInput2SpinnerListener);
            TextViewBindingAdapter.setTextWatcher(this.digitalInput3Name, null, null, null, this.digitalInput3NameListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.digitalInput3Spinner, null, null, this.digitalInput3SpinnerListener);
            TextViewBindingAdapter.setTextWatcher(this.digitalInput4Name, null, null, null, this.digitalInput4NameListener);
            // Label views map to forwarder ids as follows: analogHeader to 2, digitalHeader to 1,
            // fuelHeader to 4 and sensorHeader to 3. The save button maps to 5 (see onClick).
            this.analogHeader.setOnClickListener(this.onClickListener2);
            this.digitalHeader.setOnClickListener(this.onClickListener1);
            this.fuelHeader.setOnClickListener(this.onClickListener4);
            this.sensorHeader.setOnClickListener(this.onClickListener3);
        }

        // Applies the values computed in the 0x2200 branch. On other passes the sections and icons
        // keep their current state.
        if ((dirtyFlags & 0x2200L) != 0L) {
            this.analogLayout.setVisibility(analogLayoutVisibility);
            this.digitalLayout.setVisibility(digitalLayoutVisibility);
            this.fuelLayout.setVisibility(fuelLayoutVisibility);
            this.sensorLayout.setVisibility(sensorLayoutVisibility);
            TextViewBindingAdapter.setDrawableEnd(this.analogHeader, analogHeaderDrawable);
            TextViewBindingAdapter.setDrawableEnd(this.digitalHeader, digitalHeaderDrawable);
            TextViewBindingAdapter.setDrawableEnd(this.fuelHeader, fuelHeaderDrawable);
            TextViewBindingAdapter.setDrawableEnd(this.sensorHeader, sensorHeaderDrawable);
        }

        // All four digital input spinners share the digitalInputAdapter field. That field is set
        // through setDigitalInputAdapter and flags 0x80.
        if ((dirtyFlags & 0x3081L) != 0L) {
            // setSelection installs the given adapter when it differs from the spinner's current
            // one, then selects the position, so a new adapter and a stored position arrive
            // together. With no Configuration the position is 0, the first item.
            AdapterViewBindingAdapter.setSelection(this.digitalInput4Spinner, vmConfigurationDigitalInput4, vmDigitalInputAdapter);
            AdapterViewBindingAdapter.setSelection(this.digitalInput1Spinner, vmConfigurationDigitalInput1, vmDigitalInputAdapter);
            AdapterViewBindingAdapter.setSelection(this.digitalInput2Spinner, vmConfigurationDigitalInput2, vmDigitalInputAdapter);
            AdapterViewBindingAdapter.setSelection(this.digitalInput3Spinner, vmConfigurationDigitalInput3, vmDigitalInputAdapter);
        }

        if ((dirtyFlags & 0x3001L) != 0L) {
            // setText returns early when the new text matches the shown text, counting null and
            // empty as equal. A reload with unchanged values therefore neither moves the cursor
            // nor fires the watchers.
            TextViewBindingAdapter.setText(this.analogInput1Name, vmAnalogInputSettingAi1DisplayName);
            TextViewBindingAdapter.setText(this.analogInput2Name, vmAnalogInputSettingAi2DisplayName);
            TextViewBindingAdapter.setText(this.fuelTankCapacityField, vmConfigurationFuelTankCapacity);
            TextViewBindingAdapter.setText(this.fuelVariationField, vmConfigurationFuelVariationInLit);
            TextViewBindingAdapter.setText(this.fuelFormulaField, vmConfigurationFuelFormula);
            TextViewBindingAdapter.setText(this.digitalInput1Name, vmDigitalInputSettingDi1DisplayName);
            TextViewBindingAdapter.setText(this.digitalInput2Name, vmDigitalInputSettingDi2DisplayName);
            TextViewBindingAdapter.setText(this.digitalInput3Name, vmDigitalInputSettingDi3DisplayName);
            TextViewBindingAdapter.setText(this.digitalInput4Name, vmDigitalInputSettingDi4DisplayName);
        }

        // Both analog spinners share the analogInputAdapter field. That field is set through
        // setAnalogInputAdapter and flags 0x10.
        if ((dirtyFlags & 0x3011L) != 0L) {
            // Example: a Configuration with analog input 1 at 2 and analog input 2 at 0 selects
            // the third item of the first spinner and the first item of the second, both from the
            // same adapter.
            AdapterViewBindingAdapter.setSelection(this.analogInput1Spinner, vmConfigurationAnalogInput1, vmAnalogInputAdapter);
            AdapterViewBindingAdapter.setSelection(this.analogInput2Spinner, vmConfigurationAnalogInput2, vmAnalogInputAdapter);
        }

        // The ignition spinner uses the ignitionSourceAdapter field, which is set through
        // setIgnitionSourceAdapter (0x100).
        if ((dirtyFlags & 0x3101L) != 0L) {
            AdapterViewBindingAdapter.setSelection(this.ignitionSourceSpinner, vmConfigurationIgnitionSource, vmIgnitionSourceAdapter);
        }

        // The temperature spinner uses the temperatureSourceAdapter field, which is set through
        // setTemperatureSourceAdapter (0x800).
        if (temperatureSourceDirty != 0L) {
            AdapterViewBindingAdapter.setSelection(this.temperatureSourceSpinner, vmConfigurationTemperatureSource, vmTemperatureSourceAdapter);
        }

        // The distance spinner uses the distanceSourceAdapter field, which is set through
        // setDistanceSourceAdapter (0x400).
        if (distanceSourceDirty != 0L) {
            AdapterViewBindingAdapter.setSelection(this.distanceSourceSpinner, vmConfigurationDistanceSource, vmDistanceSourceAdapter);
        }

        // The movement spinner uses the movementSourceAdapter field, which is set through
        // setMovementSourceAdapter (0x20).
        if ((dirtyFlags & 0x3021L) != 0L) {
            AdapterViewBindingAdapter.setSelection(this.movementSourceSpinner, vmConfigurationMovementSource, vmMovementSourceAdapter);
        }

        // The fuel sensor spinner uses the fuelSensorTypeAdapter field, which is set through
        // setFuelSensorTypeAdapter (0x40).
        if ((dirtyFlags & 0x3041L) != 0L) {
            AdapterViewBindingAdapter.setSelection(this.fuelSensorTypeSpinner, vmConfigurationFuelSensorType, vmFuelSensorTypeAdapter);
        }
    }

    /**
     * Routes each variable id from the layout to its setter. It returns false for an id this
     * layout does not declare, so the caller can tell the value was ignored. A value of the wrong
     * type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.selectedIndex) {
            // The Integer is unboxed into setSelectedIndex's int parameter, so a null value throws
            // NullPointerException.
            setSelectedIndex((Integer) variable);
        } else if (variableId == BR.clickHandler) {
            setClickHandler((View.OnClickListener) variable);
        } else if (variableId == BR.viewModel) {
            setViewModel((ConfigurationViewModel) variable);
        } else if (variableId == BR.analogInputAdapter) {
            setAnalogInputAdapter((ArrayAdapter) variable);
        } else if (variableId == BR.digitalInputAdapter) {
            setDigitalInputAdapter((ArrayAdapter) variable);
        } else if (variableId == BR.distanceSourceAdapter) {
            setDistanceSourceAdapter((ArrayAdapter) variable);
        } else if (variableId == BR.fuelSensorTypeAdapter) {
            setFuelSensorTypeAdapter((ArrayAdapter) variable);
        } else if (variableId == BR.ignitionSourceAdapter) {
            setIgnitionSourceAdapter((ArrayAdapter) variable);
        } else if (variableId == BR.movementSourceAdapter) {
            setMovementSourceAdapter((ArrayAdapter) variable);
        } else if (variableId == BR.temperatureSourceAdapter) {
            setTemperatureSourceAdapter((ArrayAdapter) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Local field id 0 is the configuration LiveData registered in executeBindings. A true result
     * marks the binding for a rebind, and any other id is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onConfigurationChanged((MutableLiveData<Configuration>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * LiveData changes arrive with field id 0. Setting 0x1 makes the next pass reload every
     * spinner position and text, but not the sections or the listeners.
     */
    public final boolean onConfigurationChanged(MutableLiveData<Configuration> configurationLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the value, then sets 0x200 so the next pass recomputes only the sections, plus
     * anything else pending. Example: setSelectedIndex(4) opens the fuel section and closes the
     * rest, and setSelectedIndex(0) closes all four.
     */
    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind schedules
        // executeBindings rather than running it inline, so several setters in a row can share one
        // pass.
        notifyPropertyChanged(BR.selectedIndex);
        super.requestRebind();
    }

    /**
     * Ids 1 to 4 hand the clicked view to clickHandler, which must tell the headers apart by that
     * view, and the click is dropped when no handler is set. Id 5 asks the view model to save and
     * does nothing without one. Unknown ids are ignored.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // clickHandler is read at click time, so a handler set after binding applies from
                // the next click.
                boolean hasClickHandler = (clickHandler) != null;
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                break;
            }
            case 2: {
                boolean hasClickHandler = (clickHandler) != null;
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                break;
            }
            case 3: {
                boolean hasClickHandler = (clickHandler) != null;
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                break;
            }
            case 4: {
                boolean hasClickHandler = (clickHandler) != null;
                if (hasClickHandler) {
                    clickHandler.onClick(view);
                }
                break;
            }
            case 5: {
                boolean hasViewModel = (viewModel) != null;
                if (hasViewModel) {
                    viewModel.saveConfiguration();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * No mask in executeBindings includes 0x8, so this bit forces no view update. onClick reads
     * the field directly instead.
     */
    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    /**
     * 0x10 reaches only the two analog spinners, through the 0x3011 mask.
     */
    @Override
    public void setAnalogInputAdapter(ArrayAdapter analogInputAdapter) {
        this.analogInputAdapter = analogInputAdapter;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.analogInputAdapter);
        super.requestRebind();
    }

    /**
     * 0x1000 is in every mask that reads the Configuration, so a new view model re-registers the
     * LiveData and reloads every spinner and text field. The sections and listeners stay as they
     * are.
     */
    @Override
    public void setViewModel(ConfigurationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Example: a new digital adapter sets 0x80, so the next pass reloads the Configuration and
     * calls setSelection on all four digital spinners with the new adapter. The text fields stay
     * untouched.
     */
    @Override
    public void setDigitalInputAdapter(ArrayAdapter digitalInputAdapter) {
        this.digitalInputAdapter = digitalInputAdapter;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(BR.digitalInputAdapter);
        super.requestRebind();
    }

    /**
     * 0x400 reaches only the distance spinner, through the 0x3401 mask.
     */
    @Override
    public void setDistanceSourceAdapter(ArrayAdapter distanceSourceAdapter) {
        this.distanceSourceAdapter = distanceSourceAdapter;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(BR.distanceSourceAdapter);
        super.requestRebind();
    }

    /**
     * 0x40 reaches only the fuel sensor spinner, through the 0x3041 mask.
     */
    @Override
    public void setFuelSensorTypeAdapter(ArrayAdapter fuelSensorTypeAdapter) {
        this.fuelSensorTypeAdapter = fuelSensorTypeAdapter;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(BR.fuelSensorTypeAdapter);
        super.requestRebind();
    }

    /**
     * 0x100 reaches only the ignition spinner, through the 0x3101 mask.
     */
    @Override
    public void setIgnitionSourceAdapter(ArrayAdapter ignitionSourceAdapter) {
        this.ignitionSourceAdapter = ignitionSourceAdapter;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(BR.ignitionSourceAdapter);
        super.requestRebind();
    }

    /**
     * 0x20 reaches only the movement spinner, through the 0x3021 mask.
     */
    @Override
    public void setMovementSourceAdapter(ArrayAdapter movementSourceAdapter) {
        this.movementSourceAdapter = movementSourceAdapter;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR.movementSourceAdapter);
        super.requestRebind();
    }

    /**
     * 0x800 reaches only the temperature spinner, through the 0x3801 mask.
     */
    @Override
    public void setTemperatureSourceAdapter(ArrayAdapter temperatureSourceAdapter) {
        this.temperatureSourceAdapter = temperatureSourceAdapter;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(BR.temperatureSourceAdapter);
        super.requestRebind();
    }

    /**
     * Any set bit counts as pending, including bits from setters still waiting for their scheduled
     * pass. The check runs under the same lock that guards the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs. 0x2000 lies in every mask, so dropping the other pending bits loses
     * nothing, and the next pass redoes the listeners, sections, positions and texts.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

}
