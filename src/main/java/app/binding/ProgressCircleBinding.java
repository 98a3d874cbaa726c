/*
 * Binds a progress card. The CommonFields value and text are written to two text views, and clicks
 * on the card are forwarded through ClickForwarder to an ItemClickListener. The index, fields and
 * handler setters each mark a bit and request a rebind, but only fields and a full invalidation
 * change what executeBindings writes. The click listener is attached once, on the full
 * invalidation started by the constructor. On each click, onClick reads the current handler,
 * fields and index, so later setter calls take effect without reattaching the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.grabner.circleprogress.CircleProgressView;

import app.callbacks.ItemClickListener;
import app.ui.listeners.ClickForwarder;
import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

public class ProgressCircleBinding extends ProgressCircleBindingBase implements ClickForwarder.ClickHandler {

    
    /**
     * Bits: 0x1 index, 0x2 handler, 0x4 fields, 0x8 full refresh. Only 0x4 and 0x8 appear in the
     * masks of executeBindings.
     */
    public long dirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to slots 3 to 7 for mapBindings. Slots 0 to 2 are the views located by
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.circleView, 3);
        sViewsWithIds.put(R.id.ivStatus, 4);
        sViewsWithIds.put(R.id.tvProgressValue, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.progress_horizontal, 7);
    }

    public final View.OnClickListener clickListener;

    public ProgressCircleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProgressCircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed objects (localFieldCount 0), so onFieldChange always returns false. Slot 2
        // goes to tvProgressLabel and slot 1 goes to tvValue.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (CircleProgressView) bindings[3]
                , (ImageView) bindings[4]
                , (ProgressBar) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (View) bindings[6]
        );
        // Only the three tag-mapped views (slots 0 to 2) have their binding tags cleared.
        this.cardView.setTag(null);
        this.tvProgressLabel.setTag(null);
        this.tvValue.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is passed back to onClick on each click.
        this.clickListener = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized(this) {
                // Bit 0x1 matches no mask in executeBindings. The new index only changes what the
                // next click passes to the handler.
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View clickedView) {
        // Values are read at click time, so a click uses the most recent setter values even if no
        // rebind has run yet.
        final int index = this.index;
        final ItemClickListener handler = this.handler;
        final CommonFields fields = this.fields;

        // With no handler set, a click does nothing.
        if (handler != null) {
            handler.onItemClick(this.cardView, fields, index);
        }
    }
    @Override
    public void setFields(CommonFields fields) {
        this.fields = fields;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xc, so the next rebind rewrites both texts.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fields);
        super.requestRebind();
    }
    @Override
    public void setHandler(ItemClickListener handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x2 is in no mask, so only the next click sees the new handler.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.index == variableId) {
            setIndex((Integer) variable);
        } else if (BR.fields == variableId) {
            setFields((CommonFields) variable);
        } else if (BR.handler == variableId) {
            setHandler((ItemClickListener) variable);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int fieldsValue = 0;
        String fieldsText = null;
        String fieldsValueString = null;
        int index = this.index;
        ItemClickListener handler = this.handler;
        CommonFields fields = this.fields;

        if ((dirtyFlags & 0xcL) != 0) {



                // With no fields, the value stays 0 and the text stays null, so the label shows
                // "0" and tvValue is given null.
                if (fields != null) {
                    // read fields.value
                    fieldsValue = fields.getValue();
                    // read fields.text
                    fieldsText = fields.getText();
                }


                    // read String.valueOf(fields.value)
                    fieldsValueString = String.valueOf(fieldsValue);
        }
        // Set only on a full refresh (0x8). Because onClick reads state at click time, the
        // listener never needs reattaching when index, handler or fields change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // For example, a value of 42 puts "42" in tvProgressLabel, and the fields text goes
            // unchanged into tvValue.
            TextViewBindingAdapter.setText(this.tvProgressLabel, fieldsValueString);
            TextViewBindingAdapter.setText(this.tvValue, fieldsText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. 0x8 falls in both masks, so it alone refreshes both
                // texts and attaches the click listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
