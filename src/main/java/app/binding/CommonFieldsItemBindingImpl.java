/*
 * Shows a CommonFields entry in a card: the entry's text goes into one TextView, its numeric value
 * as a string into tvValue, and card clicks reach the ItemClickListener with the entry and
 * position. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under a lock and touches only the views whose
 * bits are set. The constructor maps the views, builds the click forwarder and invalidates
 * everything, so the first pass installs the listener and both texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

public class CommonFieldsItemBindingImpl extends CommonFieldsItemBinding implements app.ui.listeners.ClickForwarder.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivType is located by id, at slot 3 of the four-slot array; the constructor casts
        // slots 0 to 2 to the card and the two texts.
        sViewsWithIds.put(R.id.ivType, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.view.View.OnClickListener mCallback4;

    public CommonFieldsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonFieldsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered (count 0), so onFieldChange has nothing to do and
        // views change only through the setters.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvValue.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback4 = new app.ui.listeners.ClickForwarder(this, 1);

        // invalidateAll must come after mCallback4 is built, because the first executeBindings
        // attaches that listener to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone installs the click listener and is also part of the 0x14 text mask,
                // so a full invalidation refreshes both texts as well.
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
    public void setClickHandler(@Nullable app.callbacks.ItemClickListener clickHandler) {

        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Neither this bit (0x8) nor the position bit (0x1) is in any mask of executeBindings,
            // so changing them redraws nothing; onClick reads both fields when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setCommonFields(@Nullable CommonFields commonFields) {
        this.mCommonFields = commonFields;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.commonFields);
        super.requestRebind();
    }
    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.clickHandler == variableId) {
            setClickHandler((app.callbacks.ItemClickListener) variable);
        } else if (BR.commonFields == variableId) {
            setCommonFields((CommonFields) variable);
        } else if (BR.position == variableId) {
            // The value must be a non-null Integer, since it is unboxed here.
            setPosition((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under one lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        int commonFieldsValue = 0;
        java.lang.String stringValueOfCommonFieldsValue = null;
        app.callbacks.ItemClickListener clickHandler = mClickHandler;
        CommonFields commonFields = mCommonFields;
        int position = mPosition;
        java.lang.String commonFieldsText = null;

        if ((dirtyFlags & 0x10L) != 0) {
            this.cardView.setOnClickListener(mCallback4);
        }

        if ((dirtyFlags & 0x14L) != 0) {


                // With a null entry the text stays null and the value stays 0, so tvValue shows
                // "0"; an entry whose value is 42 shows "42".
                if (commonFields != null) {
                    // read CommonFields.text
                    commonFieldsText = commonFields.getText();
                    // read CommonFields.value
                    commonFieldsValue = commonFields.getValue();
                }

                    // read String.valueOf(CommonFields.value)
                    stringValueOfCommonFieldsValue = java.lang.String.valueOf(commonFieldsValue);

        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, commonFieldsText);
            TextViewBindingAdapter.setText(this.tvValue, stringValueOfCommonFieldsValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // clickHandler
        app.callbacks.ItemClickListener clickHandler = mClickHandler;
        // commonFields
        CommonFields commonFields = mCommonFields;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            // The listener gets cardView rather than the clicked view argument, plus the entry and
            // position read at click time; a null handler makes the click do nothing.
            clickHandler.onItemClick(cardView, commonFields, position);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 2 (0x4L): commonFields
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
