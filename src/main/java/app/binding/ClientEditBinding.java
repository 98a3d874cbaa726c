/*
 * Keeps a client edit form in step with a ClientFormViewModel: text inputs for company name, first
 * name, email, mobile and order unit, four searchable spinners, error layouts and a save button.
 * Observers on the view model's LiveData and on the Client and Salesman objects set bits in
 * dirtyFlags through onFieldChange; setViewModel sets 0x80 and invalidateAll sets 0x10000.
 * executeBindings takes the bits, reads only the values whose masks are hit and writes only the
 * matching views. Edits come back through the inverse listeners, the spinner forwarders that reach
 * the view model's onItemSelected, and a click forwarder that passes the current client to
 * saveClient. Until a view model is set, every value resolves to null, false or 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.Salesman;

import app.client.ui.ClientFormViewModel;
import app.text.StringHelper;
import app.ui.listeners.ClickForwarder;
import app.ui.listeners.ItemSelectForwarder;
import fleet.util.FleetHelper;

/**
 * Implements both forwarder handler interfaces so the forwarders built in the constructor call
 * back into onItemSelected and onClick with their source ids.
 */
public class ClientEditBinding extends ClientFormBinding implements ItemSelectForwarder.ItemSelectHandler, ClickForwarder.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Forwards to onItemSelected with source id 1; the subscription and salesman listeners below
     * use 2 and 3.
     */
    public final AdapterViewBindingAdapter.OnItemSelected moduleSelectedListener;

    public final AdapterViewBindingAdapter.OnItemSelected subscriptionSelectedListener;

    public final AdapterViewBindingAdapter.OnItemSelected salesmanSelectedListener;

    /**
     * Forwards to onClick with source id 4, the only click source.
     */
    public final View.OnClickListener saveClickListener;

    public final RelativeLayout mboundView0;

    /**
     * Declared here rather than in the superclass, filled from slot 14.
     */
    public final TextInputEditText orderUnitInput;
    /**
     * The five text watchers and timeZoneWatcher are attached only during a full rebind, so a
     * field replaced later takes effect at the next invalidateAll.
     */
    public InverseBindingListener companyNameWatcher = new CompanyNameWatcher(this);

    public InverseBindingListener firstNameWatcher = new FirstNameWatcher(this);

    public InverseBindingListener emailWatcher = new EmailInverseListener(this);

    public InverseBindingListener mobileWatcher = new MobileInverseListener(this);

    public InverseBindingListener orderUnitWatcher = new OrderUnitInverseListener(this);

    /**
     * Attached to the time-zone spinner as its attribute-changed listener, not to a text input.
     */
    public InverseBindingListener timeZoneWatcher = new TimeZoneInverseListener(this);

    /**
     * One bit per pending change source; 0x10000 requests a full rebind. The starting -1 lasts
     * only until the constructor's call to invalidateAll() overwrites it with 0x10000.
     */
    public long dirtyFlags = -1L;

    static {
        // Only the two date buttons are located by id, into slots 16 and 17; the other views are
        // located by the layout tags that the constructor later clears.
        viewsWithIds.put(R.id.btnCommonDateSet, 16);
        viewsWithIds.put(R.id.btnAddonDateSet, 17);
    }

    public ClientEditBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change arriving mid-pass sets a
        // fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so the whole pass works on a single view model even if setViewModel runs
        // meanwhile.
        ClientFormViewModel viewModel = this.viewModel;
        String viewModelClientGetValueFirstName;
        String viewModelClientGetValueMobileNo;
        String viewModelClientGetValueEmailID;
        String viewModelClientGetValueCompanyName;
        String companyNameErrorText;
        ArrayAdapter viewModelSubscriptionAdapter;
        ArrayAdapter viewModelSalesmanAdapter;
        ArrayAdapter viewModelModuleAdapter;
        String viewModelOrderUnitToString;
        int viewModelModuleAdapterVehicleGroup;
        int viewModelSubscriptionAdapterPlanTier;
        int viewModelSalesmanAdapterSalesmanIndex;
        boolean companyNameError;
        String firstNameErrorText;
        String emailErrorText;
        boolean emailError;
        boolean firstNameError;
        int orderUnitVisibility;
        String mobileErrorText;
        boolean mobileError;
        int viewModelTimeZoneIndex;

        // 0x1ffff is every source bit from 0x1 to 0x10000; when none is set, every value keeps its
        // default and none of the masked writes below fire.
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            // 0x1fffb is every source bit except 0x4, so an error-status change alone skips the
            // client. Example: flags 0x4 give 0x4 & 0x1fffb = 0, and further down only the error
            // layouts are refreshed.
            if ((dirtyFlags & 0x1fffbL) != 0L) {
                // read viewModel.clientObservable
                LiveData viewModelClientLive;
                if (viewModel != null) {
                    viewModelClientLive = viewModel.getClientLive();
                } else {
                    viewModelClientLive = null;
                }
                // Local id 0 routes this LiveData to onChangeClientObservable; registering again
                // on each pass replaces the earlier observer, so a new view model or LiveData
                // instance is followed and the old one dropped.
                updateLiveDataRegistration(0, viewModelClientLive);

                // read viewModel.clientObservable.value
                Client viewModelClientGetValue;
                if (viewModelClientLive != null) {
                    viewModelClientGetValue = (Client) viewModelClientLive.getValue();
                } else {
                    viewModelClientGetValue = null;
                }
                // The Client itself is observed under local id 6, which sends its property changes
                // to onChangeClient; a null client leaves that id unregistered.
                updateRegistration(6, viewModelClientGetValue);

                // 0x180c1 holds the client-value bit 0x1, whole-client bit 0x40, view-model bit
                // 0x80, property bit 0x8000 and full rebind. With no client the text is built from
                // 0.
                viewModelOrderUnitToString = (dirtyFlags & 0x180c1L) != 0L
                        ? StringHelper.concatInt("", viewModelClientGetValue != null ? viewModelClientGetValue.getOrderUnit() : 0)
                        : null;

                // 0x101e3 is the union of the plan-tier mask 0x101e1 and the vehicle-group mask
                // 0x101c3, so the subscription is read once for either spinner; a null client
                // gives subscription 0.
                if ((dirtyFlags & 0x101e3L) != 0L) {
                    // read viewModel.clientObservable.value.subscription
                    int subscription;
                    if (viewModelClientGetValue != null) {
                        subscription = viewModelClientGetValue.getSubscription();
                    } else {
                        subscription = 0;
                    }
                    // Example: only the subscription adapter changed (0x20), so 0x20 & 0x101e1 is
                    // nonzero and the plan tier is computed, while 0x20 & 0x101c3 = 0 leaves the
                    // vehicle group at 0 and the module spinner untouched.
                    viewModelSubscriptionAdapterPlanTier = (dirtyFlags & 0x101e1L) != 0L ? FleetHelper.getPlanTier(subscription) : 0;
                    if ((dirtyFlags & 0x101c3L) != 0L) {
                        viewModelModuleAdapterVehicleGroup = FleetHelper.getVehicleGroup(subscription);
                    } else {
                        viewModelModuleAdapterVehicleGroup = 0;
                    }
                } else {
                    viewModelSubscriptionAdapterPlanTier = 0;
                    viewModelModuleAdapterVehicleGroup = 0;
                }

                // Each text is read only when its own property bit or a broad bit (0x1, 0x40,
                // 0x80, 0x10000) is set; for example property id 64 sets 0x800, found only in
                // 0x108c1, so just the first name is re-read and rewritten.
                viewModelClientGetValueFirstName = (dirtyFlags & 0x108c1L) != 0L && viewModelClientGetValue != null ? viewModelClientGetValue.getFirstName() : null;
                viewModelClientGetValueMobileNo = (dirtyFlags & 0x120c1L) != 0L && viewModelClientGetValue != null ? viewModelClientGetValue.getMobileNo() : null;
                viewModelClientGetValueEmailID = (dirtyFlags & 0x110c1L) != 0L && viewModelClientGetValue != null ? viewModelClientGetValue.getEmailID() : null;
                viewModelClientGetValueCompanyName = (dirtyFlags & 0x104c1L) != 0L && viewModelClientGetValue != null ? viewModelClientGetValue.getCompanyName() : null;

                // 0x140c1 adds bit 0x4000 from client property id 18. The view model turns the
                // time-zone string into a spinner position; without a view model the position is
                // 0.
                if ((dirtyFlags & 0x140c1L) != 0L) {
                    // read viewModel.clientObservable.value.timeZone
                    String viewModelClientGetValueTimeZone = viewModelClientGetValue != null ? viewModelClientGetValue.getTimeZone() : null;
                    if (viewModel != null) {
                        viewModelTimeZoneIndex = viewModel.findTimeZoneIndex(viewModelClientGetValueTimeZone);
                    } else {
                        viewModelTimeZoneIndex = 0;
                    }
                } else {
                    viewModelTimeZoneIndex = 0;
                }

                // 0x102d9 covers the client bits, the salesman object 0x8, the salesman adapter
                // 0x10 and salesman property bit 0x200. Registering the salesman under local id 3
                // routes its changes to onChangeSalesman; a missing salesman passes a null id to
                // findSalesmanIndex.
                if ((dirtyFlags & 0x102d9L) != 0L) {
                    // read viewModel.clientObservable.value.salesman
                    Salesman viewModelClientGetValueSalesman = viewModelClientGetValue != null ? viewModelClientGetValue.getSalesman() : null;
                    updateRegistration(3, viewModelClientGetValueSalesman);
                    String viewModelClientGetValueSalesmanSalesmanID = viewModelClientGetValueSalesman != null ? viewModelClientGetValueSalesman.getSalesmanID() : null;
                    if (viewModel != null) {
                        viewModelSalesmanAdapterSalesmanIndex = viewModel.findSalesmanIndex(viewModelClientGetValueSalesmanSalesmanID);
                    } else {
                        viewModelSalesmanAdapterSalesmanIndex = 0;
                    }
                } else {
                    viewModelSalesmanAdapterSalesmanIndex = 0;
                }

                // A null client counts as having no id, so the order-unit field shows.
                long clientIdFlags = dirtyFlags & 0x100c1L;
                if (clientIdFlags != 0L) {
                    // read viewModel.clientObservable.value.clientID
                    boolean viewModelClientGetValueClientID = (viewModelClientGetValue != null ? viewModelClientGetValue.getClientID() : null) != null;
                    if (clientIdFlags != 0L) {
                        dirtyFlags |= viewModelClientGetValueClientID ? 0x40000L : 0x20000L;
                    }
                    // an existing client hides the field
                    if (viewModelClientGetValueClientID) {
                        orderUnitVisibility = View.GONE;
                    } else {
                        orderUnitVisibility = View.VISIBLE;
                    }
                } else {
                    // This 0 is never written, because the visibility write below uses the same
                    // 0x100c1 mask.
                    orderUnitVisibility = 0;
                }
            } else {
                orderUnitVisibility = 0;
                viewModelOrderUnitToString = null;
                viewModelModuleAdapterVehicleGroup = 0;
                viewModelSalesmanAdapterSalesmanIndex = 0;
                viewModelSubscriptionAdapterPlanTier = 0;
                viewModelClientGetValueFirstName = null;
                viewModelTimeZoneIndex = 0;
                viewModelClientGetValueMobileNo = null;
                viewModelClientGetValueEmailID = null;
                viewModelClientGetValueCompanyName = null;
            }

            // Shares 0x101c3 with the vehicle group so the module adapter and its selected
            // position always change together.
            if ((dirtyFlags & 0x101c3L) != 0L) {
                // read viewModel.moduleAdapter
                LiveData viewModelModuleAdapterLive = viewModel != null ? viewModel.getModuleAdapter() : null;
                // Local id 1 routes this LiveData to onChangeModuleAdapter, which sets 0x2.
                updateLiveDataRegistration(1, viewModelModuleAdapterLive);
                if (viewModelModuleAdapterLive != null) {
                    viewModelModuleAdapter = (ArrayAdapter) viewModelModuleAdapterLive.getValue();
                } else {
                    viewModelModuleAdapter = null;
                }
            } else {
                viewModelModuleAdapter = null;
            }

            // 0x10084 is the error LiveData bit 0x4, the view-model bit and full rebind.
            long statusFlags = dirtyFlags & 0x10084L;
            if (statusFlags != 0L) {
                // read viewModel.status
                LiveData viewModelErrorLiveData = viewModel != null ? viewModel.getErrorLive() : null;
                // Local id 2 routes this LiveData to onChangeErrorLive.
                updateLiveDataRegistration(2, viewModelErrorLiveData);
                // safeUnbox turns a null status, or a missing LiveData, into 0, which flags no
                // field.
                int errorStatus = ViewDataBinding.safeUnbox(viewModelErrorLiveData != null ? (Integer) viewModelErrorLiveData.getValue() : null);
                // A status of 1 flags the company name, 2 the first name, 3 the email and 4 the mobile. Any other value leaves
                // all four off.
                if (errorStatus == 1) {
                    companyNameError = true;
                } else {
                    companyNameError = false;
                }
                if (errorStatus == 2) {
                    firstNameError = true;
                } else {
                    firstNameError = false;
                }
                if (errorStatus == 3) {
                    emailError = true;
                } else {
                    emailError = false;
                }
                if (errorStatus == 4) {
                    mobileError = true;
                } else {
                    mobileError = false;
                }
                if (statusFlags != 0L) {
                    dirtyFlags |= companyNameError ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x10084L) != 0L) {
                    dirtyFlags |= firstNameError ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x10084L) != 0L) {
                    dirtyFlags |= emailError ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x10084L) != 0L) {
                    dirtyFlags |= mobileError ? 0x100000L : 0x80000L;
                }
                // A flagged field gets the required-field message and the rest an empty string, so
                // a field fixed since the last status loses its message in the same pass.
                companyNameErrorText = companyNameError ? "This field required" : "";
                firstNameErrorText = firstNameError ? "This field required" : "";
                emailErrorText = emailError ? "This field required" : "";
                mobileErrorText = mobileError ? "This field required" : "";
            } else {
                firstNameErrorText = null;
                companyNameErrorText = null;
                mobileErrorText = null;
                emailError = false;
                emailErrorText = null;
                firstNameError = false;
                companyNameError = false;
                mobileError = false;
            }

            // The salesman spinner adapter is read under the salesman mask, so it refreshes
            // together with the salesman index.
            if ((dirtyFlags & 0x102d9L) != 0L) {
                // read viewModel.salesmanAdapter
                LiveData viewModelSalesmanAdapterLive = viewModel != null ? viewModel.getSalesmanAdapter() : null;
                // Local id 4 routes this LiveData to onChangeSalesmanAdapter, which sets 0x10.
                updateLiveDataRegistration(4, viewModelSalesmanAdapterLive);
                if (viewModelSalesmanAdapterLive != null) {
                    viewModelSalesmanAdapter = (ArrayAdapter) viewModelSalesmanAdapterLive.getValue();
                } else {
                    viewModelSalesmanAdapter = null;
                }
            } else {
                viewModelSalesmanAdapter = null;
            }

            if ((dirtyFlags & 0x101e1L) != 0L) {
                // read viewModel.subscriptionAdapter
                LiveData viewModelSubscriptionAdapterLive;
                if (viewModel != null) {
                    viewModelSubscriptionAdapterLive = viewModel.getSubscriptionAdapter();
                } else {
                    viewModelSubscriptionAdapterLive = null;
                }
                // Local id 5 routes this LiveData to onChangeSubscriptionAdapter, which sets 0x20.
                updateLiveDataRegistration(5, viewModelSubscriptionAdapterLive);
                if (viewModelSubscriptionAdapterLive != null) {
                    viewModelSubscriptionAdapter = (ArrayAdapter) viewModelSubscriptionAdapterLive.getValue();
                } else {
                    viewModelSubscriptionAdapter = null;
                }
            } else {
                viewModelSubscriptionAdapter = null;
            }
        } else {
            // No source bit is set, so the defaults here match none of the masked writes below.
            viewModelClientGetValueCompanyName = null;
            viewModelClientGetValueEmailID = null;
            viewModelClientGetValueMobileNo = null;
            companyNameErrorText = null;
            viewModelClientGetValueFirstName = null;
            mobileError = false;
            viewModelModuleAdapter = null;
            viewModelOrderUnitToString = null;
            viewModelSalesmanAdapter = null;
            viewModelSubscriptionAdapter = null;
            firstNameErrorText = null;
            emailErrorText = null;
            mobileErrorText = null;
            orderUnitVisibility = 0;
            firstNameError = false;
            companyNameError = false;
            emailError = false;
            viewModelModuleAdapterVehicleGroup = 0;
            viewModelSalesmanAdapterSalesmanIndex = 0;
            viewModelSubscriptionAdapterPlanTier = 0;
            viewModelTimeZoneIndex = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0L) {
            // Runs only at construction or after invalidateAll; a new view model (0x80) does not
            // re-attach listeners.
            saveButton.setOnClickListener(saveClickListener);
            TextViewBindingAdapter.setTextWatcher(companyNameInput, null, null, null, companyNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameWatcher);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(mobileInput, null, null, null, mobileWatcher);
            TextViewBindingAdapter.setTextWatcher(orderUnitInput, null, null, null, orderUnitWatcher);
            AdapterViewBindingAdapter.setOnItemSelectedListener(moduleSpinner, moduleSelectedListener, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(salesmanSpinner, salesmanSelectedListener, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(subscriptionSpinner, subscriptionSelectedListener, null, null);
            // The time-zone spinner gets no item-selected callback, only the inverse listener as
            // its attribute-changed listener, so a user choice reaches timeZoneWatcher and not the
            // view model's onItemSelected.
            AdapterViewBindingAdapter.setOnItemSelectedListener(timeZoneSpinner, null, null, timeZoneWatcher);
        }
        if ((dirtyFlags & 0x104c1L) != 0L) {
            // Written when bit 0x400 is set by client property id 6, or by any broad client bit.
            TextViewBindingAdapter.setText(companyNameInput, viewModelClientGetValueCompanyName);
        }
        if ((dirtyFlags & 0x108c1L) != 0L) {
            TextViewBindingAdapter.setText(this.firstNameInput, viewModelClientGetValueFirstName);
        }
        if ((dirtyFlags & 0x110c1L) != 0L) {
            TextViewBindingAdapter.setText(emailInput, viewModelClientGetValueEmailID);
        }
        if ((dirtyFlags & 0x120c1L) != 0L) {
            TextViewBindingAdapter.setText(mobileInput, viewModelClientGetValueMobileNo);
        }
        if ((dirtyFlags & 0x10084L) != 0L) {
            // All four layouts are written together, so one status value settles every error at
            // once; e.g. status 3 enables only the email error and clears the other three.
            firstNameLayout.setErrorEnabled(firstNameError);
            firstNameLayout.setError(firstNameErrorText);
            companyNameLayout.setErrorEnabled(companyNameError);
            companyNameLayout.setError(companyNameErrorText);
            emailLayout.setErrorEnabled(emailError);
            emailLayout.setError(emailErrorText);
            mobileLayout.setErrorEnabled(mobileError);
            mobileLayout.setError(mobileErrorText);
        }
        if ((dirtyFlags & 0x100c1L) != 0L) {
            // GONE for a client with an id, VISIBLE otherwise.
            orderUnitLayout.setVisibility(orderUnitVisibility);
        }
        if ((dirtyFlags & 0x180c1L) != 0L) {
            // Bit 0x8000 from client property id 34 drives this text.
            TextViewBindingAdapter.setText(orderUnitInput, viewModelOrderUnitToString);
        }
        if ((dirtyFlags & 0x101c3L) != 0L) {
            // setSelection receives both the position and the adapter so both update in one call;
            // the module position is the vehicle group derived from the subscription.
            AdapterViewBindingAdapter.setSelection(moduleSpinner, viewModelModuleAdapterVehicleGroup, viewModelModuleAdapter);
        }
        if ((dirtyFlags & 0x102d9L) != 0L) {
            // The salesman position comes from findSalesmanIndex on the client's salesman id.
            AdapterViewBindingAdapter.setSelection(salesmanSpinner, viewModelSalesmanAdapterSalesmanIndex, viewModelSalesmanAdapter);
        }
        if ((dirtyFlags & 0x101e1L) != 0L) {
            // The subscription position is the plan tier derived from the client's subscription.
            AdapterViewBindingAdapter.setSelection(subscriptionSpinner, viewModelSubscriptionAdapterPlanTier, viewModelSubscriptionAdapter);
        }
        if ((dirtyFlags & 0x140c1L) != 0L) {
            AdapterView spinner = timeZoneSpinner;
            // only move the selection when it differs
            if (spinner.getSelectedItemPosition() != viewModelTimeZoneIndex) {
                spinner.setSelection(viewModelTimeZoneIndex);
            }
        }
    }

    /**
     * Static accessor for the order-unit input kept in this class.
     */
    public static TextInputEditText getOrderUnitInput(ClientEditBinding binding) {
        return binding.orderUnitInput;
    }

    /**
     * Delegates to ViewDataBinding.parse, which returns the parsed integer or fallback when the
     * string does not parse; e.g. "12" gives 12, while "abc" or null gives fallback.
     */
    public static int parseOrDefault(String value, int fallback) {
        return ViewDataBinding.parse(value, fallback);
    }

    private ClientEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one for each observed id 0 to 6 in onFieldChange. The superclass
        // receives three buttons, four text inputs, five layouts and four spinners in its own
        // parameter order.
        super(bindingComponent, root, 7
            , (Button) bindings[17], (Button) bindings[16], (Button) bindings[15], (TextInputEditText) bindings[2], (TextInputEditText) bindings[4], (TextInputEditText) bindings[6], (TextInputEditText) bindings[8], (TextInputLayout) bindings[3], (TextInputLayout) bindings[1], (TextInputLayout) bindings[5], (TextInputLayout) bindings[7], (TextInputLayout) bindings[13], (SearchableSpinner) bindings[10], (SearchableSpinner) bindings[12], (SearchableSpinner) bindings[11], (SearchableSpinner) bindings[9]
            );
        this.saveButton.setTag(null);
        this.companyNameInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.mobileInput.setTag(null);
        this.firstNameLayout.setTag(null);
        this.companyNameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.mobileLayout.setTag(null);
        this.orderUnitLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderUnitInput = (TextInputEditText) bindings[14];
        this.orderUnitInput.setTag(null);
        this.moduleSpinner.setTag(null);
        this.salesmanSpinner.setTag(null);
        this.subscriptionSpinner.setTag(null);
        this.timeZoneSpinner.setTag(null);
        // Lets this binding be looked up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.moduleSelectedListener = new ItemSelectForwarder(this, 1);
        this.subscriptionSelectedListener = new ItemSelectForwarder(this, 2);
        this.salesmanSelectedListener = new ItemSelectForwarder(this, 3);
        this.saveClickListener = new ClickForwarder(this, 4);
        // invalidateAll() runs last so the full-rebind flag is set only after every view and listener field
        // has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits; 0x10000 is in every mask, so it alone
                // drives every read, registration and write.
                dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains set.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ClientFormViewModel viewModel) {
        // Bit 0x80 is in every value mask, so a new view model re-reads every value and
        // re-registers every observer, but unlike 0x10000 it does not re-attach the listeners.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setListener(View.OnClickListener listener) {
        // Only stores the listener: no dirty bit is set and no rebind is requested.
        this.mListener = listener;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the view-model and listener ids only; a value of the wrong type fails
        // its cast.
        if (BR.viewModel == variableId) {
            setViewModel((ClientFormViewModel) variable);
        } else if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations in executeBindings: LiveData under 0, 1, 2, 4 and 5,
        // the Salesman under 3 and the Client under 6. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeClientObservable((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeModuleAdapter((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeErrorLive((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeSalesman((Salesman) object, fieldId);
            case 4 :
                return onChangeSalesmanAdapter((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeSubscriptionAdapter((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeClient((Client) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a change of the LiveData value; id 26 sets 0x100, which only the plan-tier and
     * vehicle-group masks read, so it moves just the subscription and module spinners.
     */
    public final boolean onChangeClientObservable(MutableLiveData<Client> clientObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Among the view masks, 0x2 appears only in the module masks 0x101c3 and 0x101e3, so it
     * refreshes just the module spinner.
     */
    public final boolean onChangeModuleAdapter(MutableLiveData<ArrayAdapter> moduleAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Among the view masks, 0x4 appears only in 0x10084, so a status change touches the error
     * layouts and nothing else.
     */
    public final boolean onChangeErrorLive(MutableLiveData<Integer> errorLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0, the salesman as a whole, sets 0x8 and id 24 sets 0x200; both fall only under the
     * salesman mask 0x102d9.
     */
    public final boolean onChangeSalesman(Salesman salesman, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 is read only under 0x102d9, the salesman mask.
     */
    public final boolean onChangeSalesmanAdapter(MutableLiveData<ArrayAdapter> salesmanAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 is read under 0x101e1 and 0x101e3, the subscription masks.
     */
    public final boolean onChangeSubscriptionAdapter(MutableLiveData<ArrayAdapter> subscriptionAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each client property id sets one bit, and executeBindings() pairs that bit with one view. Id 26 shares
     * 0x100 with the client LiveData.
     */
    public final boolean onChangeClient(Client client, int fieldId) {
        // Trace: id 6 sets 0x400 for company name, 64 sets 0x800 for first name, 91 sets 0x1000
        // for email, 93 sets 0x2000 for mobile, 18 sets 0x4000 for time zone, and 34 sets 0x8000
        // for order unit. fieldId 0 sets 0x40, found in every client-derived mask. Any other id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked. Nothing happens without a view model or its client LiveData,
        // and a LiveData holding null passes null to saveClient.
        ClientFormViewModel viewModel = this.viewModel;
        if ((viewModel) != (null)) {
                // read viewModel.clientObservable
                LiveData viewModelClientObservable = viewModel.getClientLive();
            if ((viewModelClientObservable) != (null)) {
                    // read viewModel.clientObservable.value
                    Client viewModelClientObservableValue = (Client) viewModelClientObservable.getValue();
                // call viewModel.saveClient(viewModel.clientObservable.value)
                viewModel.saveClient(viewModelClientObservableValue);
            }
        }
    }
    @Override
    public final void onItemSelected(int sourceId , android.widget.AdapterView adapterView, android.view.View view, int position, long id) {
            // All three cases call the same view-model method with the adapter view and position,
            // so the view model tells the module, subscription and salesman spinners apart by
            // adapterView; an unknown source id or a null view model does nothing.
            switch(sourceId) {
                case 1: {
                    ClientFormViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    ClientFormViewModel viewModel_1 = null;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel_1 = viewModel;

                        viewModel_1.onItemSelected(adapterView, position);
                    }
                    break;
                }
                case 2: {
                    ClientFormViewModel viewModel_2 = this.viewModel;
                    // viewModel != null
                    boolean viewModel2JavaLangObjectNull = false;
                    ClientFormViewModel viewModel2 = null;



                    viewModel2JavaLangObjectNull = (viewModel_2) != (null);
                    if (viewModel2JavaLangObjectNull) {



                        viewModel2 = viewModel_2;

                        viewModel2.onItemSelected(adapterView, position);
                    }
                    break;
                }
                case 3: {
                    ClientFormViewModel viewModel_3 = this.viewModel;
                    // viewModel != null
                    boolean viewModel3JavaLangObjectNull = false;
                    ClientFormViewModel viewModel3 = null;



                    viewModel3JavaLangObjectNull = (viewModel_3) != (null);
                    if (viewModel3JavaLangObjectNull) {



                        viewModel3 = viewModel_3;

                        viewModel3.onItemSelected(adapterView, position);
                    }
                    break;
                }
        }
    }
}
