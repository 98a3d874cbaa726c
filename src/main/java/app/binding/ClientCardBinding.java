/*
 * Binds one Client to a client card through bit flags in mDirtyFlags. setClient, or a property
 * change on the observed client, ORs in bits and a rebind is scheduled. executeBindings then takes
 * and clears the bits under the lock, reads only the client values whose bits are set, and writes
 * only the views that depend on them. Bit 0x1 (a new client) and 0x100 (invalidateAll) sit in
 * every view group's mask, so either refreshes the whole card. Within a pass, bits such as
 * 0x40000/0x20000 and 0x4000/0x2000 record which branch of a choice was taken for later steps.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.text.StringHelper;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Client;
import fleet.util.FleetHelper;

public class ClientCardBinding extends ClientVehicleBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of five views to slots 11 to 15 of the bindings array; mapBindings finds the
     * other slots through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout itemContainer;
    public final TextView vehiclesCount;
    public final TextView subscriptionText;
    public final TextView createdOnText;
    public final ImageView statusIcon;

    /**
     * Replaced with 0x100 by invalidateAll() at the end of the constructor, so the first pass uses the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1;

    public ClientCardBinding(DataBindingComponent component, View root) {
        // The bindings array has 16 slots, indexes 0 to 15, and the private constructor casts each
        // slot to the view type it expects.
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, sIncludes, sViewsWithIds));
    }

    private ClientCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed field, client, at index 0 in onFieldChange()
        // and setClient.
        super(component, root, 1, (CardView) bindings[0], (ImageView) bindings[12], (ImageView) bindings[14],
                (LinearLayout) bindings[11], (LinearLayout) bindings[13], (LinearLayout) bindings[15],
                (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4],
                (TextView) bindings[9]);
        // Clears the layout tag of each mapped view once it is held here; the views found by id in
        // slots 11 to 15 are left alone.
        clientCard.setTag(null);

        this.itemContainer = (LinearLayout) bindings[1];
        itemContainer.setTag(null);

        this.vehiclesCount = (TextView) bindings[10];
        this.vehiclesCount.setTag(null);

        this.subscriptionText = (TextView) bindings[2];
        subscriptionText.setTag(null);

        this.createdOnText = (TextView) bindings[3];
        createdOnText.setTag(null);

        this.statusIcon = (ImageView) bindings[5];
        statusIcon.setTag(null);

        companyText.setTag(null);
        nameText.setTag(null);
        emailText.setTag(null);
        statusText.setTag(null);
        planText.setTag(null);

        // Stores this binding on the root view so the library can look it up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Client clientData;
        boolean onlineStatus;
        boolean vehiclesFull = false;
        boolean firstNameMissing = false;
        int backgroundColor = 0;

        String createdOnFormatted = null;
        int vehicleCount = 0;
        int statusColor = 0;
        String planName = null;
        String subscriptionLabel = null;
        String clientEmail = null;
        String clientCompany = null;
        String userName = null;
        String statusLabel = null;
        String formattedVehicleCount = null;

        // Copying and zeroing the flags in one locked step means a change made during this pass
        // sets new bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        clientData = client;

        // 0x1fd is the union of every group mask below, so a pass with none of these bits skips
        // all client reads.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // 0x111 is 0x10 from field id 91 plus 0x1 and 0x100; only emailText depends on it.
            if ((dirtyFlags & 0x111L) != 0) {
                if (clientData != null) {
                    clientEmail = clientData.getEmailID();
                }
            }
            // 0x181 includes 0x80, which field id 26 sets together with 0x4, so that id refreshes
            // both planText and subscriptionText. A null client gives subscription 0 to
            // getPlanLabel.
            if ((dirtyFlags & 0x181L) != 0) {
                int subscription = 0;
                if (clientData != null) {
                    subscription = clientData.getSubscription();
                }
                subscriptionLabel = FleetHelper.getPlanLabel(subscription);
            }
            // 0x101 holds no single-property bit, so the date, vehicle count, status text and
            // colours are recomputed only for a new client or a full rebind; a null client leaves
            // the count and status at 0.
            if ((dirtyFlags & 0x101L) != 0) {
                String createdOn = null;
                int userStatus = 0;
                if (clientData != null) {
                    createdOn = clientData.getCreatedOn();
                    vehicleCount = clientData.getNoOfVehicles();
                    userStatus = clientData.getUserStatus();
                }
                createdOnFormatted = FleetHelper.formatDate(createdOn);
                // Picks the prefix for the count text further down: 12 vehicles sets 0x40000 and
                // uses an empty prefix, while 7 sets 0x20000 and uses "0".
                vehiclesFull = vehicleCount >= 10;
                // Only status 1 counts as online and gives green; any other value, including the 0
                // of a null client, gives red for both the container background and the icon tint.
                onlineStatus = userStatus == 1;
                statusLabel = FleetHelper.getActionLabel(userStatus);

                if ((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= vehiclesFull ? 0x40000L : 0x20000L;
                }

                if ((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= onlineStatus ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    dirtyFlags |= onlineStatus ? 0x400L : 0x200L;
                }

                backgroundColor = onlineStatus ?
                    ViewDataBinding.getColorFromResource(itemContainer, R.color.green) :
                    ViewDataBinding.getColorFromResource(itemContainer, R.color.red);

                statusColor = onlineStatus ?
                    ViewDataBinding.getColorFromResource(statusIcon, R.color.green) :
                    ViewDataBinding.getColorFromResource(statusIcon, R.color.red);
            }
            if ((dirtyFlags & 0x105L) != 0) {
                int subscription = 0;
                if (clientData != null) {
                    subscription = clientData.getSubscription();
                }
                planName = FleetHelper.getPlanLabel(subscription);
            }
            // 0x161 combines 0x20 and 0x40 from field ids 64 and 23, so a change to either one
            // rebuilds the name.
            if ((dirtyFlags & 0x161L) != 0) {
                userName = clientData != null ? clientData.getFirstName() : null;
                // A null client also counts as a missing first name and takes the 0x4000 path.
                firstNameMissing = userName == null;
                if ((dirtyFlags & 0x161L) != 0) {
                    dirtyFlags |= firstNameMissing ? 0x4000L : 0x2000L;
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                clientCompany = clientData != null ? clientData.getCompanyName() : null;
            }
        }

        // Process formatted vehicle counts; counts below ten get a leading zero
        if ((dirtyFlags & 0x40000L) != 0) {
            formattedVehicleCount = StringHelper.concatInt("", vehicleCount);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            formattedVehicleCount = StringHelper.concatInt("0", vehicleCount);
        }

        // Process full names: the first name, or the last name when no first name is set
        String fullName = null;
        if ((dirtyFlags & 0x6000L) != 0) {
            if ((dirtyFlags & 0x4000L) != 0) {
                String userNameSuffix = clientData != null ? clientData.getLastName() : null;
                fullName = StringHelper.concatStrings(" ", userNameSuffix);
            }
            if ((dirtyFlags & 0x2000L) != 0 && clientData != null) {
                userName = clientData.getFirstName();
            }
        }

        // Example: first name "Ana" leaves firstNameMissing false, so fullName becomes "Ana"; with
        // no first name, fullName keeps the concatStrings result.
        if ((dirtyFlags & 0x161L) != 0) {
            if (!firstNameMissing) {
                fullName = userName;
            }
            if ((dirtyFlags & 0x161L) != 0) {
                dirtyFlags |= fullName == null ? 0x1000L : 0x800L;
            }
            // Turns a null name into an empty string, so nameText always receives a non-null
            // value.
            fullName = String.valueOf(fullName == null ? "" : fullName);
        }

        // Apply all UI updates
        if ((dirtyFlags & 0x101L) != 0) {
            // Every view in this block depends on 0x101 alone, so they are written together, and a
            // new ColorDrawable is made on each such pass.
            itemContainer.setBackground(new ColorDrawable(backgroundColor));
            TextViewBindingAdapter.setText(vehiclesCount, formattedVehicleCount);
            TextViewBindingAdapter.setText(createdOnText, createdOnFormatted);
            TextViewBindingAdapter.setText(statusText, statusLabel);
            // ImageView.setImageTintList needs API level 21, so the tint is applied only when getBuildSdkInt()
            // is at least 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                statusIcon.setImageTintList(ColorStateList.valueOf(statusColor));
            }
        }

        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(subscriptionText, planName);
        }

        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(companyText, clientCompany);
        }

        if ((dirtyFlags & 0x161L) != 0) {
            TextViewBindingAdapter.setText(nameText, fullName);
        }

        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(emailText, clientEmail);
        }

        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(planText, subscriptionLabel);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the client registered by setClient; any other slot reports no change, so no
        // rebind is scheduled.
        if (localFieldId == 0) {
            return onChangeClient((Client) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeClient(Client client, int fieldId) {
        // Maps a property id of the client to the bits of the views it affects. Id 0, which the
        // library sends when all properties change, sets 0x1 and so reaches every group. Returning
        // true lets the library schedule a rebind, while unknown ids return false.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 26:
                synchronized(this) {
                    mDirtyFlags |= 0x84L;
                }
                return true;
            case 6:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 91:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 64:
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 23:
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x100 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // 0x100 is included in every mask in executeBindings(), so this forces a complete rebind.
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    
    @Override
    public void setClient(Client clientModel) {
        // Moves the slot-0 listener from the previous client to this one, so later property
        // changes on the new client arrive in onChangeClient; passing null just removes it.
        updateRegistration(0, clientModel);
        this.client = clientModel;
        synchronized(this) {
            // 0x1 lies in every mask in executeBindings, so a new client refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.client);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not a Client throws ClassCastException here; unknown ids return false.
        if (BR.client == variableId) {
            setClient((Client) variable);
            return true;
        }
        return false;
    }

    static {
        // These five slots are passed to the superclass constructor as ImageViews and
        // LinearLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llEnd, 11);
        sViewsWithIds.put(R.id.ivClient, 12);
        sViewsWithIds.put(R.id.llMiddle, 13);
        sViewsWithIds.put(R.id.ivExpand, 14);
        sViewsWithIds.put(R.id.llMiddle1, 15);
    }
}
