/*
 * Saves the fetched user role through FleetHelper and then applies the role menu on the activity.
 * Both outcomes refresh the menu: a null role or an error saves a default Role in its place.
 */
package app.dashboard.ui;

import com.oblavia.fleetrootpartner.api.model.Role;
import com.oblavia.fleetrootpartner.dashboard.DashboardActivity;

import fleet.util.FleetHelper;

import io.reactivex.observers.DisposableSingleObserver;

public class RoleObserver extends DisposableSingleObserver<Role> {

    public final DashboardActivity activity;

    public RoleObserver(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Role userRole) {
        if (userRole == null) userRole = new Role();
        FleetHelper.saveUserRole(userRole, activity);
        DashboardActivity.applyRoleMenu(activity);
    }

    @Override
    public void onError(Throwable e) {
        // A default Role stands in on failure, so the menu is still built from a stored role.
        FleetHelper.saveUserRole(new Role(), activity);
        DashboardActivity.applyRoleMenu(activity);
    }
}
