/*
 * Binds a client-list screen to a client view model and a list adapter. Setters, LiveData
 * callbacks and invalidateAll each set one bit in pendingFlags and request a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose mask
 * matches: count text, list adapter, message toast, and the colours of the two mode toggles. The
 * view model's message, count and mode LiveData are observed in slots 0 to 2. Either toggle click
 * sends the current mode back through toggleMode.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.client.ClientViewModel;

import app.client.ui.ClientListAdapter;
import app.client.ui.ClientListFragment;
import app.ui.listeners.ClickForwarder;

public class ClientListBindingImpl extends ClientListBinding implements ClickForwarder.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id message fills slot 5 of the six-slot binding array, and the constructor
        // passes it to the base as its first view.
        sViewsWithIds.put(R.id.message, 5);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-rebind bit 0x20.
     */
    public long pendingFlags = -1L;
    // views
    @NonNull
    public final CoordinatorLayout layoutCoordinator;
    @NonNull
    public final TextView countText;
    // listeners
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public ClientListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills six slots. Slots 0 to 4 come from tagged views and
        // slot 5 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ClientListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0, 1 and 2, which executeBindings fills
        // with the message, count and mode LiveData and onFieldChange decodes.
        super(bindingComponent, root, 3, (TextView) bindings[5], (RecyclerView) bindings[4], (TextView) bindings[1],
                (TextView) bindings[2]);
        this.layoutCoordinator = (CoordinatorLayout) bindings[0];
        // The tags were only needed for mapBindings to find the views, so they are cleared once
        // each view is held.
        this.layoutCoordinator.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.clientList.setTag(null);
        this.activeText.setTag(null);
        this.emptyText.setTag(null);
        super.inactiveText.setTag(null);
        // Tagging the root with this binding lets the library look the binding up again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickForwarder(this, 1);
        // Click ids 1 and 2 choose the branch in onClick. The listeners are created once and
        // only attached on a full rebind.
        mCallback3 = new ClickForwarder(this, 2);
        // Marks the whole layout dirty so the first pass fills every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is in every mask executeBindings tests, so a full invalidate refreshes all
            // views. It is also the only bit that attaches the click listeners.
            pendingFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is message, 1 is count,
        // 2 is mode. Returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onMessageDataChanged((MutableLiveData) object, fieldId);
            case 1:
                return onCountDataChanged((MutableLiveData) object, fieldId);
            case 2:
                return onModeStateChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onModeStateChanged(MutableLiveData<Integer> modeState, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports. Bit 0x4 restyles only the
        // toggles.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onCountDataChanged(MutableLiveData<Integer> countData, int fieldId) {
        // Bit 0x2 refreshes only the count text.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onMessageDataChanged(MutableLiveData<String> messageData, int fieldId) {
        // Bit 0x1 reruns only the message toast.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClientViewModel(@Nullable ClientViewModel clientViewModel) {
        this.clientViewModel = clientViewModel;
        synchronized (this) {
            // Bit 0x10 is part of masks 0x31, 0x32 and 0x34, so a new view model rereads all three
            // LiveData and moves each observer slot to the new model's values.
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setClientListModel(@Nullable ClientListAdapter clientListModel) {
        this.clientListModel = clientListModel;
        synchronized (this) {
            // Bit 0x8 appears only in mask 0x28, so a new adapter touches nothing but the
            // RecyclerView.
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clientListModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.clientViewModel == variableId) {
            setClientViewModel((ClientViewModel) variable);
        } else if (BR.clientListModel == variableId) {
            setClientListModel((ClientListAdapter) variable);
        } else {
            // Unknown ids return false, so the caller learns that this layout has no such
            // variable.
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        ClientListAdapter clientListModel = this.clientListModel;
        ClientViewModel clientViewModel = this.clientViewModel;
        String clientViewModelMessageDataGet = null;
        String stringValueOfClientViewModelCountDataGetValue = null;
        int inactiveTextColor = 0;
        int activeBackground = 0;
        int activeTextColor = 0;
        int inactiveBackground = 0;

        // 0x37 is 0x20, 0x10, 0x4, 0x2 and 0x1 combined: any reason to reread view model data.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData clientViewModelMessageData = clientViewModel != null ? clientViewModel.getMessageData() : null;
                // Re-registering slot 0 drops the observer on any previous message LiveData. A
                // null view model leaves the slot unobserved and the message null.
                updateLiveDataRegistration(0, clientViewModelMessageData);
                if (clientViewModelMessageData != null) {
                    clientViewModelMessageDataGet = (String) clientViewModelMessageData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData clientViewModelCountData = clientViewModel != null ? clientViewModel.getCountData() : null;
                updateLiveDataRegistration(1, clientViewModelCountData);
                // safeUnbox turns a null count into 0, so a missing value shows "0". A count of 12
                // shows "12".
                stringValueOfClientViewModelCountDataGetValue = String.valueOf(ViewDataBinding.safeUnbox(
                        clientViewModelCountData != null ? (Integer) clientViewModelCountData.getValue() : null));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData clientViewModelModeState = clientViewModel != null ? clientViewModel.getModeState() : null;
                updateLiveDataRegistration(2, clientViewModelModeState);
                // A null or missing mode unboxes to 0, which counts as not active, so the second
                // toggle is highlighted.
                boolean activeMode = ViewDataBinding.safeUnbox(
                        clientViewModelModeState != null ? (Integer) clientViewModelModeState.getValue() : null) == 1;
                if (activeMode) {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L | 0x2000L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L;
                }
                // mode 1 highlights the first toggle, any other mode the second
                inactiveTextColor = activeMode
                        ? getColorFromResource(super.inactiveText, R.color.gray_400)
                        : getColorFromResource(super.inactiveText, R.color.white);
                // In mode 1, activeText is green with white text and the second toggle is gray_300 with
                // gray_400 text. In any other mode, activeText is gray_300 with gray_400 text and
                // the second toggle is red with white text.
                activeBackground = activeMode
                        ? getColorFromResource(this.activeText, R.color.green)
                        : getColorFromResource(this.activeText, R.color.gray_300);
                activeTextColor = activeMode
                        ? getColorFromResource(this.activeText, R.color.white)
                        : getColorFromResource(this.activeText, R.color.gray_400);
                inactiveBackground = activeMode
                        ? getColorFromResource(super.inactiveText, R.color.gray_300)
                        : getColorFromResource(super.inactiveText, R.color.red);
            }
        }
        // Worked case: a count change sets only 0x2. Of the masks below, only this one and the
        // 0x37 read above match, so nothing but countText is touched.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.countText, stringValueOfClientViewModelCountDataGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null adapter detaches the list's current adapter.
            this.clientList.setAdapter(clientListModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // This also runs on a full rebind or a new view model, not only on a message change,
            // and passes whatever message is current, which may be null.
            ClientListFragment.showToast(this.clientList, clientViewModelMessageDataGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A new ColorDrawable is built on each restyle from the colours resolved above.
            this.activeText.setBackground(new ColorDrawable(activeBackground));
            this.activeText.setTextColor(activeTextColor);
            super.inactiveText.setBackground(new ColorDrawable(inactiveBackground));
            super.inactiveText.setTextColor(inactiveTextColor);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners are attached only when the full-rebind bit is set, so later passes
            // keep the same instances.
            this.activeText.setOnClickListener(mCallback2);
            super.inactiveText.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int callbackId, View viewClick) {
        // The callback id is the one given to each ClickForwarder in the constructor.
        switch (callbackId) {
            case 1: {
                ClientViewModel clientViewModel = this.clientViewModel;
                if (clientViewModel != null) {
                    LiveData clientViewModelModeState = clientViewModel.getModeState();
                    if (clientViewModelModeState != null) {
                        // A null mode value is unboxed to 0 before it is handed to toggleMode.
                        clientViewModel.toggleMode(ViewDataBinding.safeUnbox((Integer) clientViewModelModeState.getValue()));
                    }
                }
                break;
            }
            case 2: {
                ClientViewModel clientViewModel = this.clientViewModel;
                if (clientViewModel != null) {
                    LiveData clientViewModelModeState = clientViewModel.getModeState();
                    if (clientViewModelModeState != null) {
                        // Same call as id 1: the view model receives the current mode and decides
                        // the next one.
                        clientViewModel.toggleMode(ViewDataBinding.safeUnbox((Integer) clientViewModelModeState.getValue()));
                    }
                }
                break;
            }
        }
    }
}
