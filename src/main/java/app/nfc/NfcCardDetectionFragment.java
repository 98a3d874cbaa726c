/*
 * Fragment for the NFC card screen. It inflates the data-binding layout, then builds an
 * NfcCardViewModel with an optional ClientId argument, binds the view model, and starts loading
 * clients. It then attaches observers that turn the loading flag into progress and turn messages
 * into toasts. The context captured in onAttach is the one given to the view model.
 */
package app.nfc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;

import com.oblavia.fleetrootpartner.R;

import app.binding.FleetFormBinding;
import app.network.ProgressBaseFragment;

public class NfcCardDetectionFragment extends ProgressBaseFragment {
    public FleetFormBinding binding;
    public NfcCardViewModel viewModel;
    public Bundle arguments;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onActivityCreated, so it is
     * available when the view model is built.
     */
    public Context context;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        arguments = getArguments();
        // A missing bundle and a missing ClientId key both lead to a null initial client id.
        if (arguments != null && arguments.getString("ClientId") != null)
            viewModel = new NfcCardViewModel(this.context, arguments.getString("ClientId"));
        else
            viewModel = new NfcCardViewModel(this.context, null);

        // The lifecycle owner lets the binding's LiveData expressions update the layout.
        binding.setLifecycleOwner(this);
        binding.clientSpinner.setTitle("Select client");
        binding.studentSpinner.setTitle("Select student");
        binding.setViewModel(viewModel);
        viewModel.loadClients();

        // The observers are attached after loadClients has already set loading to true; LiveData
        // delivers the latest value once the owner is active, so the progress indicator still
        // appears.
        viewModel.getLoading().observe(getViewLifecycleOwner(), new LoadingObserver(this));
        viewModel.getMessage().observe(getViewLifecycleOwner(), new MessageObserver(this));
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is created here and used in onActivityCreated, which runs afterwards.
        binding = DataBindingUtil.inflate(inflater, R.layout.nfc_card_detection_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

}
