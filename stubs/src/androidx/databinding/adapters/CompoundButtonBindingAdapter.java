/*
 * Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters,
 * not served here): sets a CompoundButton's checked state and forwards its changes.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {

    private CompoundButtonBindingAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
                                    final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // As for text, the two-way write comes before the listener.
            attrChange.onChange();
            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });
    }
}
