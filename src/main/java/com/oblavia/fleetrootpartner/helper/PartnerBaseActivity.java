/*
 * Base screen that gives subclasses one shared progress dialog and toast-based error messages. The
 * progressDialog field holds at most one dialog, because showLoading and showProgressDialog
 * dismiss and replace any existing one. hideProgress dismisses the dialog without clearing the
 * field, so a later show dismisses it again before creating the next one.
 */
package com.oblavia.fleetrootpartner.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.oblavia.fleetrootpartner.R;

import app.callbacks.ToastCallback;
import app.callbacks.Marker;
import app.callbacks.ResultListener;

public  class PartnerBaseActivity extends AppCompatActivity
        implements Marker, ToastCallback, ResultListener {
    public ProgressDialog progressDialog;

    public void showLoading(Context context) {
        // Loading dialogs opened this way can't be cancelled by the user.
        showProgressDialog(false, context);
    }

    public void showError(Context context, Throwable throwable) {
        // With no throwable or one without a message, a generic connection error is shown
        // instead. With a null context, nothing is shown at all.
        if (throwable != null && throwable.getMessage() != null && context != null) {
            String message = throwable.getMessage();

            // a 400 response means the credentials were rejected
            if (message.contains("400")) {
                message = "Please enter valid credentials";
            }
            // showToast uses this activity as its context, not the context argument.
            showToast(message);
        } else if (context != null) {
            Toast.makeText(context, context.getResources().getString(R.string.ConnectionError), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {
        // A screen that keeps fragments in its container overrides this.
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog(boolean isCancelable, Context context) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.show();
        progressDialog.setCancelable(isCancelable);
        // The window background is made transparent so that only the progressbar_layout content is
        // drawn over the screen.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.progressbar_layout);
    }

    public void hideProgress() {
        // The field stays set after dismissal; the next showProgressDialog dismisses it again and
        // replaces it.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
