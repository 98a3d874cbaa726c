package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import a.a.a.a.c_2;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.ColumnFields;

/**
 * Binds a label string to one list row that has a checkbox.
 */
public class DataSetItemBinding extends CheckableItemBinding {
    public static final ViewDataBinding.b_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout rootLayout;
    public final TextView nameText;

    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public DataSetItemBinding(b.j.e_2 bindingComponent, View root) {
        // 3 slots: 0 is the root RelativeLayout, 1 is the name text, and 2 is the checkbox found
        // through cbDataSet.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DataSetItemBinding(b.j.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CheckBox) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        root.setTag(b.j.b.a_2.dataBinding, this);
        h();
    }

    @Override
    public boolean a(int index, Object value, int level) {
        if (index != 0) {
            return false;
        }
        return onChangeFields((ColumnFields) value, level);
    }

    /**
     * Only property 0 marks bit 1. Any other property is reported as unhandled.
     */
    public final boolean onChangeFields(ColumnFields fields, int flag) {
        if (flag != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void d() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String currentObject = this.label;
        // 20 is 16 (full rebind from h) plus 4 (setLabel). A new label or a full rebind rewrites
        // nameText.
        if ((localDirtyFlags & 20L) != 0L) {
            c_2.a(this.nameText, currentObject);
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void h() {
        synchronized (this) {
            // 16 is included in the mask 20 in d(), so this forces nameText to be written.
            this.mDirtyFlags = 16L;
        }
        i();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            // Bit 4 is the label bit that d() checks.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(35);
        super.i();
    }

    @Override
    public void setPosition(int position) {
        // do nothing
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbDataSet, 2);
    }
}
