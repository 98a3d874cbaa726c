package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.client.ui.ClientFormViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Abstract binding that only holds the form's views and the view model; a concrete subclass
 * implements setViewModel and the rebinding.
 */
public abstract class ClientFormBinding extends ViewDataBinding {

    public final Button positiveButton;
    public final Button negativeButton;
    public final Button neutralButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText mobileInput;
    public final TextInputEditText address;
    public final TextInputLayout nameInputLayout;
    public final TextInputLayout emailInputLayout;
    public final TextInputLayout mobileInputLayout;
    public final TextInputLayout addressInputLayout;
    public final TextInputLayout notesVisible;
    public final SearchableSpinner firstSpinner;
    public final SearchableSpinner secondSpinner;
    public final SearchableSpinner thirdSpinner;
    public final SearchableSpinner fourthSpinner;

    public ClientFormViewModel viewModel;
    public View.OnClickListener mListener;


    /**
     * Views are passed by position after the three superclass arguments, so callers must keep this
     * order. Two views of the same type swapped here would still compile and bind the wrong
     * widget.
     */
    public ClientFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button positiveButton,
                        Button negativeButton, Button neutralButton, TextInputEditText nameInput, TextInputEditText firstNameInput, TextInputEditText phoneInput,
                        TextInputEditText addressInput, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout,
                        TextInputLayout addressLayout, TextInputLayout notesLayout, SearchableSpinner firstSpinner,
                        SearchableSpinner secondSpinner, SearchableSpinner thirdSpinner, SearchableSpinner fourthSpinner) {
        super(_bindingComponent, _root, _localFieldCount);

        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.nameInput = nameInput;
        this.emailInput = firstNameInput;
        this.mobileInput = phoneInput;
        this.address = addressInput;
        this.nameInputLayout = nameLayout;
        this.emailInputLayout = emailLayout;
        this.mobileInputLayout = phoneLayout;
        this.addressInputLayout = addressLayout;
        this.notesVisible = notesLayout;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.fourthSpinner = fourthSpinner;

    }

    /**
     * This class never assigns mViewModel itself; that is left to the implementation.
     */
    public abstract void setViewModel(ClientFormViewModel viewModel);

    public abstract void setListener(View.OnClickListener listener);
}
