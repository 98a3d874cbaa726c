/*
 * Writes each vehicle-status count into the title of the matching bottom navigation item.
 */
package app.assets.vehicle;

import androidx.lifecycle.Observer;

public class MenuCountObserver implements Observer<int[]> {
    public final AssetsVehicleFragment fragment;

    public MenuCountObserver(AssetsVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(int[] counts) {
        // Only an array of exactly five counts is applied, each to the menu item at the same
        // index; null or any other length leaves the titles unchanged.
        if (counts != null && counts.length == 5) {
            for (int i = 0; i < counts.length; i++) {
                AssetsVehicleFragment.getBinding(fragment).bottomNav.getMenu().getItem(i).setTitle(String.valueOf(counts[i]));
            }
        }
    }
}
