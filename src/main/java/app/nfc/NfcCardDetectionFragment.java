package app.nfc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import b.j.f_2;

import com.oblavia.fleetrootpartner.R;

import app.binding.FleetFormBinding;
import app.network.ProgressBaseFragment;

public class NfcCardDetectionFragment extends ProgressBaseFragment {
    public FleetFormBinding binding;
    public NfcCardViewModel viewModel;
    public Bundle arguments;
    public Context context;


    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        super.a(savedInstanceState);
        arguments = getArguments();
        if (arguments != null && arguments.getString("ClientId") != null)
            viewModel = new NfcCardViewModel(this.context, arguments.getString("ClientId"));
        else
            viewModel = new NfcCardViewModel(this.context, null);

        binding.setLifecycleOwner(this);
        binding.primarySpinner.setTitle("Select client");
        binding.secondarySpinner.setTitle("Select student");
        binding.setViewModel(viewModel);
        viewModel.loadClients();

        viewModel.getLoading().a(t(), new LoadingObserver(this));
        viewModel.getMessage().a(t(), new MessageObserver(this));
    }

    @Override

    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = f_2.a(inflater, R.layout.nfc_card_detection_fragment, container, false);
        return binding.l;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        this.context = context;
    }

}
