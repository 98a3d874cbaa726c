package app.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Toast;

import b.l.a.O;
import b.l.a.k_2;

import com.oblavia.fleetrootpartner.R;

import app.callbacks.Marker;
import app.fleet.client.callbacks.MessageCallback;
import app.fleet.client.callbacks.ProgressCallback;

import java.util.Objects;

public class ProgressBaseFragment extends k_2 implements Marker, ProgressCallback, MessageCallback {

    public ProgressDialog progressDialog;

    public void navigateTo(Activity activity, k_2 fragment) {
        O fragmentTransaction = Objects.requireNonNull(h()).i().a();
        // slide animations for enter, exit, pop enter and pop exit
        fragmentTransaction.b_4 = R.anim.enter_from_left;
        fragmentTransaction.c = R.anim.exit_to_right;
        fragmentTransaction.d_5 = R.anim.enter_from_right;
        fragmentTransaction.e = R.anim.exit_to_left;
        fragmentTransaction.a(R.id.container, fragment, fragment.getClass().getName());
        fragmentTransaction.a(fragment.getClass().getName());
        fragmentTransaction.a();
    }

    public void showProgress(Context context) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(context);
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
        if (k() != null)
            Toast.makeText(k(), msg, Toast.LENGTH_SHORT).show();
    }
}
