/*
 * Hosts one of several list or detection screens chosen by the integer "Fragment" extra in the
 * launch intent, and shows it in R.id.container with the fragment's class name as both tag and
 * back-stack name. Later screens arrive through onResult and go through the same showFragment
 * path. Back presses close the activity once the starting fragment is on top again. While resumed,
 * NFC foreground dispatch sends scanned tags back to this activity, and onNewIntent forwards each
 * tag's hex id to the detection screen's view model.
 */
package com.oblavia.fleetrootpartner;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.assets.vehicle.AssetsVehicleFragment;
import app.callbacks.SingleResultCallback;
import app.client.ui.ClientListFragment;
import app.nfc.NfcCardDetectionFragment;
import app.nfc.NfcUtils;
import app.order.viewmodel.OrderListFragment;

import com.oblavia.fleetrootpartner.helper.PartnerBaseActivity;

public class CommonActivity extends PartnerBaseActivity implements SingleResultCallback {

    /**
     * Starts as a plain Fragment, so an unrecognised "Fragment" extra still adds a blank screen.
     * onBackPressed compares this fragment with the container's top fragment to decide when to
     * finish.
     */
    public Fragment currentFragment = new Fragment();
    public NfcAdapter nfcAdapter;
    /**
     * Created once in the first onResume that finds NFC enabled, then reused by each later
     * foreground-dispatch call.
     */
    public PendingIntent pendingIntent;
    public Toolbar toolbar;

    public CommonActivity() {
    }

    /**
     * Keying by class name keeps one instance per fragment class. If one already exists, the
     * passed instance is dropped and the existing one is reused. popBackStackImmediate(name, 0)
     * pops every entry above the named one and keeps that entry on top. A null fragment is
     * ignored.
     */
    public final void showFragment(Fragment fragment) {
        if (fragment != null) {
            String name = fragment.getClass().getName();
            FragmentManager manager = this.getSupportFragmentManager();
            // Reuse the fragment if it can be popped back or is already added; otherwise add it
            if (manager.popBackStackImmediate(name, 0) || manager.findFragmentByTag(name) != null) {
                this.onFragmentDetached(manager.findFragmentByTag(name));
                Log.d("MainDashboardFragment", "Fragment Available = " + name);
            } else {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.container, fragment, name);
                transaction.addToBackStack(name);
                transaction.commit();
                Log.d("MainDashboardFragment", "Fragment Not Available = " + name);
            }
        }

    }

    @Override
    public void onBackPressed() {
        int entryCount = this.getSupportFragmentManager().getBackStackEntryCount();
        Log.d("MainActivity", "Backstack entry count = " + entryCount);
        // When the starting fragment is on top, the activity closes rather than popping it, which
        // would leave the container empty.
        if (this.currentFragment == null || this.getSupportFragmentManager().findFragmentById(R.id.container) == this.currentFragment) {
            this.finish();
            return;
        }

        hideProgress();

        // The default back pops the top screen; the one now in the container is then reported.
        super.onBackPressed();
        // entryCount was read before the pop. For example, with 2 entries one is popped, and the
        // fragment now showing is reported to onFragmentDetached.
        if (entryCount >= 1) {
            this.onFragmentDetached(this.getSupportFragmentManager().findFragmentById(R.id.container));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_common);
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
        Intent intent = this.getIntent();
        if (intent != null) {
            // A missing extra gives 0, so the assets screen is the default. Values 1, 5 and 6 pick
            // clients, orders and RFID detection. Any other value keeps the blank fragment.
            int fragmentType = intent.getIntExtra("Fragment", 0);
            Bundle arguments = new Bundle();
            if (fragmentType == 1) {
                this.currentFragment = new ClientListFragment();
                this.getSupportActionBar().setTitle("Total Clients");
            } else if (fragmentType == 5) {
                this.currentFragment = new OrderListFragment();
                this.getSupportActionBar().setTitle("Orders");
            } else if (fragmentType == 0) {
                arguments.putString("ClientId", this.getIntent().getStringExtra("ClientId"));
                this.currentFragment = new AssetsVehicleFragment();
                this.currentFragment.setArguments(arguments);
                this.getSupportActionBar().setTitle("Total Assets");
            } else if (fragmentType == 6) {
                arguments.putString("ClientId", this.getIntent().getStringExtra("ClientId"));
                this.currentFragment = new NfcCardDetectionFragment();
                this.currentFragment.setArguments(arguments);
                this.getSupportActionBar().setTitle("RFID Detection");
            }

            this.showFragment(this.currentFragment);
        }

        // Shows the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
            this.getSupportActionBar().setHomeButtonEnabled(true);
        }


    }

    @Override
    public void onNewIntent(Intent intent) {
        // The toolbar title acts as the mode switch: tags are read only when the RFID detection
        // title was set in onCreate.
        if (getSupportActionBar().getTitle().toString().contains("RFID")) {
            Log.d("onNewIntent", "Discovered tag with intent " + intent);
            String rfId = NfcUtils.toHex(((Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)).getId());
            // The cast relies on the RFID title only ever being set together with
            // NfcCardDetectionFragment. The rfid is dropped if that fragment or its view model is
            // not yet present.
            NfcCardDetectionFragment fragment = (NfcCardDetectionFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment != null)
                if (fragment.viewModel != null)
                    fragment.viewModel.setRfid(rfId);
        }
        super.onNewIntent(intent);
    }

    @Override

    public void onResult(Fragment fragment) {
        if (fragment != null) {
            this.showFragment(fragment);
        }
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow follows the same path as the back key, then the item still passes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // Foreground dispatch must be turned off before the activity leaves the foreground. It is
        // turned on again in onResume.
        if (nfcAdapter != null)
            nfcAdapter.disableForegroundDispatch(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null on devices without NFC, so all dispatch setup is skipped.
        if (nfcAdapter != null)
            if (!nfcAdapter.isEnabled())
                NfcUtils.showNfcDisabledDialog(this);
            else {
                if (pendingIntent == null)
                    pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, CommonActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
                nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
            }
    }


}
