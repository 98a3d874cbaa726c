/*
 * Abstract data-binding base for the client form screen: it holds final references to the form's
 * buttons, text inputs, their layouts and searchable spinners, plus a view model and a click
 * listener that concrete subclasses fill in. The constructor only stores the views it is handed
 * and passes the root and field count to ViewDataBinding. Binding logic lives in subclasses
 * through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.client.ui.ClientFormViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public abstract class ClientFormBinding extends ViewDataBinding {

    /**
     * Buttons, inputs, layouts and spinners are final and set once in the constructor; callers
     * reach the form's widgets through these fields.
     */
    public final Button addonDataSetButton;
    public final Button commonDataSetButton;
    public final Button saveButton;
    public final TextInputEditText companyNameInput;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText mobileInput;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout companyNameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout mobileLayout;
    public final TextInputLayout orderUnitLayout;
    public final SearchableSpinner moduleSpinner;
    public final SearchableSpinner salesmanSpinner;
    public final SearchableSpinner subscriptionSpinner;
    public final SearchableSpinner timeZoneSpinner;

    /**
     * Not assigned here; the subclass's setViewModel and setListener implementations are expected
     * to keep them.
     */
    public ClientFormViewModel viewModel;
    public View.OnClickListener mListener;


    /**
     * _localFieldCount is passed straight to ViewDataBinding and sizes the observed-field slots
     * that the subclass's onFieldChange ids must stay within.
     */
    public ClientFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addonDataSetButton,
                        Button commonDataSetButton, Button saveButton, TextInputEditText companyNameInput, TextInputEditText firstNameInput, TextInputEditText emailInput,
                        TextInputEditText mobileInput, TextInputLayout firstNameLayout, TextInputLayout companyNameLayout, TextInputLayout emailLayout,
                        TextInputLayout mobileLayout, TextInputLayout orderUnitLayout, SearchableSpinner moduleSpinner,
                        SearchableSpinner salesmanSpinner, SearchableSpinner subscriptionSpinner, SearchableSpinner timeZoneSpinner) {
        super(_bindingComponent, _root, _localFieldCount);

        this.addonDataSetButton = addonDataSetButton;
        this.commonDataSetButton = commonDataSetButton;
        this.saveButton = saveButton;
        this.companyNameInput = companyNameInput;
        this.firstNameInput = firstNameInput;
        this.emailInput = emailInput;
        this.mobileInput = mobileInput;
        this.firstNameLayout = firstNameLayout;
        this.companyNameLayout = companyNameLayout;
        this.emailLayout = emailLayout;
        this.mobileLayout = mobileLayout;
        this.orderUnitLayout = orderUnitLayout;
        this.moduleSpinner = moduleSpinner;
        this.salesmanSpinner = salesmanSpinner;
        this.subscriptionSpinner = subscriptionSpinner;
        this.timeZoneSpinner = timeZoneSpinner;

    }

    /**
     * Implementations decide how a new view model schedules a rebind.
     */
    public abstract void setViewModel(ClientFormViewModel viewModel);

    public abstract void setListener(View.OnClickListener listener);
}
