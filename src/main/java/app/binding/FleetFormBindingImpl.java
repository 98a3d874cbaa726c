/*
 * Binds the NFC card registration form to an NfcCardViewModel. The view model's LiveData for the
 * scanned RFID, the selected client id, the client adapter and the student adapter are observed,
 * and each change sets a bit in mDirtyFlags. executeBindings then reads and clears those bits and
 * refreshes only the views they cover. The register button and both spinners report back through
 * ClickForwarder and ItemSelectForwarder, which call onClick and onItemSelected with a source id.
 * Until setViewModel is called, every read yields null or 0, so the button stays disabled and the
 * spinners have no adapters.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.Student;

import app.nfc.NfcCardViewModel;
import app.ui.listeners.ClickForwarder;
import app.ui.listeners.ItemSelectForwarder;

public class FleetFormBindingImpl extends FleetFormBinding implements ItemSelectForwarder.ItemSelectHandler, ClickForwarder.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Bits: 0x1 rfid, 0x2 selected client id, 0x4 client adapter, 0x8 student adapter, 0x10 view
     * model replaced, 0x20 full rebind. The field starts at -1, but the constructor's
     * invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout container;
    public final TextView rfidText;
    public final Button registerButton;
    /**
     * The listeners are built once in the constructor and attached only when the 0x20 bit is set,
     * so the same instances stay on the views across rebinds.
     */
    public final AdapterViewBindingAdapter.OnItemSelected studentSpinnerListener;
    public final View.OnClickListener registerButtonListener;
    public final AdapterViewBindingAdapter.OnItemSelected clientSpinnerListener;

    public FleetFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds five tagged views, slots 0 to 4, which the private constructor casts
        // by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    // Receives the views already looked up by mapBindings.
    private FleetFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four LiveData fields are observed, local ids 0 to 3; slots 1 and 2 are the client and
        // student spinners handed to the base class.
        super(bindingComponent, root, 4
                , (SearchableSpinner) bindings[1]
                , (SearchableSpinner) bindings[2]);
        this.container = (RelativeLayout) bindings[0];
        // Clears the binding tag that each view carried so that mapBindings could find it.
        this.container.setTag(null);
        this.rfidText = (TextView) bindings[3];
        this.rfidText.setTag(null);
        this.registerButton = (Button) bindings[4];
        this.registerButton.setTag(null);
        this.clientSpinner.setTag(null);
        this.studentSpinner.setTag(null);
        setRootTag(root);
        // These ids come back as sourceId: 1 and 2 in onItemSelected, 3 in onClick.
        this.studentSpinnerListener = new ItemSelectForwarder(this, 2);
        this.registerButtonListener = new ClickForwarder(this, 3);
        this.clientSpinnerListener = new ItemSelectForwarder(this, 1);
        // Sets the 0x20 bit and schedules the first executeBindings, which attaches the listeners
        // and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by 0x20, which every mask
                // in executeBindings includes, so all views are refreshed anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0 rfid,
        // 1 selected client id, 2 clients, 3 students. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onRfidChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onSelectedClientIdChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onClientsChanged((MutableLiveData<ArrayAdapter<Client>>) object, fieldId);
            case 3 :
                return onStudentsChanged((MutableLiveData<ArrayAdapter<Student>>) object, fieldId);
        }
        return false;
    }
    public final boolean onClientsChanged(MutableLiveData<ArrayAdapter<Client>> viewModelClients, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedClientIdChanged(MutableLiveData<String> viewModelSelectedClientId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRfidChanged(MutableLiveData<String> viewModelRfid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStudentsChanged(MutableLiveData<ArrayAdapter<Student>> viewModelStudents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(NfcCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every data mask, so the next executeBindings rereads and re-registers all
            // four LiveData from the new view model, but it does not reattach the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; false tells the caller that the id names no
        // variable of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((NfcCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change flagged while this pass
            // runs sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NfcCardViewModel viewModel = this.viewModel;
        String viewModelRfidGetValue = null;
        boolean viewModelRfidIsNotNull = false;
        int registerButtonColor = 0;
        int viewModelSelectedClientIndex = 0;
        ArrayAdapter<Client> viewModelClientsGetValue = null;
        ArrayAdapter<Student> viewModelStudentsGetValue = null;

        // 0x3f covers all six bits, and each inner mask adds 0x10 and 0x20 to its own field bits.
        // Example: an rfid change leaves 0x1, so only the 0x31 block runs; a new view model (0x10)
        // runs all three blocks.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                MutableLiveData<String> viewModelRfid = null;
                if (viewModel != null) {
                    viewModelRfid = viewModel.getRfid();
                }
                // Registering the current LiveData, or null when there is no view model, stops a
                // LiveData from a previously bound view model from triggering this binding.
                updateLiveDataRegistration(0, viewModelRfid);

                if (viewModelRfid != null) {
                    viewModelRfidGetValue = viewModelRfid.getValue();
                }

                viewModelRfidIsNotNull = (viewModelRfidGetValue) != (null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelRfidIsNotNull) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // Green when an RFID value is present and gray_300 otherwise; getColorFromResource
                // turns the resource id into a color int.
                registerButtonColor = getColorFromResource(this.registerButton, viewModelRfidIsNotNull ? R.color.green : R.color.gray_300);
            }

            if ((dirtyFlags & 0x36L) != 0L) {
                MutableLiveData<String> viewModelSelectedClientId = null;
                MutableLiveData<ArrayAdapter<Client>> viewModelClients = null;
                if (viewModel != null) {
                    viewModelSelectedClientId = viewModel.getSelectedClientId();
                    viewModelClients = viewModel.getClientAdapter();
                }
                // Both the id and the adapter are registered, so a change to either one sets a bit
                // in the 0x36 group and recomputes the selection.
                updateLiveDataRegistration(1, viewModelSelectedClientId);
                updateLiveDataRegistration(2, viewModelClients);

                String viewModelSelectedClientIdGetValue = null;
                if (viewModelSelectedClientId != null) {
                    viewModelSelectedClientIdGetValue = viewModelSelectedClientId.getValue();
                }
                if (viewModelClients != null) {
                    viewModelClientsGetValue = viewModelClients.getValue();
                }
                if (viewModel != null) {
                    // The spinner position comes from indexOfClient on the id's current value, so
                    // the selection follows the stored client id.
                    viewModelSelectedClientIndex = viewModel.indexOfClient(viewModelSelectedClientIdGetValue);
                }
            }

            if ((dirtyFlags & 0x38L) != 0L) {
                MutableLiveData<ArrayAdapter<Student>> viewModelStudents = null;
                if (viewModel != null) {
                    viewModelStudents = viewModel.getStudentAdapter();
                }
                updateLiveDataRegistration(3, viewModelStudents);
                if (viewModelStudents != null) {
                    viewModelStudentsGetValue = viewModelStudents.getValue();
                }
            }
        }

        // Views are written only after all values are read; a null rfid gives empty text and a
        // disabled button.
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.rfidText, viewModelRfidGetValue);
            this.registerButton.setEnabled(viewModelRfidIsNotNull);
            ColorDrawable registerButtonBackground = new ColorDrawable(registerButtonColor);
            int sdkInt = Build.VERSION.SDK_INT;
            this.registerButton.setBackground(registerButtonBackground);
        }
        // Listeners are set only on a full rebind, not on field or view model changes.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.registerButton.setOnClickListener(registerButtonListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.clientSpinner, clientSpinnerListener, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.studentSpinner, studentSpinnerListener, null, null);
        }
        if ((dirtyFlags & 0x36L) != 0L) {
            // The adapter is passed with the index so that both are applied in one call.
            AdapterViewBindingAdapter.setSelection(this.clientSpinner, viewModelSelectedClientIndex, viewModelClientsGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.studentSpinner.setAdapter(viewModelStudentsGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because the register button is the only ClickForwarder source
        // here; the RFID is read at click time rather than taken from the last bound value.
        NfcCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            MutableLiveData<String> viewModelRfid = viewModel.getRfid();
            if (viewModelRfid != null) {
                viewModel.registerRfid(viewModelRfid.getValue());
            }
        }
    }

    @Override
    public final void onItemSelected(int sourceId , AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        switch(sourceId) {
            case 1: {
                NfcCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Both spinners go to the same view model method; the AdapterView argument
                    // identifies which spinner fired, and callbackArg_2 is the selected position.
                    viewModel.onSpinnerItemSelected(callbackArg_0, callbackArg_2);
                }
                break;
            }
            case 2: {
                NfcCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSpinnerItemSelected(callbackArg_0, callbackArg_2);
                }
                break;
            }
        }
    }
}
