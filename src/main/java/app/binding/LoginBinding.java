/*
 * Binds the login screen to a LoginViewModel: the username and password fields show and write back
 * the view model's User, every keystroke triggers form validation, and the login button follows
 * the formValid LiveData and posts the user when clicked. Change callbacks set bits in dirtyFlags,
 * requestRebind schedules a pass, and executeBindings clears the bits and refreshes only the views
 * whose masks they touch. With no view model set, the fields get null text and the button stays
 * disabled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.User;

import app.welbetec.LoginViewModel;
import app.ui.listeners.ClickForwarder;
import app.ui.listeners.ForwardingListener;

public class LoginBinding extends FormBinding implements ClickForwarder.ClickHandler, ForwardingListener.ForwardingHandler {

    /**
     * No included layouts, so mapBindings resolves only views of this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry ids but no expressions; filled in the static block and read by mapBindings
     * in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final RelativeLayout rootLayout;
    public final EditText usernameInput;
    public final TextInputEditText passwordInput;
    public final Button loginButton;
    /**
     * Inverse listeners that copy field text back into the User; attached in executeBindings only
     * on passes carrying 0x40.
     */
    public InverseBindingListener usernameWatcher = new UserNameWatcher(this);
    public InverseBindingListener passwordWatcher = new PasswordWatcher(this);
    // Listeners
    public final View.OnClickListener loginClickListener;
    public final TextViewBindingAdapter.OnTextChanged usernameChangeListener;
    public final TextViewBindingAdapter.OnTextChanged passwordChangeListener;
    // dirty flag
    public long dirtyFlags = -1L;

    static {
        // Slots 4 and 5 are the ones the private constructor casts and hands to the superclass.
        sViewsWithIds.put(R.id.layoutPassword, 4);
        sViewsWithIds.put(R.id.cbRememberMe, 5);
    }

    public LoginBinding(DataBindingComponent bindingComponent,
                        View root) {
        // mapBindings fills a six-slot array: slots 0 to 3 are the tagged views cast below, 4 and
        // 5 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the field ids 0 to 2 handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 3
                , (CheckBox) bindings[5], (TextInputLayout) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears each view's tag once the view has its slot in this binding.
        this.rootLayout.setTag(null);
        this.usernameInput = (EditText) bindings[1];
        this.usernameInput.setTag(null);
        this.passwordInput = (TextInputEditText) bindings[2];
        this.passwordInput.setTag(null);
        this.loginButton = (Button) bindings[3];
        this.loginButton.setTag(null);

        // Tagging the root with this binding lets the data-binding library find it again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Listeners
        this.loginClickListener = new ClickForwarder(this, 3);
        // Source ids 1 and 2 match the cases in onTextChanged.
        this.usernameChangeListener = new ForwardingListener(this, 1);
        this.passwordChangeListener = new ForwardingListener(this, 2);

        // The first pass therefore binds every view and attaches the listeners and watchers.
        invalidateAll();
    }


    /**
     * Static accessors used by watcher classes; PasswordWatcher reads passwordInput through
     * getPasswordInput.
     */
    public static EditText getUsernameInput(LoginBinding binding) {
        return binding.usernameInput;
    }

    public static TextInputEditText getPasswordInput(LoginBinding binding) {
        return binding.passwordInput;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains; executeBindings resets it to 0.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void onClick(int clickIndex, View view) {
        // The click index and view are not consulted; without a view model the click is ignored.
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.postUser(viewModel.user);
        }
    }

    @Override
    public final void onTextChanged(int sourceId, CharSequence s, int start, int before, int count) {
        LoginViewModel viewModel;
        // Both fields run the same validateForm with the changed text; any other source id does
        // nothing.
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.validateForm(s, start, before, count);
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.validateForm(s, start, before, count);
                }
                break;
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are copied and cleared under the lock, so bits set during this pass stay for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String userUserName = null;
        String userPassword = null;
        LoginViewModel viewModel = this.viewModel;
        boolean viewModelFormValid = false;
        User viewModelUser = null;

        if ((dirtyFlags & 0x7eL) != 0) {

            // 0x4a is formValid (0x2), a new view model (0x8) or a full rebind (0x40).
            if ((dirtyFlags & 0x4aL) != 0) {
                // read viewModel.formValid()
                LiveData<Boolean> viewModelFormValidLiveData = null;
                if (viewModel != null) {
                    viewModelFormValidLiveData = viewModel.getFormValid();
                }
                // Ids 1 and 2 here must agree with the casts in onFieldChange(int, Object, int): 1 is handled
                // as MutableLiveData<Boolean>, 2 as User.
                updateLiveDataRegistration(1, viewModelFormValidLiveData);


                // safeUnbox maps a null LiveData or null value to false, so the button is disabled
                // until formValid holds true.
                viewModelFormValid = ViewDataBinding.safeUnbox(viewModelFormValidLiveData != null ? viewModelFormValidLiveData.getValue() : null);
            }
            // 0x7c covers User replaced, view model, the two User fields and full rebind.
            if ((dirtyFlags & 0x7cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.user;
                }
                // Re-registering slot 2 with the current user, null included, moves observation
                // off any previous User.
                updateRegistration(2, viewModelUser);


                // Trace: onChangeUser(user, 8) sets 0x20, which passes 0x7c, misses 0x5c and hits
                // 0x6c, so only the password text is rewritten.
                if ((dirtyFlags & 0x5cL) != 0) {

                    if (viewModelUser != null) {
                        // read viewModel.user.userName
                        userUserName = viewModelUser.getUserName();
                    }
                }
                if ((dirtyFlags & 0x6cL) != 0) {

                    if (viewModelUser != null) {
                        // read viewModel.user.password
                        userPassword = viewModelUser.getPassword();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x5cL) != 0) {

            // The adapter skips writes when the text is unchanged, so values echoed back by the
            // watchers do not reset the cursor.
            TextViewBindingAdapter.setText(this.usernameInput, userUserName);
        }
        // Listeners and watchers are attached only on passes carrying 0x40, which invalidateAll() sets, not on
        // every change.
        if ((dirtyFlags & 0x40L) != 0) {

            // The on-change slot forwards keystrokes to validateForm and the last slot writes text
            // back into the User.
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, this.usernameChangeListener, null, this.usernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, this.passwordChangeListener, null, this.passwordWatcher);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, userPassword);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Enabled and clickable both follow formValid; the same click listener is set again on
            // each such pass.
            this.loginButton.setEnabled(viewModelFormValid);
            this.loginButton.setOnClickListener(this.loginClickListener);
            this.loginButton.setClickable(viewModelFormValid);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops other pending bits, but 0x40 lies in every mask, so the pass
            // covers them.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for unknown ids means no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeUserName((User) object, fieldId);
            case 1:
                return onChangeFormValid((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts; setting 0x2 refreshes just the button through 0x4a.
     */
    public final boolean onChangeFormValid(MutableLiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeUserName(User user, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * From the masks in executeBindings(): fieldId 94 feeds only the username (0x10 in 0x5c), and fieldId 8 only the
     * password (0x20 in 0x6c). Any other fieldId returns false.
     */
    public final boolean onChangeUser(User user, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        // Whole-object change: 0x4 lies in both 0x5c and 0x6c, so both fields are
                        // refreshed.
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
            case 94:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
            case 8:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        // Assigned before the flag is set, so the scheduled pass reads the new model; 0x8 is in
        // every mask.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

}
