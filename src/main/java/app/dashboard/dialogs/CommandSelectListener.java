/*
 * Stores the spinner position the user picks in the owning SendCommandDialog's selectedIndex.
 * Clearing the selection leaves the last stored index unchanged.
 */
package app.dashboard.dialogs;

import android.view.View;
import android.widget.AdapterView;

public class CommandSelectListener implements AdapterView.OnItemSelectedListener {

    public final SendCommandDialog owner;

    public CommandSelectListener(SendCommandDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.selectedIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
