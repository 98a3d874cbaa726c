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
    public final TextInputEditText firstNameInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout addressLayout;
    public final TextInputLayout notesLayout;
    public final SearchableSpinner firstSpinner;
    public final SearchableSpinner secondSpinner;
    public final SearchableSpinner thirdSpinner;
    public final SearchableSpinner fourthSpinner;

    public ClientFormViewModel mViewModel;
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
        this.firstNameInput = firstNameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.notesLayout = notesLayout;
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
