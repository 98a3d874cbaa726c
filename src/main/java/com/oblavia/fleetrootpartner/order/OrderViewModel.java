/*
 * Holds the state of an order list screen filtered by a date range and by client. The constructor
 * sets the range to the last month and keeps each bound in two forms: a display string in the from
 * and to LiveData, and an ApiConstants.DATE_FORMAT string in fromDate and toDate for requests. As
 * a lifecycle observer it reloads orders on resume through loadOrders, which sends the saved
 * user's partner id with the range as JSON and passes the response to an OrdersLoadObserver.
 * showDatePicker needs setActivity to have been called first, and it gives OrderDateListener the
 * flag that tells which bound is being edited.
 */
package com.oblavia.fleetrootpartner.order;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.Client;
import com.oblavia.fleetrootpartner.api.model.Order;
import com.oblavia.fleetrootpartner.api.model.User;

import fleet.util.FleetHelper;
import app.network.ApiClient;
import app.network.ApiConstants;
import app.remote.ApiService;
import app.order.viewmodel.OrderAdapter;
import app.order.viewmodel.OrderDateListener;
import app.order.viewmodel.OrderSearchPredicate;
import app.order.viewmodel.OrderSource;
import app.order.viewmodel.OrderStreamObserver;
import app.order.viewmodel.OrdersLoadObserver;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderViewModel extends AndroidViewModel implements LifecycleObserver {
  /**
   * The application context, so holding it does not keep an activity alive beyond its lifecycle.
   */
  public Context context;
  public MutableLiveData<List<Order>> ordersLiveData;
  public MutableLiveData<OrderAdapter> stateLiveData;
  public MutableLiveData<String> clientIdLiveData, fromDateLiveData, toDateLiveData;
  public ApiService apiService;
  public CompositeDisposable disposables = new CompositeDisposable();
  public List<Order> orders;
    public String  fromDate, toDate;
  /**
   * Used as the DatePickerDialog's context; it must be set before showDatePicker runs.
   */
  public Activity activity;

  public OrderViewModel(Application application) {
    super(application);
    context = application;

    ordersLiveData = new MutableLiveData<>();
    stateLiveData = new MutableLiveData<>();
    clientIdLiveData = new MutableLiveData<>();
    fromDateLiveData = new MutableLiveData<>();
    toDateLiveData = new MutableLiveData<>();
    apiService = ApiClient.createServiceWithContext(ApiService.class, application);
      Calendar calendar = Calendar.getInstance();
      // Calendar clamps the day when it goes back a month; for example 31 March becomes the last
      // day of February.
      calendar.add(Calendar.MONTH, -1);

    // Display strings use a fixed day, short month name and year pattern in US English, whatever
    // the device locale.
    fromDateLiveData.setValue(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(calendar.getTime()));
    toDateLiveData.setValue(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date().getTime()));
      // These request-format copies, not the display LiveData, are what onResume passes to
      // loadOrders and what the end-date picker parses.
      fromDate = new SimpleDateFormat(ApiConstants.DATE_FORMAT, Locale.US).format(calendar.getTime());
      toDate = new SimpleDateFormat(ApiConstants.DATE_FORMAT, Locale.US).format(new Date().getTime());
  }

  /**
   * Static accessors that return the LiveData fields directly; stateOf returns a raw
   * MutableLiveData type.
   */
  public static MutableLiveData stateOf(OrderViewModel that) {
    return that.stateLiveData;
  }

  public static MutableLiveData<String> clientIdOf(OrderViewModel that) {
    return that.clientIdLiveData;
  }

  public MutableLiveData<OrderAdapter> getStateLiveData() {
    return stateLiveData;
  }



  public void loadClient(String clientId) {

    clientIdLiveData.setValue(clientId);

    orders = new ArrayList<>();

   // Events from OrderSource are produced on an IO thread and delivered on the main thread, and
   // only those that pass OrderSearchPredicate reach OrderStreamObserver.
   Observable.create(new OrderSource(this))
       .subscribeOn(Schedulers.io())
       .subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread())
       .filter(new OrderSearchPredicate(this))
       .subscribe(new OrderStreamObserver(this));
  }
  public final void loadOrders(String fromDate, String toDate) {

    // Precondition: getSavedUser must return a user here, since its partner id is read without a
    // null check.
    User user = FleetHelper.getSavedUser(context);

    Client client = new Client();
    client.setFromDate(fromDate);
    client.setToDate(toDate);
    client.setPartnerID(user.getPartnerID());

    // The whole filter is sent to the server as one JSON string serialized from the Client object.
    String json = new Gson().toJson(client);
    Single<List<Order>> request = apiService.getOrders(json)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    OrdersLoadObserver observer = new OrdersLoadObserver(this);
    request.subscribe(observer);
    // Tracked so that onCleared cancels a request still in flight.
    disposables.add(observer);
  }

    public final void showDatePicker(int flag) {
    SimpleDateFormat format =  new SimpleDateFormat(ApiConstants.DATE_FORMAT, Locale.US);

    final Calendar cal = Calendar.getInstance();
    // The picker opens on today's date whichever bound is being edited.
    int day = cal.get(Calendar.DAY_OF_MONTH);
    int month = cal.get(Calendar.MONTH);
    int year = cal.get(Calendar.YEAR);

    DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
        new OrderDateListener(this, flag, format), year, month, day);

    // the end date may not precede the start date
    if (flag == 2) {
      // If fromDate can't be parsed, date keeps the current time, so the earliest end date that
      // can be chosen becomes now.
      Date date = new Date();
      try {
        date = format.parse(fromDate);
      } catch (ParseException e) {
        Log.w("Alert Date Exception", e.toString());
      }
      datePickerDialog.getDatePicker().setMinDate(date.getTime());
      datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    } else {
      // For the start date, and for any flag other than 2, only a maximum of today is set, so
      // there is no lower bound.
      datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }
    datePickerDialog.show();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    // Each resume triggers a fetch with the current request-format range, so returning to the
    // screen refreshes the list.
    loadOrders(fromDate, toDate);
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

    @Override
    public void onCleared() {
        if (disposables != null) disposables.dispose();
    }

    public void onDateFieldClick(View v) {
        // The from-date view opens the picker with flag 1; any other view is treated as the
        // to-date field with flag 2.
        showDatePicker(v.getId() == R.id.tvFrom_date ? 1 : 2);
    }

    public MutableLiveData<String> getFromDateLiveData() {
        return fromDateLiveData;
    }

    public MutableLiveData<String> getToDateLiveData() {
        return toDateLiveData;
    }

  public MutableLiveData<List<Order>> getOrdersLiveData() {
    return ordersLiveData;
  }
}
