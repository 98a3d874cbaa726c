/*
 * Shows a utility screen whose single button opens CommonActivity with the "Fragment" extra set to
 * 6.
 */
package app.dashboard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.oblavia.fleetrootpartner.CommonActivity;

import app.binding.BaseRfidBinding;

public class UtilityFragment extends Fragment implements View.OnClickListener {

    public BaseRfidBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.oblavia.fleetrootpartner.R.layout.fragment_utility,
                container, false);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onCreateView has run by now, so binding is set and its button can take this fragment as
        // click listener.
        binding.btnRfid.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The same "Fragment" extra key the dashboard cards use; 6 selects the screen to show in
        // CommonActivity.
        startActivity(new Intent(getContext(), CommonActivity.class).putExtra("Fragment", 6));
    }

}
