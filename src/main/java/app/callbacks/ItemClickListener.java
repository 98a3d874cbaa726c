/*
 * Contract for list-row callbacks: one method reports a click with the row's item and position,
 * the other reports a selected item of type T.
 */
package app.callbacks;

import android.view.View;

import com.oblavia.fleetrootpartner.api.model.CommonFields;

public interface ItemClickListener<T> {

    void onItemClick(View view, CommonFields item, int position);

    void onItemSelected(View view, T item);
}
