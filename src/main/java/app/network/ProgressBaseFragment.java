/*
 * Gives subclasses a modal progress spinner, toasts and animated navigation to another fragment.
 * showProgress and hideProgress share the progressDialog field. Hiding keeps the dialog object,
 * and the next showProgress dismisses it before making a new one.
 */
package app.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.oblavia.fleetrootpartner.R;

import app.callbacks.Marker;
import app.fleet.client.callbacks.MessageCallback;
import app.fleet.client.callbacks.ProgressCallback;

import java.util.Objects;

public class ProgressBaseFragment extends Fragment implements Marker, ProgressCallback, MessageCallback {

    public ProgressDialog progressDialog;

    public void navigateTo(Activity activity, Fragment fragment) {
        // requireNonNull makes this throw when the fragment has no activity.
        FragmentTransaction fragmentTransaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        // slide animations for enter, exit, pop enter and pop exit
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right,
                R.anim.enter_from_right, R.anim.exit_to_left);
        // Using add rather than replace keeps the current fragment under the new one; the class
        // name serves as both the tag and the back stack entry, so Back pops it.
        fragmentTransaction.add(R.id.container, fragment, fragment.getClass().getName());
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
    }

    public void showProgress(Context context) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(context);
        // show runs before setContentView, so the custom layout replaces the content the dialog
        // sets up on its first show.
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.progressbar_layout);
    }

    public void hideProgress() {
        if (progressDialog != null)
            if (progressDialog.isShowing()) {
                progressDialog.hide();
            }
    }

    public void showToast(String msg) {
        // Skipped when the fragment is detached, since there is then no context to show the toast
        // in.
        if (getContext() != null)
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
