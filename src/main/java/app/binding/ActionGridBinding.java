/*
 * Declares the data binding for a configuration screen with four sections (analog, digital, fuel
 * and sensor). Each section is a LinearLayout with a header TextView, and a save button sits below
 * them. The views arrive already found and are kept in final fields. The layout's variables are
 * public fields, each with a matching abstract setter: a selected index, a click listener, a
 * ConfigurationViewModel and seven ArrayAdapters for the different input and source choices. This
 * class stores no values through those setters, so a concrete subclass must implement each one.
 */
package app.binding;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assets.vehicle.ConfigurationViewModel;

/**
 * The base ViewDataBinding handles rebinding. This type adds only view references and variable
 * slots.
 */
public abstract class ActionGridBinding extends ViewDataBinding {
    /**
     * Unlike the view fields, this and the other variable fields are not final, and each starts as
     * 0 or null until something assigns it.
     */
    public int selectedIndex;
    public final Button saveButton;
    public View.OnClickListener clickHandler;
    public ArrayAdapter digitalInputAdapter;
    public final LinearLayout analogLayout;
    public ConfigurationViewModel viewModel;
    public final LinearLayout digitalLayout;
    public ArrayAdapter analogInputAdapter;
    public final LinearLayout fuelLayout;
    public final LinearLayout sensorLayout;
    public ArrayAdapter ignitionSourceAdapter;
    public final TextView analogHeader;
    public final TextView digitalHeader;
    public final TextView fuelHeader;
    public final TextView sensorHeader;
    public ArrayAdapter fuelSensorTypeAdapter;
    public ArrayAdapter temperatureSourceAdapter;
    public ArrayAdapter distanceSourceAdapter;
    public ArrayAdapter movementSourceAdapter;

    /**
     * The three calibration images and tvD1 are accepted but not stored.
     */
    public ActionGridBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button saveButton, final ImageView ivAnaCal1, final ImageView ivAnaCal2, final ImageView ivFuelFormula, final LinearLayout analogLayout, final LinearLayout digitalLayout, final LinearLayout fuelLayout, final LinearLayout sensorLayout, final TextView analogHeader, final TextView tvD1, final TextView digitalHeader, final TextView fuelHeader, final TextView sensorHeader) {
        // Only the binding component, the root and the count of observed fields go to the base
        // class. The views are stored as given, with no null checks.
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.analogLayout = analogLayout;
        this.digitalLayout = digitalLayout;
        this.fuelLayout = fuelLayout;
        this.sensorLayout = sensorLayout;
        this.analogHeader = analogHeader;
        this.digitalHeader = digitalHeader;
        this.fuelHeader = fuelHeader;
        this.sensorHeader = sensorHeader;
    }

    /**
     * Each abstract setter below pairs with the public field of the same name and leaves to the
     * implementing class how the new value reaches the views.
     */
    public abstract void setSelectedIndex(final int selectedIndex);

    public abstract void setClickHandler(final View.OnClickListener clickHandler);

    public abstract void setAnalogInputAdapter(final ArrayAdapter analogInputAdapter);

    public abstract void setViewModel(final ConfigurationViewModel viewModel);

    public abstract void setDigitalInputAdapter(final ArrayAdapter digitalInputAdapter);

    public abstract void setDistanceSourceAdapter(final ArrayAdapter distanceSourceAdapter);

    public abstract void setFuelSensorTypeAdapter(final ArrayAdapter fuelSensorTypeAdapter);

    public abstract void setIgnitionSourceAdapter(final ArrayAdapter ignitionSourceAdapter);

    public abstract void setMovementSourceAdapter(final ArrayAdapter movementSourceAdapter);

    public abstract void setTemperatureSourceAdapter(final ArrayAdapter temperatureSourceAdapter);
}
