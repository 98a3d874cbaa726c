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
    
    public final Button actionButton;
    
    public final TextInputEditText vehicleNoInput;
    
    public final TextInputEditText imeiInput;
    
    public final RadioButton secondaryImmobilizeRadio;
    
    public final RadioButton immobilizeRadio;
    
    public final RadioButton secondaryDriverIdRadio;
    
    public final RadioButton driverIdRadio;
    
    public final RadioButton driverIdentificationRadio;
    
    public final SearchableSpinner clientField;
    
    public final SearchableSpinner subscriptionField;
    
    public final SearchableSpinner deviceSelectSpinner;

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
        
        
        
        this.actionButton = button;
        
        this.vehicleNoInput = etPlateNumber;
        
        this.imeiInput = etVehicleDescription;
        
        this.secondaryImmobilizeRadio = rbDocIdcard;
        
        this.immobilizeRadio = rbDocPassport;
        
        this.secondaryDriverIdRadio = rbDocLicense;
        
        this.driverIdRadio = rbDocOther;
        
        this.driverIdentificationRadio = rbDocNone;
        
        this.clientField = source;
        
        this.subscriptionField = spinnerModule;
        
        this.deviceSelectSpinner = spinnerDeviceType;
    }

    /**
     * Subclasses bind the view model here. The spinner listeners write to the vehicle it holds.
     */
    public abstract void setAsset(AssetVehicleViewModel asset);
}
