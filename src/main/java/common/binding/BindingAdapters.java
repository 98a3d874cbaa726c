package common.binding;

import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The binding adapters under the names the bindings use.
 */
public class BindingAdapters {

    public static String getText(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void setText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setSpinnerListener(AdapterView view, AdapterViewBindingAdapter.OnItemSelected selected,
                                          AdapterViewBindingAdapter.OnNothingSelected nothingSelected,
                                          InverseBindingListener attrChanged) {
        AdapterViewBindingAdapter.setOnItemSelectedListener(view, selected, nothingSelected, attrChanged);
    }

    public static void setSelectedItemPosition(AdapterView view, int position, Adapter adapter) {
        AdapterViewBindingAdapter.setSelection(view, position, adapter);
    }
}
