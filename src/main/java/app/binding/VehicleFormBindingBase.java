package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.assets.vehicle.AssetVehicleViewModel;

/**
 * Holds the views of the vehicle form and the view model bound into it. Each constructor argument
 * is stored under its own field name.
 */
public abstract class VehicleFormBindingBase extends ViewDataBinding {

    public AssetVehicleViewModel assetHolder;
    
    public final Button saveButton;
    
    public final TextInputEditText plateNumberInput;
    
    public final TextInputEditText descriptionInput;
    
    public final RadioButton idCardRadio;
    
    public final RadioButton passportRadio;
    
    public final RadioButton licenseRadio;
    
    public final RadioButton otherRadio;
    
    public final RadioButton noneRadio;
    
    public final SearchableSpinner sourceSpinner;
    
    public final SearchableSpinner moduleSpinner;
    
    public final SearchableSpinner deviceTypeSpinner;

    /**
     * Arguments are matched by position, so a subclass must pass them in exactly this order.
     */
    public VehicleFormBindingBase(Object bindingComponent, View root, int localFieldCount
            ,Button button
            ,TextInputEditText etPlateNumber
            ,TextInputEditText etVehicleDescription
            ,RadioButton rbDocIdcard
            ,RadioButton rbDocPassport
            ,RadioButton rbDocLicense
            ,RadioButton rbDocOther
            ,RadioButton rbDocNone
            ,RadioGroup rgIdentification
            ,SearchableSpinner source
            ,SearchableSpinner spinnerModule
            ,SearchableSpinner spinnerDeviceType) {
        super(bindingComponent, root, localFieldCount);
        
        
        
        this.saveButton = button;
        
        this.plateNumberInput = etPlateNumber;
        
        this.descriptionInput = etVehicleDescription;
        
        this.idCardRadio = rbDocIdcard;
        
        this.passportRadio = rbDocPassport;
        
        this.licenseRadio = rbDocLicense;
        
        this.otherRadio = rbDocOther;
        
        this.noneRadio = rbDocNone;
        
        this.sourceSpinner = source;
        
        this.moduleSpinner = spinnerModule;
        
        this.deviceTypeSpinner = spinnerDeviceType;
    }

    /**
     * Subclasses bind the view model here. The spinner listeners write to the vehicle it holds.
     */
    public abstract void setAsset(AssetVehicleViewModel asset);
}
