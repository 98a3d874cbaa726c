/*
 * A drawer-based main screen that shows DashboardFragment, UtilityFragment or DeviceTestFragment
 * in R.id.container. It opens CommonActivity with a "Fragment" extra for the client, order and
 * vehicle sections, and signs the user out for any other drawer item. On each resume with a saved
 * user it requests the user's role for RoleObserver. The static applyRoleMenu hides drawer items
 * for features the role lacks, and rebuilding the options menu hides the device-test option the
 * same way. showFragment keeps at most one fragment per class, tagged and back-stacked by class
 * name, and onFragmentDetached keeps the drawer's checked item matched to the fragment brought
 * forward.
 */
package com.oblavia.fleetrootpartner.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.oblavia.fleetrootpartner.CommonActivity;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Role;
import com.oblavia.fleetrootpartner.api.model.Role.Features;
import com.oblavia.fleetrootpartner.api.model.User;
import com.oblavia.fleetrootpartner.helper.PartnerBaseActivity;
import com.oblavia.fleetrootpartner.login.LoginActivity;

import app.devicetest.DeviceTestFragment;
import app.dashboard.ui.DashboardFragment;
import app.dashboard.ui.RoleObserver;
import app.dashboard.ui.UtilityFragment;
import app.network.ApiClient;
import app.remote.ApiService;

import fleet.json.JsonConverter;
import fleet.util.FleetHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DashboardActivity extends PartnerBaseActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public ApiService apiService;
    public CompositeDisposable disposables = new CompositeDisposable();
    public NavigationView navigationView;
    public TextView userNameView;
    public Toolbar toolbar;
    public User user;
    public Role role;

    @Override
    public void onBackPressed() {
        // The count is read before super.onBackPressed pops an entry, so it reflects the stack as
        // it was before the pop.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        Log.d("MainActivity", "Backstack entry count = " + backStackCount);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment) {
            finish();
        } else {
            super.onBackPressed();
            // After a pop, the fragment now on top is passed on so the drawer's checked item
            // follows it; with no entries there was nothing to pop.
            if (backStackCount >= 1) {
                onFragmentDetached(getSupportFragmentManager().findFragmentById(R.id.container));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        user = FleetHelper.getSavedUser(this);
        apiService = ApiClient.createServiceWithContext(ApiService.class, this);
        TextView tvVersionNo = navigationView.findViewById(R.id.tvVersionName);
        tvVersionNo.setText("Version:" + " 1.7");
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(drawerToggle);
        // Called after the listener is attached so the toolbar icon matches the drawer's current
        // open or closed state.
        drawerToggle.syncState();
        navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
        navigationView.setNavigationItemSelectedListener(this);
        userNameView = navigationView.getHeaderView(0).findViewById(R.id.tvUserName);
        // No saved user leaves the header name empty instead of failing.
        userNameView.setText(user != null ? user.getUserName() : "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen adds another role request to
        // disposables. The key is a Role holding the partner and role IDs, serialised with
        // JsonConverter.
        if (user != null) {
            String roleID = user.getRoleId();
            String partnerID = user.getPartnerID();
            Role role = new Role();
            role.setAdminOrPartnerID(partnerID);
            role.setRoleId(roleID);
            String key = new JsonConverter().toJson(role);
            disposables.add(apiService.getRole(key)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new RoleObserver(this)));
        }
    }

    public static void applyRoleMenu(DashboardActivity dashboardActivity) {
        dashboardActivity.role = FleetHelper.getUserRole(dashboardActivity.navigationView);
        // The menu may have been built before the role came: it is built again for the role.
        dashboardActivity.invalidateOptionsMenu();
        // With no role or no feature list, nothing is hidden and the dashboard is shown. Items
        // hidden here are never made visible again in this code. For example, features holding
        // only Client and Order hide nav_home and nav_vehicle.
        if (dashboardActivity.role != null && dashboardActivity.role.getFeatures() != null) {
            if (!dashboardActivity.role.getFeatures().contains(Features.Dashboard.getValue()))
                dashboardActivity.navigationView.getMenu().findItem(R.id.nav_home).setVisible(false);
            if (!dashboardActivity.role.getFeatures().contains(Features.Client.getValue()))
                dashboardActivity.navigationView.getMenu().findItem(R.id.nav_client).setVisible(false);
            if (!dashboardActivity.role.getFeatures().contains(Features.Vehicle.getValue()))
                dashboardActivity.navigationView.getMenu().findItem(R.id.nav_vehicle).setVisible(false);
            if (!dashboardActivity.role.getFeatures().contains(Features.Order.getValue()))
                dashboardActivity.navigationView.getMenu().findItem(R.id.nav_order).setVisible(false);
            // Without the Dashboard feature this returns before showing DashboardFragment, so this
            // call puts nothing in the container.
            if (!dashboardActivity.role.getFeatures().contains(Features.Dashboard.getValue())) {
                return;
            }
        }
        // If a DashboardFragment is already present, showFragment brings that instance forward and
        // discards this new one.
        dashboardActivity.showFragment(new DashboardFragment());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            showFragment(new DashboardFragment());
        } else if (id == R.id.nav_client) {
            // The extra selects the section CommonActivity shows: 1 for clients, 5 for orders and
            // 0 for vehicles.
            startActivity(new Intent(DashboardActivity.this,
                            CommonActivity.class)
                    .putExtra("Fragment", 1));
        } else if (id == R.id.nav_order) {
            startActivity(new Intent(DashboardActivity.this,
                            CommonActivity.class)
                    .putExtra("Fragment", 5));
        } else if (id == R.id.nav_vehicle) {
            startActivity(new Intent(DashboardActivity.this,
                            CommonActivity.class)
                    .putExtra("Fragment", 0));
        } else if (id == R.id.nav_utility) {
            addFragment(new UtilityFragment(), "Utility");
        } else {
            // Any item id not matched above signs out: it clears the saved user and access token,
            // opens the login screen and finishes this activity.
            FleetHelper.saveUserInfo(null, DashboardActivity.this);
            FleetHelper.saveAccessToken(this, null);
            startActivity(new Intent(DashboardActivity.this, LoginActivity.class));
            finish();
        }

        // The drawer closes and true is returned for every item, so the tapped item is always
        // shown as selected.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public void addFragment(Fragment fragment, String tagFragmentName) {
        showFragment(fragment);
        // The title is set even when showFragment reuses an existing fragment.
        getSupportActionBar().setTitle(tagFragmentName);
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {
        // Used to re-check the drawer item for whichever fragment is now in front. A null
        // fragment, or any other class, changes nothing.
        if (fragment instanceof DashboardFragment) {
            if (navigationView == null) return;
            navigationView.setCheckedItem(R.id.nav_home);
        } else if (fragment instanceof UtilityFragment) {
            navigationView.setCheckedItem(R.id.nav_utility);
        }
    }

    public final void showFragment(Fragment fragment) {
        if (fragment != null) {
            // Because the tag is the class name, there is at most one instance per class in the
            // container and back stack.
            final String fragmentTag = fragment.getClass().getName();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Flag 0 pops only the entries above the named one and leaves it on top. If that
            // fragment is already on top nothing is popped and the call returns false, but
            // findFragmentByTag still finds it, so it is treated as present.
            if (fragmentManager.popBackStackImmediate(fragmentTag, 0) ||
                    fragmentManager.findFragmentByTag(fragmentTag) != null) {
                Fragment currentFragment = fragmentManager
                        .findFragmentByTag(fragmentTag);
                onFragmentDetached(currentFragment);
                Log.d("MainDashboardFragment", "Fragment Available = " + fragmentTag);
            } else {
                FragmentTransaction fragmentTransaction = fragmentManager
                        .beginTransaction();
                fragmentTransaction.add(R.id.container,
                        fragment, fragmentTag);
                // Adding to the back stack under the same tag is what lets the pop above return to
                // this fragment later.
                fragmentTransaction.addToBackStack(fragmentTag);
                fragmentTransaction.commit();
                Log.d("MainDashboardFragment", "Fragment Not Available = " + fragmentTag);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);
        // The item is hidden only once a role with a feature list is known and lacks DeviceTest.
        // Until then it stays visible.
        if (role != null && role.getFeatures() != null &&
                !role.getFeatures().contains(Features.DeviceTest.getValue())) {
            menu.findItem(R.id.deviceTest).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Disposing stops the role requests from delivering to RoleObserver after the activity
            // is gone.
            disposables.dispose();
        }
        disposables = null;
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.deviceTest) {
            // Unlike addFragment, this leaves the toolbar title unchanged.
            showFragment(new DeviceTestFragment());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The marker is written before the superclass saves the rest of the state.
        outState.putString("Fragment", "Dashboard");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        hideProgress();
        super.onStop();
    }
}
