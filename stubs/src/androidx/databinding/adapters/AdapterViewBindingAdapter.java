/*
 * Stand-in for androidx.databinding.adapters.AdapterViewBindingAdapter (databinding-adapters, not
 * served here): sets an AdapterView's adapter and selection, and forwards item selection.
 */
package androidx.databinding.adapters;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.databinding.InverseBindingListener;

public class AdapterViewBindingAdapter {

    private AdapterViewBindingAdapter() {
    }

    /** Sets the adapter when it is a new one, then the selected position. */
    @SuppressWarnings("unchecked")
    public static void setSelection(AdapterView view, int position, Adapter adapter) {
        if (adapter != view.getAdapter()) {
            view.setAdapter(adapter);
            view.setSelection(position);
        } else if (view.getSelectedItemPosition() != position) {
            view.setSelection(position);
        }
    }

    public static void setOnItemSelectedListener(AdapterView view, final OnItemSelected selected,
                                                 final OnNothingSelected nothingSelected,
                                                 final InverseBindingListener attrChanged) {
        if (selected == null && nothingSelected == null && attrChanged == null) {
            view.setOnItemSelectedListener(null);
            return;
        }
        // Unlike databinding-adapters, where both callbacks run the item listener before
        // attrChanged.onChange(), this stub calls attrChanged first, so the listener already sees
        // the updated model.
        view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // As for text, the two-way write comes before the listener.
                if (attrChanged != null) {
                    attrChanged.onChange();
                }
                if (selected != null) {
                    selected.onItemSelected(parent, v, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (attrChanged != null) {
                    attrChanged.onChange();
                }
                if (nothingSelected != null) {
                    nothingSelected.onNothingSelected(parent);
                }
            }
        });
    }

    public interface OnItemSelected {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnNothingSelected {
        void onNothingSelected(AdapterView<?> parent);
    }
}
