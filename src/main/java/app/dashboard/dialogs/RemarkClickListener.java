/*
 * Confirm button handler for DiscardDialogFragment. In remark mode it needs text with at least one
 * non-whitespace character, for example "  " fails and shows a toast, and it passes the untrimmed
 * text to the callback; otherwise it reports "1". Without a callback the click does nothing.
 */
package app.dashboard.dialogs;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class RemarkClickListener implements View.OnClickListener {
    public final DiscardDialogFragment dialog;
    public final EditText remarkInput;

    public RemarkClickListener(DiscardDialogFragment dialog, EditText remarkInput) {
        this.dialog = dialog;
        this.remarkInput = remarkInput;
    }

    @Override
    public void onClick(View view) {
        if (DiscardDialogFragment.isShowRemark(dialog)) {
            if (!TextUtils.isEmpty(remarkInput.getText()) && remarkInput.getText().toString().trim().length() > 0) {
                if (DiscardDialogFragment.getListener(dialog) == null) {
                    return;
                }
                DiscardDialogFragment.getListener(dialog).onMessage(remarkInput.getText().toString());
            } else {
                Toast.makeText(DiscardDialogFragment.getActivity(dialog), "Enter valid remark", Toast.LENGTH_SHORT).show();
            }
            return;
        } else {
            if (DiscardDialogFragment.getListener(dialog) == null) {
                return;
            }
            DiscardDialogFragment.getListener(dialog).onMessage("1");
        }

    }
}
