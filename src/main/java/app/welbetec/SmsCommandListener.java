/*
 * ImeiViewModel hands this listener to SendCommandDialog to turn a chosen command into an SMS
 * draft. onItemSelected builds an smsto URI from the command's mobile number, puts the command
 * text in the sms_body extra and starts the messaging activity through the view model's activity.
 * onItemClick does nothing.
 */
package app.welbetec;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.oblavia.fleetrootpartner.api.model.CommandOut;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

import app.callbacks.ItemClickListener;

public class SmsCommandListener implements ItemClickListener {
        public final ImeiViewModel viewModel;

        public SmsCommandListener(ImeiViewModel viewModel) {
            this.viewModel = viewModel;
        }
        @Override
        public void onItemClick(View view, CommonFields model, int position) { }

        @Override
        public void onItemSelected(View view, Object model) {
            // The model must be a CommandOut; any other type throws ClassCastException here.
            CommandOut commandOut = (CommandOut) model;
            Uri uri = Uri.parse("smsto:" +commandOut.getMobileNo());
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
            String msgBody = "";
            // String concatenation turns a null command text into the four characters "null".
            msgBody = msgBody + commandOut.getCommandText();
            smsIntent.putExtra("sms_body", msgBody);
            // ACTION_SENDTO throws ActivityNotFoundException when no app on the device handles
            // smsto URIs.
            viewModel.activity.startActivity(smsIntent);
        }
    }
