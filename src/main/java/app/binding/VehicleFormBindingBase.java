/*
 * Holds the AssetVehicleViewModel bound to a vehicle form, plus final references to its inputs: an
 * action button, two text inputs, five radio buttons and three searchable spinners. A subclass
 * passes the views in from its layout mapping and implements setAsset to bind a new view model.
 * The assetHolder field is the route through which the edited vehicle is reached.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.assets.vehicle.AssetVehicleViewModel;

public abstract class VehicleFormBindingBase extends ViewDataBinding {

    /**
     * Starts null until assigned. Code reaching the vehicle through it must check for null first.
     */
    public AssetVehicleViewModel assetHolder;
    
    public final Button actionButton;
    
    public final TextInputEditText vehicleNoInput;
    
    public final TextInputEditText imeiInput;
    
    public final RadioButton immobilizeDisabledRadio;
    
    public final RadioButton immobilizeEnabledRadio;
    
    public final RadioButton iButtonRadio;
    
    public final RadioButton rfidRadio;
    
    public final RadioButton noIdentificationRadio;
    
    public final SearchableSpinner clientField;
    
    public final SearchableSpinner subscriptionField;
    
    public final SearchableSpinner moduleSpinner;

    /**
     * Stores each view argument unchanged in a final field, except the RadioGroup, which is kept
     * in no field here. localFieldCount passes straight to ViewDataBinding.
     */
    public VehicleFormBindingBase(Object bindingComponent, View root, int localFieldCount
            ,Button actionButton
            ,TextInputEditText vehicleNoInput
            ,TextInputEditText imeiInput
            ,RadioButton immobilizeDisabledRadio
            ,RadioButton immobilizeEnabledRadio
            ,RadioButton iButtonRadio
            ,RadioButton rfidRadio
            ,RadioButton noIdentificationRadio
            ,RadioGroup remoteGroup
            ,SearchableSpinner clientField
            ,SearchableSpinner subscriptionField
            ,SearchableSpinner moduleSpinner) {
        super(bindingComponent, root, localFieldCount);
        
        
        
        this.actionButton = actionButton;
        
        this.vehicleNoInput = vehicleNoInput;
        
        this.imeiInput = imeiInput;
        
        this.immobilizeDisabledRadio = immobilizeDisabledRadio;
        
        this.immobilizeEnabledRadio = immobilizeEnabledRadio;
        
        this.iButtonRadio = iButtonRadio;
        
        this.rfidRadio = rfidRadio;
        
        this.noIdentificationRadio = noIdentificationRadio;
        
        this.clientField = clientField;
        
        this.subscriptionField = subscriptionField;
        
        this.moduleSpinner = moduleSpinner;
    }

    /**
     * Implementations receive the view model for the form; it may be null before a vehicle is
     * chosen.
     */
    public abstract void setAsset(AssetVehicleViewModel asset);
}
