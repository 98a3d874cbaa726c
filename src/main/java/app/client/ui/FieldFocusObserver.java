/*
 * Moves keyboard focus in ClientFormFragment to the input named by an error code from the
 * view-model.
 */
package app.client.ui;

import android.widget.EditText;

import androidx.lifecycle.Observer;

public class FieldFocusObserver implements Observer<Integer> {
    public final ClientFormFragment fragment;

    public FieldFocusObserver(ClientFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer field) {
        EditText input = null;
        // Codes 1 to 4 select company name, first name, email and mobile in that order. A null
        // code or any other number leaves focus where it is.
        if (field != null) {
            if (field == 1) {
                input = fragment.binding.companyNameInput;
            } else if (field == 2) {
                input = fragment.binding.firstNameInput;
            } else if (field == 3) {
                input = fragment.binding.emailInput;
            } else if (field == 4) {
                input = fragment.binding.mobileInput;
            }

            // Request focus on the reported input!
            if (input != null)
                input.requestFocus();
        }
    }
}
