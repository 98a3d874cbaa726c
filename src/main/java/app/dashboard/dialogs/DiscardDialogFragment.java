/*
 * Confirmation dialog with an optional remark field, configured through its five-argument
 * constructor. onCreateDialog inflates the dialog_discard layout, shows either the message or the
 * remark input, labels the confirm button from buttonType, and attaches RemarkClickListener and
 * CancelClickListener, which report through listener. The caller must assign listener; neither
 * button handler dismisses the dialog.
 */
package app.dashboard.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.StringCallback;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetrootpartner.R;

/**
 * Configuration comes only from fields set by this constructor, not from arguments; the annotation
 * silences the lint check on it. A copy that the fragment manager restores for a recreated
 * activity has none of them, nor the listener, so it closes itself in onCreate.
 */
@SuppressLint("ValidFragment")
public class DiscardDialogFragment extends DialogFragment {

    /**
     * Must be assigned by the caller; both button handlers read it through getListener.
     */
    public StringCallback listener;
    public String title;
    public String message;
    public String buttonType;
    public Activity activity;
    public AlertDialog alertDialog;
    public boolean showRemark;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getDialog() may be null; when present, the keyboard is forced visible.
        if (getDialog() != null)
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getDialog() != null)
            getDialog().setTitle(title);
        final View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_discard, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layout);
        TextView discardText = layout.findViewById(R.id.tvDiscard);
        EditText remarkInput = layout.findViewById(R.id.etRemark);
        TextInputLayout inputLayout = layout.findViewById(R.id.ilEtRemark);
        // showRemark true hides the message and shows the remark input; false does the reverse.
        if (showRemark) {
            discardText.setVisibility(View.GONE);
        } else {
            inputLayout.setVisibility(View.GONE);
        }
        discardText.setEnabled(false);
        TextView alertTitle = layout.findViewById(R.id.tvAlert);
        alertTitle.setText(title);
        discardText.setText(message);
        Button btnCancel = layout.findViewById(R.id.btnDDCancel);
        Button btnDiscard = layout.findViewById(R.id.btnDDDiscard);
        Resources resources = activity.getResources();
        // Labels: "Activate" and "Deactivate" get their own text, "Submit" is still matched though
        // listed after default, and "Ok" or any other value such as "Delete" gets the ok text.
        switch (buttonType) {
            case "Activate":
                btnDiscard.setText(resources.getText(R.string.activate));
                break;
            case "Deactivate":
                btnDiscard.setText(resources.getText(R.string.deactivate));
                break;
            case "Ok":
            default:
                btnDiscard.setText(resources.getText(R.string.ok));
                break;
            case "Submit":
                btnDiscard.setText(resources.getText(R.string.submit));
                break;
        }
        // RemarkClickListener reads showRemark and the remark text at click time.
        btnDiscard.setOnClickListener(new RemarkClickListener(this, remarkInput));
        btnCancel.setOnClickListener(new CancelClickListener(this));

        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

        return alertDialog;
    }

    public DiscardDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the five-argument constructor sets activity, so its absence marks an instance
        // without configuration.
        if (activity == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    public DiscardDialogFragment(FragmentActivity activity, String title, String message, String buttonType, boolean showRemark) {
        this.title = title;
        this.message = message;
        this.buttonType = buttonType;
        this.activity = activity;
        this.showRemark = showRemark;
    }

    /**
     * Static accessors let the click listener classes read the dialog's fields.
     */
    public static boolean isShowRemark(DiscardDialogFragment dialog) {
        return dialog.showRemark;
    }

    public static StringCallback getListener(DiscardDialogFragment dialog) {
        return dialog.listener;
    }

    public static Activity getActivity(DiscardDialogFragment dialog) {
        return dialog.activity;
    }

}
