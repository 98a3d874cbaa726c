/*
 * Declares the views and view model that the NFC card form's binding exposes: the client and
 * student spinners are fixed at construction, while the view model is replaced through the
 * abstract setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.nfc.NfcCardViewModel;

public abstract class FleetFormBinding extends ViewDataBinding {

    public NfcCardViewModel viewModel;

    public final SearchableSpinner clientSpinner;

    public final SearchableSpinner studentSpinner;

    /**
     * _localFieldCount is the number of LiveData fields the subclass will observe.
     */
    public FleetFormBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchableSpinner clientSpinner, SearchableSpinner studentSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clientSpinner = clientSpinner;
        this.studentSpinner = studentSpinner;
    }

    public abstract void setViewModel(NfcCardViewModel viewModel);
}
