/*
 * Binds the vehicle assets screen to its view model. Seven LiveData sources plus the view model
 * and status adapter variables drive several views: spinner contents and selection, two coloured
 * status labels, the list adapter, the message passed to showToast, and the bottom navigation.
 * Each source sets its own bit in mDirtyFlags, and executeBindings snapshots those bits and reruns
 * only the sections whose masks they hit. Clicks and spinner selections come back through numbered
 * forwarders to onClick and onItemSelected, which read this.viewModel at event time.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.vehicle.AssetsVehicleFragment;
import app.assets.vehicle.VehicleAdapter;
import app.assets.vehicle.VehicleSpinnerAdapter;
import app.text.StringHelper;
import app.ui.listeners.ClickForwarder;
import app.ui.listeners.ItemSelectForwarder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.assets.AssetsVehicleViewModel;


public class AssetsVehicleBindingImpl extends AssetsVehicleBinding implements ItemSelectForwarder.ItemSelectHandler, ClickForwarder.ClickHandler {

    /**
     * No included layouts. sViewsWithIds maps view ids to the binding slots that mapBindings fills
     * for views located only by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public final AdapterViewBindingAdapter.OnItemSelected searchCallback;
    public final AdapterViewBindingAdapter.OnItemSelected filterCallback;
    public final View.OnClickListener activeClickListener;
    public final View.OnClickListener inactiveClickListener;
    /**
     * Created lazily in executeBindings and then reused; only its viewModel field is replaced on
     * later passes.
     */
    public NavListener navListener;
    /**
     * Bits: 1 client adapter, 2 view mode, 4 client selection, 8 vehicle count, 16 message, 32
     * spinner adapter, 64 total count, 128 status adapter, 256 view model, 512 full invalidation.
     * Higher bits are set only inside executeBindings. The field starts as -1 (all bits) until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    public AssetsVehicleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // the views are mapped once and handed on to the private constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AssetsVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 0 root, 1 search spinner, 2 filter spinner, 3 active label, 4 inactive
        // label, 5 list, 6 bottom navigation, 7 llTop, 8 message view. The seven local fields are
        // the LiveData registrations with ids 0 to 6.
        super(bindingComponent, root, 7, (BottomNavigationView) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8], (RecyclerView) bindings[5], (SearchableSpinner) bindings[1], (Spinner) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.bottomNav.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerList.setTag(null);
        this.searchSpinner.setTag(null);
        this.spinner.setTag(null);
        this.activeText.setTag(null);
        this.inactiveText.setTag(null);
        // Storing this binding on the root under the dataBinding id is what lets
        // DataBindingUtil.getBinding(root) find it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The source ids 1 to 4 passed here are the case labels in onItemSelected and onClick, so
        // renumbering one side requires changing the other.
        this.searchCallback = new ItemSelectForwarder(this, 1);
        this.filterCallback = new ItemSelectForwarder(this, 2);
        this.activeClickListener = new ClickForwarder(this, 3);
        this.inactiveClickListener = new ClickForwarder(this, 4);
        this.invalidateAll();
    }

    /**
     * The flags are copied and cleared under the lock before any work. A change that arrives
     * during the pass therefore sets fresh bits and schedules another pass instead of being wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        VehicleAdapter statusAdapter = this.statusAdapter;
        AssetsVehicleViewModel viewModel = this.viewModel;
        ArrayAdapter<Client> clientAdapter = null;
        int clientIndex = 0;
        NavListener navigationListener = null;
        VehicleSpinnerAdapter vehicleSpinnerAdapter = null;
        int inactiveTextColor = 0;
        boolean statusValue = false;
        int activeTextColor = 0;
        String activeText = null;
        int activeBackground = 0;
        int inactiveBackground = 0;
        String labelText = null;
        String inactiveText = null;
        // 895 covers every bit from 1 to 512 except 128. A change of only the status adapter
        // therefore skips every view-model read and reaches setAdapter alone.
        if ((dirtyFlags & 895L) != 0L) {
            // 773 is 512|256|4|1, so this reruns when the client list or the selected client text
            // changes. The spinner index is looked up with findClientIndex using the current
            // selection text.
            if ((dirtyFlags & 773L) != 0L) {
                LiveData clients = null;
                LiveData filter = null;
                if (viewModel != null) {
                    clients = viewModel.getClientAdapter();
                    filter = viewModel.getClientSelection();
                }

                // Registration ids must match the cases in onFieldChange: 0 client adapter, 1 view
                // mode, 2 selection, 3 vehicle count, 4 message, 5 spinner adapter, 6 total count.
                this.updateLiveDataRegistration(0, clients);
                this.updateLiveDataRegistration(2, filter);
                if (clients != null) {
                    clientAdapter = (ArrayAdapter)clients.getValue();
                }

                String filterText = null;
                if (filter != null) {
                    filterText = (String)filter.getValue();
                }

                if (viewModel != null) {
                    clientIndex = viewModel.findClientIndex(filterText);
                }
            }

            // 770 is 512|256|2. A view mode of 1 highlights the active label (green background,
            // white text) and greys the inactive one (gray_300 background, gray_400 text). Any
            // other value gives the reverse, with a red_400 background and white text on the
            // inactive label.
            if ((dirtyFlags & 770L) != 0L) {
                LiveData status = null;
                if (viewModel != null) {
                    status = viewModel.getViewMode();
                }

                this.updateLiveDataRegistration(1, status);
                Integer statusCodeValue = status != null ? (Integer)status.getValue() : null;
                // safeUnbox turns a null mode into 0, so an empty LiveData selects the inactive
                // highlight.
                statusValue = safeUnbox(statusCodeValue) == 1;
                // the extra bits only record which colour branch was taken
                if ((dirtyFlags & 770L) != 0L) {
                    if (statusValue) {
                        dirtyFlags |= 2048L | 8192L | 32768L | 131072L;
                    } else {
                        dirtyFlags |= 1024L | 4096L | 16384L | 65536L;
                    }
                }

                if (statusValue) {
                    inactiveTextColor = getColorFromResource(this.inactiveText, R.color.gray_400);
                } else {
                    inactiveTextColor = getColorFromResource(this.inactiveText, R.color.white);
                }

                if (statusValue) {
                    activeTextColor = getColorFromResource(this.activeText, R.color.white);
                } else {
                    activeTextColor = getColorFromResource(this.activeText, R.color.gray_400);
                }

                if (statusValue) {
                    activeBackground = getColorFromResource(this.activeText, R.color.green);
                } else {
                    activeBackground = getColorFromResource(this.activeText, R.color.gray_300);
                }

                if (statusValue) {
                    inactiveBackground = getColorFromResource(this.inactiveText, R.color.gray_300);
                } else {
                    inactiveBackground = getColorFromResource(this.inactiveText, R.color.red_400);
                }
            }

            // 776 is 512|256|8. The active label's text comes from getVehicleCount.
            if ((dirtyFlags & 776L) != 0L) {
                LiveData vehicleCount = null;
                if (viewModel != null) {
                    vehicleCount = viewModel.getVehicleCount();
                }

                this.updateLiveDataRegistration(3, vehicleCount);
                Integer activeCount = vehicleCount != null ? (Integer)vehicleCount.getValue() : null;
                activeText = StringHelper.concatObject("Active = ", activeCount);
            }

            // 784 is 512|256|16. labelText stays null when there is no view model or the LiveData
            // holds no value.
            if ((dirtyFlags & 784L) != 0L) {
                LiveData message = null;
                if (viewModel != null) {
                    message = viewModel.getMessage();
                }

                this.updateLiveDataRegistration(4, message);
                if (message != null) {
                    labelText = (String)message.getValue();
                }
            }

            // The listener is made once and only its view model is swapped. With no view model,
            // navigationListener stays null and bindNavigation receives null.
            if ((dirtyFlags & 768L) != 0L && viewModel != null) {
                // Reached only when viewModel is non-null.
                NavListener listener = this.navListener;
                if (listener == null) {
                    listener = new NavListener();
                    this.navListener = listener;
                }

                listener.viewModel = viewModel;
                navigationListener = listener;
            }

            // 800 is 512|256|32. The filter spinner's adapter is taken from getSpinnerAdapter.
            if ((dirtyFlags & 800L) != 0L) {
                LiveData spinnerAdapter = null;
                if (viewModel != null) {
                    spinnerAdapter = viewModel.getSpinnerAdapter();
                }

                this.updateLiveDataRegistration(5, spinnerAdapter);
                if (spinnerAdapter != null) {
                    vehicleSpinnerAdapter = (VehicleSpinnerAdapter)spinnerAdapter.getValue();
                }
            }

            // 832 is 512|256|64. The inactive label's text comes from getTotalCount.
            if ((dirtyFlags & 832L) != 0L) {
                LiveData totalCount = null;
                if (viewModel != null) {
                    totalCount = viewModel.getTotalCount();
                }

                this.updateLiveDataRegistration(6, totalCount);
                Integer inactiveCount = totalCount != null ? (Integer)totalCount.getValue() : null;
                inactiveText = StringHelper.concatObject("InActive = ", inactiveCount);
            }
        }

        // This runs on every view-model change or full invalidation, even when viewModel is null.
        // In that case bindNavigation is handed a null listener.
        if ((dirtyFlags & 768L) != 0L) {
            AssetsVehicleViewModel.bindNavigation(this.bottomNav, navigationListener);
        }

        // 640 is 512|128, so the list adapter is reapplied only when the status adapter is set or
        // everything is invalidated. View-model changes leave it alone.
        if ((dirtyFlags & 640L) != 0L) {
            this.recyclerList.setAdapter(statusAdapter);
        }

        // This fires on a message change and also on each setViewModel or full invalidation, so
        // the same message text is passed to showToast again in those cases.
        if ((dirtyFlags & 784L) != 0L) {
            AssetsVehicleFragment.showToast(this.recyclerList, labelText);
        }

        // The selection index is applied together with the client adapter so the spinner can match
        // the index against that adapter's items.
        if ((dirtyFlags & 773L) != 0L) {
            AdapterViewBindingAdapter.setSelection(this.searchSpinner, clientIndex, clientAdapter);
        }

        // This runs only on a full invalidation. The four callbacks are final objects that look up
        // this.viewModel when an event arrives, so setViewModel does not need to reattach them.
        if ((dirtyFlags & 512L) != 0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.searchSpinner, searchCallback, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, filterCallback, null, null);
            this.activeText.setOnClickListener(activeClickListener);
            this.inactiveText.setOnClickListener(inactiveClickListener);
        }

        if ((dirtyFlags & 800L) != 0L) {
            this.spinner.setAdapter(vehicleSpinnerAdapter);
        }

        // A new ColorDrawable is built for each label on every pass that touches the view mode.
        if ((dirtyFlags & 770L) != 0L) {
            this.activeText.setBackground(new ColorDrawable(activeBackground));

            this.activeText.setTextColor(activeTextColor);
            this.inactiveText.setBackground(new ColorDrawable(inactiveBackground));

            this.inactiveText.setTextColor(inactiveTextColor);
        }

        // The local String activeText shadows the TextView field of the same name; the view is
        // reached through this.activeText.
        if ((dirtyFlags & 776L) != 0L) {
            TextViewBindingAdapter.setText(this.activeText, activeText);
        }

        if ((dirtyFlags & 832L) != 0L) {
            TextViewBindingAdapter.setText(this.inactiveText, inactiveText);
        }

    }

    /**
     * Both labels (ids 3 and 4) make the same call, passing the current mode to toggleViewMode
     * with null unboxed to 0. Clicks before a view model is set are ignored.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        AssetsVehicleViewModel viewModel;
        LiveData status;
        switch(sourceId) {
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    status = viewModel.getViewMode();
                    if (status != null) {
                        viewModel.toggleViewMode(safeUnbox((Integer)status.getValue()));
                    }
                }
                break;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    status = viewModel.getViewMode();
                    if (status != null) {
                        viewModel.toggleViewMode(safeUnbox((Integer)status.getValue()));
                    }
                }
        }

    }

    /**
     * Both spinners (ids 1 and 2) pass the adapter view and the selected position to
     * onClientSelected. Selections before a view model is set are dropped.
     */
    @Override
    public final void onItemSelected(int sourceId, AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        AssetsVehicleViewModel viewModel;
        switch(sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClientSelected(callbackArg_0, callbackArg_2);
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClientSelected(callbackArg_0, callbackArg_2);
                }
        }

    }

    /**
     * The field is written before the bit is set, so the pass triggered by requestRebind reads the
     * new model. Bit 256 makes every view-model section rerun.
     */
    @Override
    public void setViewModel(AssetsVehicleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Bit 128 reruns only the setAdapter section, and a full invalidation reruns it too.
     */
    @Override
    public void setStatusAdapter(VehicleAdapter statusAdapter) {
        this.statusAdapter = statusAdapter;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(BR.statusAdapter);
        super.requestRebind();
    }

    /**
     * Returns false for ids this layout does not declare, so callers that set variables by id can
     * tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((AssetsVehicleViewModel) variable);
        } else if (variableId == BR.statusAdapter) {
            setStatusAdapter((VehicleAdapter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The flags are assigned rather than OR-ed. Every mask used in executeBindings contains 512,
     * so the next pass covers whatever bits were already pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    /**
     * localFieldId is the registration id used in executeBindings, and each case must route to the
     * handler for that same LiveData.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeClientAdapter((MutableLiveData)object, fieldId);
            case 1:
                return this.onChangeViewMode((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeClientSelection((MutableLiveData)object, fieldId);
            case 3:
                return this.onChangeVehicleCount((MutableLiveData)object, fieldId);
            case 4:
                return this.onChangeMessage((MutableLiveData)object, fieldId);
            case 5:
                return this.onChangeSpinnerAdapter((MutableLiveData)object, fieldId);
            case 6:
                return this.onChangeTotalCount((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A fieldId of 0 is a change of the LiveData value itself. Returning true lets the base class
     * schedule a rebind, and bit 2 reruns only the colour section (mask 770).
     */
    public final boolean onChangeViewMode(MutableLiveData<Integer> viewMode, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Bit 8 reruns only the active-label text section (mask 776).
     */
    public final boolean onChangeVehicleCount(MutableLiveData<Integer> vehicleCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    /**
     * Bit 64 reruns only the inactive-label text section (mask 832).
     */
    public final boolean onChangeTotalCount(MutableLiveData<Integer> totalCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        }
    }

    /**
     * Bit 1 reruns the spinner adapter and selection section (mask 773).
     */
    public final boolean onChangeClientAdapter(MutableLiveData<ArrayAdapter<Client>> clientAdapter, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    /**
     * Bit 4 reruns the same section as the client adapter, so the index is recomputed from the new
     * text.
     */
    public final boolean onChangeClientSelection(MutableLiveData<String> clientSelection, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    /**
     * Bit 32 reruns only the filter spinner adapter section (mask 800).
     */
    public final boolean onChangeSpinnerAdapter(MutableLiveData<VehicleSpinnerAdapter> spinnerAdapter, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        }
    }

    /**
     * Bit 16 reruns the message section, which passes the new text to showToast (mask 784).
     */
    public final boolean onChangeMessage(MutableLiveData<String> message, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 are the two views found by id; slots 0 to 6 are filled by mapBindings from
        // the layout itself.
        sViewsWithIds.put(R.id.llTop, 7);
        sViewsWithIds.put(R.id.message, 8);

    }

    /**
     * Forwards bottom navigation selections to the view model assigned on the last pass that had
     * one, and returns that model's result.
     */
    public static class NavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        public AssetsVehicleViewModel viewModel;

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            return this.viewModel.onNavigationItemSelected(item);
        }
    }
}
