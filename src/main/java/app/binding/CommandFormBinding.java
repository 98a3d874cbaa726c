/*
 * Declares the binding for a command form. It keeps the cancel and submit buttons, the user-name
 * and password inputs and the searchable command spinner as final fields. It also declares four
 * layout variables as public fields with abstract setters: an AssetVehicle, a List of
 * CommonFields, a CommandOut and an ArrayAdapter for the spinner.
 */
package app.binding;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetrootpartner.api.model.AssetVehicle;
import com.oblavia.fleetrootpartner.api.model.CommandOut;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

import java.util.List;

public abstract class CommandFormBinding extends ViewDataBinding {
    public AssetVehicle vehicle;
    public List<CommonFields> commonFields;
    public ArrayAdapter adapter;
    public CommandOut commandOut;
    public final Button cancelButton;
    public final Button submitButton;
    public final TextInputEditText passwordEdit;
    public final TextInputEditText userNameEdit;
    public final SearchableSpinner commandSpinner;

    /**
     * Passes only the root and the observed-field count to ViewDataBinding. The five views arrive
     * already found and are stored as given.
     */
    public CommandFormBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button cancelButton, final Button submitButton, final TextInputEditText passwordEdit, final TextInputEditText userNameEdit, final SearchableSpinner commandSpinner) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.passwordEdit = passwordEdit;
        this.userNameEdit = userNameEdit;
        this.commandSpinner = commandSpinner;
    }

    public abstract void setAdapter(final ArrayAdapter adapter);

    public abstract void setVehicle(final AssetVehicle vehicle);

    public abstract void setCommandOut(final CommandOut commandOut);

    public abstract void setCommonFields(final List<CommonFields> commonFields);
}
