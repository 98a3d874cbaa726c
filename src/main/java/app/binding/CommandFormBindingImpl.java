/*
 * Fills the command form from four variables. Setters store a value, OR a bit into dirtyFlags (1
 * vehicle, 2 commandOut, 4 commonFields, 8 adapter) and request a rebind. The vehicle is also
 * observed in slot 0, so its own property changes set bit 1 or 0x20 through onVehicleChanged.
 * executeBindings clears the flags under the lock and then, by mask, shows the vehicle number,
 * shows or hides the command section with fallback texts, enables submit when a command list is
 * present and gives the spinner its adapter. Bit 0x40 from invalidateAll refreshes all of these.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.CommandOut;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

import java.util.List;


public class CommandFormBindingImpl extends CommandFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final TextView vehicleNoView;
    public final LinearLayout commandLayout;
    public final TextView commandTextView;
    public final TextView mobileNoView;
    /**
     * Has no initializer. The private constructor sets it to -1 first, and invalidateAll() then
     * narrows it to 0x40.
     */
    public long dirtyFlags;

    public CommandFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns ten views. Indices 7 to 9 come from the id map in the static block,
        // and the rest from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // Takes the views of the layout, mapped once by the public constructor.
    private CommandFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, holds the vehicle. The array slots go to the base
        // constructor as cancel 9, submit 6, password 8, user name 7 and spinner 2.
        super(bindingComponent, root, 1, (Button) bindings[9], (Button) bindings[6], (TextInputEditText) bindings[8], (TextInputEditText) bindings[7], (SearchableSpinner) bindings[2]);
        this.dirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vehicleNoView = (TextView) bindings[1];
        this.vehicleNoView.setTag(null);
        this.commandLayout = (LinearLayout) bindings[3];
        this.commandLayout.setTag(null);
        this.commandTextView = (TextView) bindings[4];
        this.commandTextView.setTag(null);
        this.mobileNoView = (TextView) bindings[5];
        this.mobileNoView.setTag(null);
        this.commandSpinner.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setAdapter(final ArrayAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // Bit 8 is tested only by mask 0x48, so a new adapter reaches the spinner without
            // touching the texts.
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setVehicle(final AssetVehicle vehicle) {
        // updateRegistration moves observation of slot 0 to the new vehicle and drops the listener
        // on the previous one, so onFieldChange hears changes from this vehicle only.
        updateRegistration(0, vehicle);
        this.vehicle = vehicle;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // The property id is passed as the literal 67, and callbacks registered on this binding
        // receive that id.
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }


    @Override
    public void setCommandOut(final CommandOut commandOut) {
        this.commandOut = commandOut;
        synchronized(this) {
            // Bit 2 is tested only by mask 0x42, which drives the command section.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.commandOut);
        super.requestRebind();
    }

    public void setCommonFields(final List<CommonFields> commonFields) {
        this.commonFields = commonFields;
        synchronized(this) {
            // Bit 4 is tested only by mask 0x44, the submit-enabled state.
            this.dirtyFlags |= 4L;
        }
        // Like setVehicle, this passes a literal property id, 37, to registered callbacks.
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.adapter) {
            setAdapter((ArrayAdapter) variable);
        } else if (variableId == BR.vehicle) {
            setVehicle((AssetVehicle) variable);
        } else if (variableId == BR.commandOut) {
            setCommandOut((CommandOut) variable);
        } else if (variableId == BR.commonFields) {
            setCommonFields((List<CommonFields>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // Slot 0 is the only registered field, so changes reported for any other slot are ignored.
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
        // Field id 0 marks the whole vehicle as changed and reuses bit 1. Id 66 sets bit 0x20,
        // which only the vehicle-number mask 0x61 includes. Returning true makes the base class
        // schedule a rebind, and any other id is dropped.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 66) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String commandTxt = null;
        ArrayAdapter adapter=null;
        String mobileNo = null;
        String mobileNumber = null;
        int commandFlag=0;
        String vehicleNo = null;
        boolean commondFlag=false;
        String commandText1=null;
        boolean commndFlag=false;
        boolean mobileNoFlag = false;

        AssetVehicle vehicle = this.vehicle;
        CommandOut commandOut = this.commandOut;
        List<CommonFields> commonFields = this.commonFields;
        ArrayAdapter spinnerAdapter = this.adapter;
          // Mask 0x61 combines bits 1, 0x20 and 0x40: a new vehicle, a vehicle property change or
          // a full refresh. A null vehicle leaves vehicleNo null.
          if (((0x61L & dirtyFlags) != 0L) && vehicle != null)
            vehicleNo = vehicle.getVehicleNo();

        // Example: a CommandOut with a null command text and a non-null mobile number gives
        // commndFlag false, so commandFlag becomes View.GONE while mobileNoFlag is true. A null
        // CommandOut leaves both flags false.
        if ((dirtyFlags & 0x42L) != 0L) {
           if (commandOut != null){
               commandTxt =commandOut.getCommandText();
               mobileNumber =commandOut.getMobileNo();}
              commndFlag = commandTxt!=null;
             mobileNoFlag = (mobileNumber != null);
                   if((dirtyFlags & 0x42L) != 0L) {
                       if (commndFlag) {
                           dirtyFlags |= 0x400L;
                           dirtyFlags |= 0x1000L;
                       } else {
                           dirtyFlags |= 0x200L;
                           dirtyFlags |= 0x800L;
                       }
                   }
                       if((dirtyFlags & 0x42L) != 0L) {
                           if (mobileNoFlag) {
                               dirtyFlags |= 0x100L;
                           } else {
                               dirtyFlags |= 0x80L;
                           }
                       }
                   commandFlag = commndFlag?View.VISIBLE:View.GONE;
           }


        if ((dirtyFlags & 0x44L) != 0L) {
            // Only nullness counts, so an empty list still enables the submit button.
            commondFlag = commonFields != null;
            if ((dirtyFlags & 0x44L) != 0L) {
                if (commondFlag) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        if ((dirtyFlags & 0x48L) != 0L) {
            adapter = spinnerAdapter;
        }

        // Traced case: with a null command text the section is hidden, yet commandTextView still
        // gets the unsupported-command message. A null mobile number becomes the not-available
        // message, so neither text view receives null from this block.
        if ((dirtyFlags & 0x42L) != 0L) {
            if (!mobileNoFlag) {
                mobileNumber = "Mobile number not available";
            }
            mobileNo = mobileNumber;
            if (!commndFlag) {
                commandTxt = "This command not supported to this device";
            }
            commandText1 = commandTxt;
        }


        if ((dirtyFlags & 0x44L) != 0L) {
            this.submitButton.setEnabled(commondFlag);
        }

        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.vehicleNoView, vehicleNo);
        }

        if ((dirtyFlags & 0x42L) != 0L) {
            // Visibility and both texts are written in one block, so a CommandOut change never
            // leaves them out of step.
            this.commandLayout.setVisibility(commandFlag);
            TextViewBindingAdapter.setText(this.commandTextView, commandText1);
            TextViewBindingAdapter.setText(this.mobileNoView, mobileNo);
        }

        if ((dirtyFlags & 0x48L) != 0L) {
            // The spinner gets whatever adapter was last set, including null.
            this.commandSpinner.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, from the -1 start until the first executeBindings pass.
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 (0x40) is in every mask tested in executeBindings(), so this refreshes every view.
            this.dirtyFlags = 64L;
        }

        super.requestRebind();
    }

    static {
        sIncludes = null;
        // The id map lets mapBindings place the user-name, password and cancel views at indices 7,
        // 8 and 9, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        CommandFormBindingImpl.sViewsWithIds.put(R.id.etUserName, 7);
        CommandFormBindingImpl.sViewsWithIds.put(R.id.etPassword, 8);
        CommandFormBindingImpl.sViewsWithIds.put(R.id.btnCancel, 9);
    }
}
