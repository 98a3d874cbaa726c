/*
 * Binds the order-creation screen to a CreateOrderViewModel. Each observed LiveData and the
 * current OrderDetails value is registered as a local field from 0 to 7. When one of them changes,
 * onFieldChange sets one bit in mDirtyFlags. executeBindings then reads and clears those bits
 * under the object lock, recomputes only the values whose masks overlap the bits, and pushes them
 * into the spinners, the quantity input and the details list. Clicks and spinner selections return
 * through forwarder objects, each carrying a numeric source id, to onClick and onItemSelected,
 * which call the view model. The included toolbar binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import fleet.util.FleetHelper;
import app.order.viewmodel.CreateOrderViewModel;
import app.order.viewmodel.OrderDetailsAdapter;
import app.ui.listeners.ClickForwarder;
import app.ui.listeners.ItemSelectForwarder;

import com.google.android.material.textfield.TextInputEditText;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.OrderDetails;
import com.oblavia.fleetrootpartner.order.CreateOrderActivity;

/**
 * One instance handles every click and item selection from all seven callbacks, and tells them
 * apart by source id.
 */
public class CreateOrderBindingImpl extends CreateOrderBinding implements ClickForwarder.ClickHandler, ItemSelectForwarder.ItemSelectHandler {
    /**
     * Fourteen binding slots, and only slot 1 carries an include, which the static block fills in.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Created once per binding and attached to quantityInput only during a full rebind.
     */
    public InverseBindingListener quantityWatcher = new QuantityWatcher(this);

    // bit 0x800 requests a full rebind
    public long mDirtyFlags = -1L;

    public final RelativeLayout container;
    public final LinearLayout contentLayout;
    public final ToolbarBinding toolbarBinding;
    public final ImageView addSalesmanImage;
    public final TextInputEditText quantityInput;
    public final Button addDetailsButton;
    public final RecyclerView detailsList;

    /**
     * Each callback wraps this binding with a fixed source id: ids 5 to 7 are clicks routed to
     * onClick, and ids 1 to 4 are selections routed to onItemSelected. They are attached only when
     * executeBindings sees bit 0x800.
     */
    public final View.OnClickListener mCallback6;
    public final AdapterViewBindingAdapter.OnItemSelected mCallback4;
    public final AdapterViewBindingAdapter.OnItemSelected mCallback2;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final AdapterViewBindingAdapter.OnItemSelected mCallback3;
    public final AdapterViewBindingAdapter.OnItemSelected mCallback1;

    static {
        // contentLayout in slot 1 includes the toolbar layout, and its binding goes to slot 11.
        sIncludes.layouts[1] = new String[]{"toolbar"};
        sIncludes.indexes[1] = new int[]{11};
        sIncludes.layoutIds[1] = new int[]{R.layout.toolbar};
        // cardView and llMiddle1 are found by resource id and sit in slots 12 and 13, after every
        // bound view, which is why mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 12);
        sViewsWithIds.put(R.id.llMiddle1, 13);
    }

    public CreateOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Slot indices must agree with the static block: slots 0 to 10 hold bound views, slot 11 holds
     * the toolbar binding, and slots 12 and 13 hold the id-only views.
     */
    private CreateOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields; it must match ids 0 to 7 handled in
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 8
                , (Button) bindings[10]
                , (CardView) bindings[12]
                , (LinearLayout) bindings[13]
                , (SearchableSpinner) bindings[3]
                , (SearchableSpinner) bindings[4]
                , (SearchableSpinner) bindings[5]
                , (SearchableSpinner) bindings[2]
        );
        this.submitButton.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.toolbarBinding = (ToolbarBinding) bindings[11];
        // setContainedBinding routes the toolbar's own rebind requests through this binding.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.addSalesmanImage = (ImageView) bindings[6];
        this.addSalesmanImage.setTag(null);
        this.quantityInput = (TextInputEditText) bindings[7];
        this.quantityInput.setTag(null);
        this.addDetailsButton = (Button) bindings[8];
        this.addDetailsButton.setTag(null);
        this.detailsList = (RecyclerView) bindings[9];
        this.detailsList.setTag(null);
        this.salesmanSpinner.setTag(null);
        this.moduleSpinner.setTag(null);
        this.subscriptionSpinner.setTag(null);
        this.clientSpinner.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.mCallback6 = new ClickForwarder(this, 6);
        this.mCallback4 = new ItemSelectForwarder(this, 4);
        this.mCallback2 = new ItemSelectForwarder(this, 2);
        this.mCallback7 = new ClickForwarder(this, 7);
        this.mCallback5 = new ClickForwarder(this, 5);
        this.mCallback3 = new ItemSelectForwarder(this, 3);
        this.mCallback1 = new ItemSelectForwarder(this, 1);

        // Runs last so every callback above is assigned before the 0x800 pass in executeBindings()
        // attaches them.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Static accessor that QuantityWatcher uses to reach the input.
     */
    public static TextInputEditText getQuantityInput(CreateOrderBindingImpl binding) {
        return binding.quantityInput;
    }

    /**
     * Delegates to ViewDataBinding.parse, which falls back to defaultValue when the text is not an
     * int: "12" with default 3 gives 12, and "abc" gives 3.
     */
    public static int parseQuantity(String text, int defaultValue) {
        return ViewDataBinding.parse(text, defaultValue);
    }

    /**
     * Source id 5 comes from addSalesmanImage, 6 from addDetailsButton and 7 from submitButton,
     * matching the listeners attached in executeBindings. Each case does nothing while no view
     * model is set.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 5: {
                CreateOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showSalesmanDialog();
                }
                break;
            }
            case 6: {
                CreateOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData currentDetails = viewModel.getCurrentDetailsLiveData();
                    if (currentDetails != null) {
                        // Passes whatever the current-details LiveData holds, which may be null. A
                        // null LiveData skips the call.
                        viewModel.addOrderDetails((OrderDetails) currentDetails.getValue());
                    }
                }
                break;
            }
            case 7: {
                CreateOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showConfirmDialog();
                }
                break;
            }
        }
    }

    /**
     * Ids 1 and 2 pass the full selection to onSpinnerItemSelected, while ids 3 and 4 pass only
     * the parent and position to onSubscriptionSelected.
     */
    @Override
    public final void onItemSelected(int sourceId, AdapterView parent, View view, int position, long id) {
        // Ids 1 and 2 come from the client and salesman spinners, ids 3 and 4 from the module
        // and plan spinners.
        switch (sourceId) {
            case 1:
            case 2: {
                CreateOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSpinnerItemSelected(parent, view, position, id);
                }
                break;
            }
            case 3:
            case 4: {
                CreateOrderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSubscriptionSelected(parent, position);
                }
                break;
            }
        }
    }

    /**
     * Bit 0x100 overlaps every mask in executeBindings except the 0x800-only listener block. So a
     * new view model refreshes all values and LiveData registrations but leaves the listeners in
     * place.
     */
    @Override
    public void setViewModel(CreateOrderViewModel viewModel) {
        this.mViewModel = viewModel;
        // Set under the same lock that executeBindings() uses to read and clear the flags, so the bit is not
        // lost mid-pass.
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only stores the activity. No dirty bit is set and no rebind is requested, and
     * executeBindings never reads this field.
     */
    @Override
    public void setActivity(CreateOrderActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Returns true only for the viewModel and activity ids, so callers can detect an unknown
     * variable. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CreateOrderViewModel) variable);
        } else if (BR.activity == variableId) {
            setActivity((CreateOrderActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Local ids 0 to 6 are the LiveData fields and id 7 is the current OrderDetails value, all
     * registered in executeBindings. Returning true sets a dirty bit and lets the base class
     * schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModuleAdapter((MutableLiveData) object, fieldId);
            case 1:
                return onChangeClientAdapter((MutableLiveData) object, fieldId);
            case 2:
                return onChangeClientId((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSalesmanAdapter((MutableLiveData) object, fieldId);
            case 4:
                return onChangeTelematicAdapter((MutableLiveData) object, fieldId);
            case 5:
                return onChangeDetailsAdapter((MutableLiveData) object, fieldId);
            case 6:
                return onChangeCurrentDetails((MutableLiveData) object, fieldId);
            case 7:
                return onChangeOrderDetails((OrderDetails) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is a change of the whole LiveData value, and any other id is ignored. Bit 0x1
     * drives only the module spinner.
     */
    public final boolean onChangeModuleAdapter(MutableLiveData<ArrayAdapter> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0, the whole object, sets 0x80. Field 68 sets 0x200 for both selection spinners. Field
     * 88 sets 0x400, which only the details mask 0xfd1 and the quantity mask 0xdc0 contain.
     */
    public final boolean onChangeOrderDetails(OrderDetails orderDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 68: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 88: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 shares mask 0x906 with the client id, so a new adapter also recomputes the client
     * index.
     */
    public final boolean onChangeClientAdapter(MutableLiveData<ArrayAdapter> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A new client id sets 0x4, which recomputes clientIndex and reselects it in the client
     * spinner.
     */
    public final boolean onChangeClientId(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 reaches only mask 0x908 (0x800, 0x100 and 0x8), which sets the salesman spinner's
     * adapter.
     */
    public final boolean onChangeSalesmanAdapter(MutableLiveData<ArrayAdapter> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 reaches the subscription spinner through mask 0xbd0 and the details mask 0xfd1.
     */
    public final boolean onChangeTelematicAdapter(MutableLiveData<ArrayAdapter> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 reaches only mask 0x920, which swaps the RecyclerView adapter.
     */
    public final boolean onChangeDetailsAdapter(MutableLiveData<OrderDetailsAdapter> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A new OrderDetails in the LiveData sets 0x40, which lies in both spinner masks and the
     * quantity mask, so both positions and the text are recomputed. Field 68 sets the same 0x200
     * that the OrderDetails value does.
     */
    public final boolean onChangeCurrentDetails(MutableLiveData<OrderDetails> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 68: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CreateOrderViewModel viewModel = this.mViewModel;
        // Locals start as null or 0, and each is written only in a branch whose mask matches the
        // block that later applies it.
        ArrayAdapter moduleAdapterValue = null;
        ArrayAdapter clientAdapterValue = null;
        int clientIndex = 0;
        ArrayAdapter salesmanAdapterValue = null;
        ArrayAdapter telematicAdapterValue = null;
        OrderDetailsAdapter recyclerItemsValue = null;
        int modulePosition = 0;
        int telematicPosition = 0;
        String quantityText = null;

        if ((dirtyFlags & 0xfffL) != 0L) {
            // 0xbc1 is 0x800, 0x200, 0x100, 0x80, 0x40 and 0x1: the module spinner refreshes on its
            // adapter, the details or field 68.
            long moduleDirty = dirtyFlags & 0xbc1L;
            if (moduleDirty != 0L) {
                LiveData moduleAdapter = viewModel != null ? viewModel.getModuleAdapterLiveData() : null;
                // Re-registering points slot 0 at whichever LiveData the view model now returns
                // and drops the old one. With no view model the argument is null and observation
                // stops.
                updateLiveDataRegistration(0, moduleAdapter);
                if (moduleAdapter != null) {
                    moduleAdapterValue = (ArrayAdapter) moduleAdapter.getValue();
                }
            }
            // 0x906 is 0x800, 0x100, 0x4 and 0x2, because the client spinner needs both its
            // adapter and the selected id. Without a view model the index stays 0.
            if ((dirtyFlags & 0x906L) != 0L) {
                LiveData clientAdapter = null;
                LiveData clientIdLiveData = null;
                if (viewModel != null) {
                    clientAdapter = viewModel.getClientAdapterLiveData();
                    clientIdLiveData = viewModel.getClientIdLiveData();
                }
                updateLiveDataRegistration(1, clientAdapter);
                updateLiveDataRegistration(2, clientIdLiveData);
                clientAdapterValue = clientAdapter != null ? (ArrayAdapter) clientAdapter.getValue() : null;
                String clientId = clientIdLiveData != null ? (String) clientIdLiveData.getValue() : null;
                clientIndex = viewModel != null ? viewModel.findClientIndex(clientId) : 0;
            }
            if ((dirtyFlags & 0x908L) != 0L) {
                LiveData salesmanAdapter = viewModel != null ? viewModel.getSalesmanAdapterLiveData() : null;
                updateLiveDataRegistration(3, salesmanAdapter);
                if (salesmanAdapter != null) {
                    salesmanAdapterValue = (ArrayAdapter) salesmanAdapter.getValue();
                }
            }
            // 0xbd0 equals the module mask except that 0x10, the telematic adapter, replaces 0x1.
            long telematicDirty = dirtyFlags & 0xbd0L;
            if (telematicDirty != 0L) {
                LiveData telematicAdapter = viewModel != null ? viewModel.getTelematicAdapterLiveData() : null;
                updateLiveDataRegistration(4, telematicAdapter);
                if (telematicAdapter != null) {
                    telematicAdapterValue = (ArrayAdapter) telematicAdapter.getValue();
                }
            }
            if ((dirtyFlags & 0x920L) != 0L) {
                LiveData recyclerItems = viewModel != null ? viewModel.getDetailsLiveData() : null;
                updateLiveDataRegistration(5, recyclerItems);
                if (recyclerItems != null) {
                    recyclerItemsValue = (OrderDetailsAdapter) recyclerItems.getValue();
                }
            }
            // 0xfd1 is the union of both spinner masks and the quantity mask 0xdc0, so the current
            // details are read whenever any of them will be applied.
            if ((dirtyFlags & 0xfd1L) != 0L) {
                LiveData currentDetails = viewModel != null ? viewModel.getCurrentDetailsLiveData() : null;
                updateLiveDataRegistration(6, currentDetails);
                OrderDetails orderDetails = currentDetails != null ? (OrderDetails) currentDetails.getValue() : null;
                // Slot 7 observes the OrderDetails object itself, so the registration follows the
                // LiveData's current value and field changes on it reach onChangeOrderDetails.
                updateRegistration(7, orderDetails);
                // 0xbd1 is the union of 0xbc1 and 0xbd0, yet each position is still computed only
                // when its own spinner will be updated. Without details the subscription type is 0
                // for both lookups.
                if ((dirtyFlags & 0xbd1L) != 0L) {
                    int subscriptionType = orderDetails != null ? orderDetails.getSubscriptionType() : 0;
                    if (moduleDirty != 0L) {
                        modulePosition = FleetHelper.getVehicleGroup(subscriptionType);
                    }
                    if (telematicDirty != 0L) {
                        telematicPosition = FleetHelper.getPlanTier(subscriptionType);
                    }
                }
                // Example: a change to field 88 leaves only 0x400 set. That bit passes 0xfd1 and
                // 0xdc0 but neither spinner mask, so only this text is rebuilt and set, and with
                // no details it becomes "0".
                if ((dirtyFlags & 0xdc0L) != 0L) {
                    quantityText = "" + (orderDetails != null ? orderDetails.getQuantity() : 0);
                }
            }
        }

        // Listeners are attached once per full rebind. setViewModel and field changes never set
        // 0x800, so they do not reattach them.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.submitButton.setOnClickListener(mCallback7);
            this.addSalesmanImage.setOnClickListener(mCallback5);
            // The quantity watcher is the text-changed listener, so each edit writes the parsed
            // number back into the current details.
            TextViewBindingAdapter.setTextWatcher(this.quantityInput, null, null, null, quantityWatcher);
            this.addDetailsButton.setOnClickListener(mCallback6);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.salesmanSpinner, mCallback2, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.moduleSpinner, mCallback3, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.subscriptionSpinner, mCallback4, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.clientSpinner, mCallback1, null, null);
        }
        if ((dirtyFlags & 0xdc0L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so rewriting the same quantity does not reset the input.
            TextViewBindingAdapter.setText(this.quantityInput, quantityText);
        }
        if ((dirtyFlags & 0x920L) != 0L) {
            // With no view model or no value, the list gets a null adapter.
            this.detailsList.setAdapter(recyclerItemsValue);
        }
        if ((dirtyFlags & 0x908L) != 0L) {
            this.salesmanSpinner.setAdapter(salesmanAdapterValue);
        }
        if ((dirtyFlags & 0xbc1L) != 0L) {
            // setSelection applies the adapter first when it differs, then the position, which
            // FleetHelper.getVehicleGroup derives from the subscription type.
            AdapterViewBindingAdapter.setSelection(this.moduleSpinner, modulePosition, moduleAdapterValue);
        }
        if ((dirtyFlags & 0xbd0L) != 0L) {
            AdapterViewBindingAdapter.setSelection(this.subscriptionSpinner, telematicPosition, telematicAdapterValue);
        }
        if ((dirtyFlags & 0x906L) != 0L) {
            AdapterViewBindingAdapter.setSelection(this.clientSpinner, clientIndex, clientAdapterValue);
        }

        // The toolbar's pending bindings run after this layout's own updates.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    /**
     * A pending toolbar update also counts as pending here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x800 is set, yet it appears in every mask, so every branch of executeBindings() runs.
            mDirtyFlags = 0x800L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
