package common.ui.binding.adapters;

import android.graphics.drawable.Drawable;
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

    public static String getTextValue(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void setTextValue(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static int getSpinnerSelectedValue(AdapterView view) {
        return view.getSelectedItemPosition();
    }

    public static void setSpinnerSelectedValue(AdapterView view, int position, Adapter adapter) {
        AdapterViewBindingAdapter.setSelection(view, position, adapter);
    }

    public static void bindSpinnerSelection(AdapterView view, AdapterViewBindingAdapter.OnItemSelected selected,
                                            AdapterViewBindingAdapter.OnNothingSelected nothingSelected,
                                            InverseBindingListener attrChanged) {
        AdapterViewBindingAdapter.setOnItemSelectedListener(view, selected, nothingSelected, attrChanged);
    }

    public static void bindTextChange(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
                                      TextViewBindingAdapter.OnTextChanged on,
                                      TextViewBindingAdapter.AfterTextChanged after,
                                      InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }

    public static void setTextDrawable(TextView view, Drawable drawable) {
        TextViewBindingAdapter.setDrawableEnd(view, drawable);
    }
}
