/*
 * Binds a dashboard screen: four RecyclerViews get their adapters, a loading flag switches between
 * a scroll view and a status text, and a percentage LiveData from the view model drives a progress
 * bar and a label. Each setter, and the observed count LiveData, sets one bit in pendingFlags and
 * requests a rebind. executeBindings snapshots and clears the bits and touches only views whose
 * mask matches, with 0x80 (full invalidate) in every mask. The fragment variable is stored but
 * never read during binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.dashboard.DashboardViewModel;

import app.dashboard.ui.CardViewAdapter;
import app.dashboard.ui.DashboardFragment;
import app.dashboard.ui.DeviceDistributionAdapter;
import app.dashboard.ui.SubscriptionAdapter;
import app.dashboard.ui.VehicleStatusAdapter;

public class DashboardFragmentBinding extends DashboardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 9 to 14 of the fifteen-slot binding array. Slots 0 to 8 come from
        // tagged views in the layout.
        sViewsWithIds.put(R.id.llDashboard, 9);
        sViewsWithIds.put(R.id.tvVehicleStats, 10);
        sViewsWithIds.put(R.id.chart1, 11);
        sViewsWithIds.put(R.id.tvAssetOnBoardingTrend, 12);
        sViewsWithIds.put(R.id.chart2, 13);
        sViewsWithIds.put(R.id.tvSuccesPerLabel, 14);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x80.
     */
    public long pendingFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView mboundView2;
    @NonNull
    public final RecyclerView mboundView3;
    @NonNull
    public final RecyclerView mboundView4;
    @NonNull
    public final RecyclerView mboundView5;
    @NonNull
    public final ScrollView load;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvPercent;

    public DashboardFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills fifteen slots, indexed 0 to 14, from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DashboardFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, for the count LiveData. The views in slots 1, 6, 7 and
        // 8 go to the base, and slots 1, 6 and 8 are also kept in this class's own fields.
        super(bindingComponent, root, 1, (PieChart) bindings[11], (BarChart) bindings[13], (ScrollView) bindings[1],
                (LinearLayout) bindings[9], (TextView) bindings[8], (ProgressBar) bindings[7], (TextView) bindings[12],
                (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[10]);
        this.load = (ScrollView) bindings[1];
        this.load.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvStatus = (TextView) bindings[6];
        this.tvStatus.setTag(null);
        // progressBar is the base's field, taken from slot 7.
        this.progressBar.setTag(null);
        this.tvPercent = (TextView) bindings[8];
        this.tvPercent.setTag(null);
        // Tagging the root with this binding lets the library find the binding again from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // 0x80 is the full-rebind bit that every mask in executeBindings includes.
            pendingFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the count LiveData, is observed, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onCountChanged((MutableLiveData) object, fieldId);
    }

    public final boolean onCountChanged(MutableLiveData<Integer> countLiveData, int fieldId) {
        // Field id 0 is the whole-value change LiveData reports. Bit 0x1 refreshes only the
        // progress bar and percent text, through mask 0xc1.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFleetStats(@Nullable CardViewAdapter fleetStats) {
        this.fleetStats = fleetStats;
        synchronized (this) {
            // Bit 0x2 matches only mask 0x82, which sets the adapter of the view in slot 2.
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fleetStats);
        super.requestRebind();
    }
    @Override
    public void setTripStats(@Nullable VehicleStatusAdapter tripStats) {
        this.tripStats = tripStats;
        synchronized (this) {
            // Bit 0x10 matches mask 0x90, the view in slot 3.
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tripStats);
        super.requestRebind();
    }
    @Override
    public void setVehicleStats(@Nullable SubscriptionAdapter vehicleStats) {
        this.vehicleStats = vehicleStats;
        synchronized (this) {
            // Bit 0x4 matches mask 0x84, the view in slot 4.
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vehicleStats);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x8 matches mask 0x88, which swaps the visibility of load and tvStatus.
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setDriverStats(@Nullable DeviceDistributionAdapter driverStats) {
        this.driverStats = driverStats;
        synchronized (this) {
            // Bit 0x20 matches mask 0xa0, the view in slot 5.
            pendingFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.driverStats);
        super.requestRebind();
    }
    @Override
    public void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel) {
        this.dashboardViewModel = dashboardViewModel;
        synchronized (this) {
            // Bit 0x40 is in mask 0xc1, so a new view model moves the count observer to its
            // LiveData.
            pendingFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dashboardViewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable DashboardFragment fragment) {
        // Nothing in the layout reads the fragment, so no rebind is needed.
        this.mFragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.fleetStats == variableId) {
            setFleetStats((CardViewAdapter) variable);
        } else if (BR.tripStats == variableId) {
            setTripStats((VehicleStatusAdapter) variable);
        } else if (BR.vehicleStats == variableId) {
            setVehicleStats((SubscriptionAdapter) variable);
        } else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.driverStats == variableId) {
            setDriverStats((DeviceDistributionAdapter) variable);
        } else if (BR.dashboardViewModel == variableId) {
            setDashboardViewModel((DashboardViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((DashboardFragment) variable);
        } else {
            // Unknown ids return false so the caller knows the variable is not in this layout.
            return false;
        }
        return true;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change during this pass sets bits for
            // another pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        CardViewAdapter fleetStats = this.fleetStats;
        SubscriptionAdapter vehicleStats = this.vehicleStats;
        Boolean loading = this.loading;
        VehicleStatusAdapter tripStats = this.tripStats;
        DeviceDistributionAdapter driverStats = this.driverStats;
        DashboardViewModel dashboardViewModel = this.dashboardViewModel;
        int countValue = 0;
        int loadingViewVISIBLEViewGone = 0;
        int loadingViewGONEViewVISIBLE = 0;
        String countText = null;

        // 0x88 is the loading bit plus full rebind.
        if ((dirtyFlags & 0x88L) != 0) {
            // A null loading value unboxes to false, which hides load and shows tvStatus.
            boolean unboxedLoading = ViewDataBinding.safeUnbox(loading);
            dirtyFlags |= unboxedLoading ? 0x800L : 0x400L;
            // Worked case: loading true gives load VISIBLE and tvStatus GONE, and false gives the
            // reverse. The two views are never shown together.
            loadingViewVISIBLEViewGone = unboxedLoading ? View.VISIBLE : View.GONE;
            boolean notLoading = !unboxedLoading;
            dirtyFlags |= notLoading ? 0x200L : 0x100L;
            loadingViewGONEViewVISIBLE = notLoading ? View.VISIBLE : View.GONE;
        }
        // 0xc1 covers a count change, a new view model, or a full rebind.
        if ((dirtyFlags & 0xc1L) != 0) {
            LiveData countLiveData = null;
            if (dashboardViewModel != null) {
                countLiveData = dashboardViewModel.getCountLiveData();
            }
            // Re-registering slot 0 drops the observer on any earlier LiveData. A null view model
            // leaves slot 0 unobserved.
            updateLiveDataRegistration(0, countLiveData);
            countValue = ViewDataBinding.safeUnbox(countLiveData != null ? (Integer) countLiveData.getValue() : null);
            // A null count unboxes to 0. A count of 42 gives progress 42 and the text "42 %".
            countText = countValue + " %";
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.load.setVisibility(loadingViewVISIBLEViewGone);
            this.tvStatus.setVisibility(loadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // A null adapter detaches the current one from that list.
            this.mboundView2.setAdapter(fleetStats);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView3.setAdapter(tripStats);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mboundView4.setAdapter(vehicleStats);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView5.setAdapter(driverStats);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The progress bar and the label always receive the same number.
            this.progressBar.setProgress(countValue);
            TextViewBindingAdapter.setText(this.tvPercent, countText);
        }
    }
}
