package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.nfc.NfcCardViewModel;

/**
 * Base for the NFC form layout. viewModel is public, but only setViewModel marks the binding dirty
 * and schedules a rebind.
 */
public abstract class FleetFormBinding extends ViewDataBinding {

    /**
     * Null is allowed; the generated bindings then skip every view model call.
     */
    public NfcCardViewModel viewModel;

    public final SearchableSpinner primarySpinner;

    public final SearchableSpinner secondarySpinner;

    public FleetFormBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchableSpinner primarySpinner, SearchableSpinner secondarySpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primarySpinner = primarySpinner;
        this.secondarySpinner = secondarySpinner;
    }

    public abstract void setViewModel(NfcCardViewModel viewModel);
}
