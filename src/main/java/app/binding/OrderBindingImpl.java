/*
 * Binds the order list screen to an OrderViewModel. Its from-date, to-date and adapter LiveData
 * are observed, each change marks a dirty bit, and executeBindings rereads only the marked values
 * and pushes them into the two date texts and the RecyclerView. Both date texts send clicks
 * through ClickForwarder into onClick, which hands the tapped view to onDateFieldClick. Before a
 * view model is set, the texts are empty and the list has no adapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.order.OrderViewModel;

import app.order.viewmodel.OrderAdapter;
import app.ui.listeners.ClickForwarder;

/**
 * Dirty bits: 0x1 getToDateLiveData, shown in toDateText; 0x2 getStateLiveData, the list adapter;
 * 0x4 getFromDateLiveData, shown in fromDateText; 0x8 view model; 0x10 full rebind.
 */
public class OrderBindingImpl extends OrderBinding implements ClickForwarder.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout container;
    public final View.OnClickListener toDateClickListener;
    public final View.OnClickListener fromDateClickListener;

    static {
        // The message view is found by id into slot 4 and passed on as messageText.
        viewsWithIds.put(R.id.message, 4);
    }

    public OrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the five slots that the private constructor casts by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    // Receives the views already looked up by mapBindings.
    private OrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 container, 1 fromDateText, 2 toDateText, 3 itemList, 4 messageText. There are three
        // LiveData fields, ids 0 to 2.
        super(bindingComponent, root, 3
                , (TextView) bindings[4]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        // messageText is not cleared here because it was found by id, not by a tag.
        this.itemList.setTag(null);
        this.fromDateText.setTag(null);
        this.toDateText.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 come back to onClick, where both cases do the same thing.
        this.toDateClickListener = new ClickForwarder(this, 2);
        this.fromDateClickListener = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, which every mask in executeBindings includes, and discards other
                // pending bits because all views are refreshed anyway.
                mDirtyFlags = 0x10L;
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
        // The ids match the updateLiveDataRegistration calls: 0 to-date, 1 adapter, 2 from-date.
        switch (localFieldId) {
            case 0 :
                return onToDateChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onItemsChanged((MutableLiveData<OrderAdapter>) object, fieldId);
            case 2 :
                return onFromDateChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFromDateChanged(MutableLiveData<String> viewModelFromDate, int fieldId) {
        // Only fieldId 0, the LiveData value itself, marks a bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemsChanged(MutableLiveData<OrderAdapter> viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onToDateChanged(MutableLiveData<String> viewModelToDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is in each of the three data masks, so every LiveData is reread and
            // re-registered from the new view model; the click listeners are not reattached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((OrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change flagged while this pass runs sets a new bit
            // for the next pass.
            mDirtyFlags = 0L;
        }
        String viewModelToDateGetValue = null;
        OrderAdapter viewModelItemsGetValue = null;
        String viewModelFromDateGetValue = null;
        OrderViewModel viewModel = this.viewModel;

        // Masks: 0x19 to-date, 0x1a adapter, 0x1c from-date, each with the view model and
        // full-rebind bits added. Example: a from-date change sets 0x4, so only the 0x1c block
        // reads and only fromDateText is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0L) {
                MutableLiveData<String> viewModelToDate = null;
                if (viewModel != null) {
                    viewModelToDate = viewModel.getToDateLiveData();
                }
                // Registering the current LiveData, or null when there is no view model, stops
                // updates from a previously bound instance.
                updateLiveDataRegistration(0, viewModelToDate);
                if (viewModelToDate != null) {
                    viewModelToDateGetValue = viewModelToDate.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                MutableLiveData<OrderAdapter> viewModelItems = null;
                if (viewModel != null) {
                    viewModelItems = viewModel.getStateLiveData();
                }
                updateLiveDataRegistration(1, viewModelItems);
                if (viewModelItems != null) {
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                MutableLiveData<String> viewModelFromDate = null;
                if (viewModel != null) {
                    viewModelFromDate = viewModel.getFromDateLiveData();
                }
                updateLiveDataRegistration(2, viewModelFromDate);
                if (viewModelFromDate != null) {
                    viewModelFromDateGetValue = viewModelFromDate.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // With no view model or no value, the list's adapter is set to null.
            this.itemList.setAdapter(viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.fromDateText, viewModelFromDateGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Click listeners are attached only on a full rebind.
            this.fromDateText.setOnClickListener(fromDateClickListener);
            this.toDateText.setOnClickListener(toDateClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.toDateText, viewModelToDateGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                OrderViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The clicked view is the only thing that tells the two date fields apart
                    // here.
                    viewModel.onDateFieldClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                OrderViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDateFieldClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
