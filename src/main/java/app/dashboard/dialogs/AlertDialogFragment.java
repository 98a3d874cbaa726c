package app.dashboard.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.AlertDialogModel;

import app.binding.AlertDialogBinding;
import app.callbacks.ItemClickListener;

public class AlertDialogFragment extends DialogFragment implements View.OnClickListener {

    public static AlertDialogFragment instance;
    public AlertDialogModel alertDialogModel;
    public ItemClickListener listener;
    public Bundle savedArguments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only when a content layout id was given; without one no view is returned here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments, alertDialogModel keeps whatever it held before this call.
        savedArguments = getArguments();

        if (savedArguments != null) {
            alertDialogModel = savedArguments.getParcelable("AlertDialogModel");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialogBinding binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(),
                R.layout.layout_alert_dialog, null, false);
        binding.setListener(this);
        binding.executePendingBindings();
        binding.negativeButton.setOnClickListener(this);
        binding.positiveButton.setOnClickListener(this);

        binding.setAlertDialogModel(alertDialogModel);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        // transparent window background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return dialog;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        // Only the positive button with a listener set skips dismiss(); the listener gets no item
        // and position -1. The negative button, and the positive one with no listener, both reach
        // dismiss().
        if (view.getId() == R.id.btnPositive) {
            if (listener != null) {
                listener.onItemClick(view, null, -1);
                return;
            }
        }
        dismiss();
    }
}
