/*
 * Screen for creating an order, binding its form layout to itself and to a CreateOrderViewModel
 * and setting up a toolbar with a back arrow. It observes the view model's order result with a
 * CreateOrderObserver and its loading state with a LoadingObserver. An optional ClientId extra is
 * passed to the view model before the binding receives it. Back, and any toolbar item, just finish
 * the screen.
 */
package com.oblavia.fleetrootpartner.order;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.helper.PartnerBaseActivity;

import app.binding.CreateOrderBinding;
import app.order.viewmodel.LoadingObserver;
import app.order.viewmodel.CreateOrderObserver;
import app.order.viewmodel.CreateOrderViewModel;

public class CreateOrderActivity extends PartnerBaseActivity {
    public Toolbar toolbar;
  public CreateOrderViewModel orderViewModel;
  public CreateOrderBinding binding;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_create_order);
    binding.setActivity( this);
    // The form's spinners and lines are LiveData, which the binding follows only with an owner.
    binding.setLifecycleOwner(this);
    binding.executePendingBindings();

    toolbar = findViewById(R.id.toolbar);
    toolbar.setTitleTextColor(getResources().getColor(R.color.white));
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    setSupportActionBar(toolbar);
    binding.clientSpinner.setTitle( "Select client");
    binding.salesmanSpinner.setTitle("Select salesman");
    orderViewModel = new ViewModelProvider(this).get(CreateOrderViewModel.class);
    orderViewModel.reloadModuleAdapter(this);
    orderViewModel.setActivity(this);
    // The client id is set only when the launching intent carries a ClientId extra; otherwise the
    // view model keeps whatever value it had.
    if (getIntent()!=null && getIntent().getStringExtra("ClientId")!=null)orderViewModel.setClientId(getIntent().getStringExtra("ClientId"));
    binding.setViewModel(orderViewModel);
    orderViewModel.getOrderResultLiveData().observe(this, new CreateOrderObserver(this));

      if (getSupportActionBar() != null) {
          getSupportActionBar().setDisplayHomeAsUpEnabled(true);
          getSupportActionBar().setDisplayShowHomeEnabled(true);
          getSupportActionBar().setHomeButtonEnabled(true);
      }
    orderViewModel.getLoadingLiveData().observe(this, new LoadingObserver(this));

  }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only home, is treated as back, so the screen finishes before the
        // default handling runs.
        onBackPressed();
        return super.onOptionsItemSelected(item);

    }



}
