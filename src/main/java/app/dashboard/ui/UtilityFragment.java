package app.dashboard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblavia.fleetrootpartner.CommonActivity;

import app.binding.BaseRfidBinding;

/**
 * Utility screen with one RFID button, which opens CommonActivity.
 */
public class UtilityFragment extends b.l.a.k_2 implements View.OnClickListener {

    public BaseRfidBinding binding;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BaseRfidBinding) b.j.f_2.a(inflater, com.oblavia.fleetrootpartner.R.layout.fragment_utility,
                container, false);
        binding.f();
        return binding.l;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        binding.btnRfid.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click opens CommonActivity with Fragment extra 6. Only btnRfid is wired, so the
        // clicked view is not checked.
        a(new Intent(k(), CommonActivity.class).putExtra("Fragment", 6));
    }

}
