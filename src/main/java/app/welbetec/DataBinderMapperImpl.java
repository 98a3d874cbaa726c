/*
 * Resolves Android data binding for this app's layouts. It turns a root view's tag string into a
 * layout resource id, and turns a layout resource id plus its inflated root view into the matching
 * binding object. Three static tables carry the mapping: LAYOUT_IDS takes R.layout ids to the
 * dense LAYOUT_ constants that the switch in getDataBinder branches on, LayoutTags.TAG_TO_LAYOUT
 * takes tag strings back to R.layout ids, and InnerBrLookup takes BR ids to field names. Static
 * initializers fill all three, and nothing in this class changes them later. collectDependencies
 * adds the library's base adapters mapper so that its layouts resolve alongside these.
 */
package app.welbetec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetrootpartner.BR;
import com.oblavia.fleetrootpartner.R;

import app.binding.AlertDialogBindingImpl;
import app.binding.AssetsVehicleBindingImpl;
import app.binding.ButtonBarBinding;
import app.binding.ClientCardBinding;
import app.binding.ClientListBindingImpl;
import app.binding.ClientEditBinding;
import app.binding.CommandFormBindingImpl;
import app.binding.CommonFieldsItemBindingImpl;
import app.binding.DashboardFragmentBinding;
import app.binding.DataSetItemBinding;
import app.binding.CreateOrderBindingImpl;
import app.binding.FleetFormBindingImpl;
import app.binding.InputSettingsBinding;
import app.binding.LoginBinding;
import app.binding.NameInputBinding;
import app.binding.NavDrawerBinding;
import app.binding.OrderBindingImpl;
import app.binding.OrderDetailsBinding;
import app.binding.OrderItemBindingImpl;
import app.binding.ProgressCircleBinding;
import app.binding.ProgressCardBindingImpl;
import app.binding.ProgressItemBindingImpl;
import app.binding.RemoteControlBindingImpl;
import app.binding.RfidBinding;
import app.binding.SalesmanDiscardBinding;
import app.binding.TabsDialogBinding;
import app.binding.ToolbarBindingImpl;
import app.binding.UserHeaderBindingImpl;
import app.binding.VehicleFormBinding;
import app.binding.VehicleDetailBindingImpl;
import app.binding.VehicleItemBindingImpl;
import app.binding.VehicleIoBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

    /**
     * The class holds no instance state, so every instance reads the same static tables. Adding a
     * layout takes four edits: a new LAYOUT_ constant, a LAYOUT_IDS entry, a TAG_TO_LAYOUT entry
     * and a switch case, with the identical tag string in the last two.
     */
    @SuppressWarnings("unchecked")
    public class DataBinderMapperImpl extends DataBinderMapper {

      /**
       * The constants run from 1 to 32 with no gaps and none is 0, because SparseIntArray.get
       * returns 0 for an absent key and getDataBinder reads 0 as a layout it does not know.
       */
      private static final int LAYOUT_ACTIVITYASSETVEHICLEADDEDIT = 1;
      private static final int LAYOUT_ACTIVITYCREATEORDER = 2;
      private static final int LAYOUT_ACTIVITYDASHBOARD = 3;
      private static final int LAYOUT_ACTIVITYMAIN = 4;
      private static final int LAYOUT_ASSETSVEHICLEFRAGMENT = 5;
      private static final int LAYOUT_BOTTOMSHEETCLIENT = 6;
      private static final int LAYOUT_BOTTOMSHEETCLIENTDATASETS = 7;
      private static final int LAYOUT_CLIENTFRAGMENT = 8;
      private static final int LAYOUT_CREATESALESMAN = 9;
      private static final int LAYOUT_DEVICETESTFRAGMENT = 10;
      private static final int LAYOUT_DIALOGDASHBOARDCOLUMNS = 11;
      private static final int LAYOUT_DIALOGDIGITALINPUT = 12;
      private static final int LAYOUT_DIALOGIOMAPPING = 13;
      private static final int LAYOUT_DIALOGSENDCOMMOND = 14;
      private static final int LAYOUT_FRAGMENTCONFIGURATION = 15;
      private static final int LAYOUT_FRAGMENTCREATEUPDATECLIENT = 16;
      private static final int LAYOUT_FRAGMENTDASHBOARD = 17;
      private static final int LAYOUT_FRAGMENTUTILITY = 18;
      private static final int LAYOUT_INDIVIDUALASSETSVEHICLE = 19;
      private static final int LAYOUT_INDIVIDUALCARDVIEW = 20;
      private static final int LAYOUT_INDIVIDUALCLIENTS = 21;
      private static final int LAYOUT_INDIVIDUALDASHBOARDCOLUMN = 22;
      private static final int LAYOUT_INDIVIDUALDEVICEDISTRIBUTION = 23;
      private static final int LAYOUT_INDIVIDUALORDER = 24;
      private static final int LAYOUT_INDIVIDUALORDERDETAILS = 25;
      private static final int LAYOUT_INDIVIDUALSUBSCTIPTIONWISECOUNT = 26;
      private static final int LAYOUT_INDIVIDUALVEHICLESTATUS = 27;
      private static final int LAYOUT_LAYOUTALERTDIALOG = 28;
      private static final int LAYOUT_NAVHEADERDASHBOARD = 29;
      private static final int LAYOUT_NFCCARDDETECTIONFRAGMENT = 30;
      private static final int LAYOUT_ORDERFRAGMENT = 31;
      /**
       * LAYOUT_TOOLBAR is the highest constant, so it equals the 32 used as the capacity of both
       * lookup tables; a new layout would take 33.
       */
      private static final int LAYOUT_TOOLBAR = 32;

      /**
       * Keyed by R.layout id. Looking up an id that is not registered here returns 0, which is how
       * layout ids from elsewhere fall through to the null return in getDataBinder.
       */
      public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(32);

      static {
        // Each value is the LAYOUT_ constant of the same layout.
        LAYOUT_IDS.put(R.layout.activity_asset_vehicle_add_edit, LAYOUT_ACTIVITYASSETVEHICLEADDEDIT);
        LAYOUT_IDS.put(R.layout.activity_create_order, LAYOUT_ACTIVITYCREATEORDER);
        LAYOUT_IDS.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        LAYOUT_IDS.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        LAYOUT_IDS.put(R.layout.assets_vehicle_fragment, LAYOUT_ASSETSVEHICLEFRAGMENT);
        LAYOUT_IDS.put(R.layout.bottom_sheet_client, LAYOUT_BOTTOMSHEETCLIENT);
        LAYOUT_IDS.put(R.layout.bottom_sheet_client_datasets, LAYOUT_BOTTOMSHEETCLIENTDATASETS);
        LAYOUT_IDS.put(R.layout.client_fragment, LAYOUT_CLIENTFRAGMENT);
        LAYOUT_IDS.put(R.layout.create_salesman, LAYOUT_CREATESALESMAN);
        LAYOUT_IDS.put(R.layout.device_test_fragment, LAYOUT_DEVICETESTFRAGMENT);
        LAYOUT_IDS.put(R.layout.dialog_dashboard_columns, LAYOUT_DIALOGDASHBOARDCOLUMNS);
        LAYOUT_IDS.put(R.layout.dialog_digital_input, LAYOUT_DIALOGDIGITALINPUT);
        LAYOUT_IDS.put(R.layout.dialog_io_mapping, LAYOUT_DIALOGIOMAPPING);
        LAYOUT_IDS.put(R.layout.dialog_send_commond, LAYOUT_DIALOGSENDCOMMOND);
        LAYOUT_IDS.put(R.layout.fragment_configuration, LAYOUT_FRAGMENTCONFIGURATION);
        LAYOUT_IDS.put(R.layout.fragment_create_update_client, LAYOUT_FRAGMENTCREATEUPDATECLIENT);
        LAYOUT_IDS.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
        LAYOUT_IDS.put(R.layout.fragment_utility, LAYOUT_FRAGMENTUTILITY);
        LAYOUT_IDS.put(R.layout.individual_assets_vehicle, LAYOUT_INDIVIDUALASSETSVEHICLE);
        LAYOUT_IDS.put(R.layout.individual_cardview, LAYOUT_INDIVIDUALCARDVIEW);
        LAYOUT_IDS.put(R.layout.individual_clients, LAYOUT_INDIVIDUALCLIENTS);
        LAYOUT_IDS.put(R.layout.individual_dashboard_column, LAYOUT_INDIVIDUALDASHBOARDCOLUMN);
        LAYOUT_IDS.put(R.layout.individual_device_distribution, LAYOUT_INDIVIDUALDEVICEDISTRIBUTION);
        LAYOUT_IDS.put(R.layout.individual_order, LAYOUT_INDIVIDUALORDER);
        LAYOUT_IDS.put(R.layout.individual_order_details, LAYOUT_INDIVIDUALORDERDETAILS);
        // The resource name and the tag string must be spelled the same, character for character,
        // in this table, the switch and LayoutTags; a differing tag makes that case throw instead
        // of binding.
        LAYOUT_IDS.put(R.layout.individual_subsctiption_wise_count, LAYOUT_INDIVIDUALSUBSCTIPTIONWISECOUNT);
        LAYOUT_IDS.put(R.layout.individual_vehicle_status, LAYOUT_INDIVIDUALVEHICLESTATUS);
        LAYOUT_IDS.put(R.layout.layout_alert_dialog, LAYOUT_LAYOUTALERTDIALOG);
        LAYOUT_IDS.put(R.layout.nav_header_dashboard, LAYOUT_NAVHEADERDASHBOARD);
        LAYOUT_IDS.put(R.layout.nfc_card_detection_fragment, LAYOUT_NFCCARDDETECTIONFRAGMENT);
        LAYOUT_IDS.put(R.layout.order_fragment, LAYOUT_ORDERFRAGMENT);
        LAYOUT_IDS.put(R.layout.toolbar, LAYOUT_TOOLBAR);
      }

      @Override
      public int getLayoutId(String tag) {
        // A null tag gives 0, the same value as an unknown tag, so callers read 0 as "no layout"
        // in both cases.
        if (tag == null) {
          return 0;
        }
        // Lookup is by exact string: "layout/toolbar_0" gives R.layout.toolbar, while
        // "layout/toolbar_1" or "toolbar_0" finds no entry and gives 0. The ternary unboxes only
        // when an entry exists, so a missing tag never unboxes null.
        Integer tmpVal = LayoutTags.TAG_TO_LAYOUT.get(tag);
        return tmpVal == null ? 0 : tmpVal;
      }

      @Override
      public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
          int layoutId) {
        // Turns the resource id into the dense constant. An id outside the 32 registered layouts
        // comes back as 0 and goes straight to the null return without touching the view.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
          // The tag is read only for known layouts, and the cases compare it against the same
          // strings that LayoutTags maps.
          Object tag = view.getTag();
          // A missing tag fails here with a generic RuntimeException, before any case can give its
          // layout-specific message.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // Each case accepts exactly one tag and otherwise throws IllegalArgumentException naming
          // the layout and the received tag. For example, R.layout.toolbar maps to 32
          // (LAYOUT_TOOLBAR), and only the tag "layout/toolbar_0" yields a ToolbarBindingImpl; a
          // root tagged "layout/order_fragment_0" passed with that id would throw.
          switch(localizedLayoutId) {
            // Binding class names do not follow layout names here: activity_asset_vehicle_add_edit
            // yields VehicleFormBinding and activity_main yields LoginBinding. Find the class for
            // a layout by its case, not by its name.
            case LAYOUT_ACTIVITYASSETVEHICLEADDEDIT: {
              // equals is called on the literal, so the comparison works for any tag object, and a
              // tag that is not a String never matches and reaches the throw.
              if ("layout/activity_asset_vehicle_add_edit_0".equals(tag)) {
                return new VehicleFormBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_asset_vehicle_add_edit is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCREATEORDER: {
              if ("layout/activity_create_order_0".equals(tag)) {
                return new CreateOrderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_create_order is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDASHBOARD: {
              if ("layout/activity_dashboard_0".equals(tag)) {
                return new NavDrawerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMAIN: {
              if ("layout/activity_main_0".equals(tag)) {
                return new LoginBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case LAYOUT_ASSETSVEHICLEFRAGMENT: {
              if ("layout/assets_vehicle_fragment_0".equals(tag)) {
                return new AssetsVehicleBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for assets_vehicle_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_BOTTOMSHEETCLIENT: {
              if ("layout/bottom_sheet_client_0".equals(tag)) {
                return new RemoteControlBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for bottom_sheet_client is invalid. Received: " + tag);
            }
            case LAYOUT_BOTTOMSHEETCLIENTDATASETS: {
              if ("layout/bottom_sheet_client_datasets_0".equals(tag)) {
                return new ButtonBarBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for bottom_sheet_client_datasets is invalid. Received: " + tag);
            }
            case LAYOUT_CLIENTFRAGMENT: {
              if ("layout/client_fragment_0".equals(tag)) {
                return new ClientListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for client_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_CREATESALESMAN: {
              if ("layout/create_salesman_0".equals(tag)) {
                return new SalesmanDiscardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for create_salesman is invalid. Received: " + tag);
            }
            case LAYOUT_DEVICETESTFRAGMENT: {
              if ("layout/device_test_fragment_0".equals(tag)) {
                return new VehicleDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for device_test_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGDASHBOARDCOLUMNS: {
              if ("layout/dialog_dashboard_columns_0".equals(tag)) {
                return new TabsDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_dashboard_columns is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGDIGITALINPUT: {
              if ("layout/dialog_digital_input_0".equals(tag)) {
                return new NameInputBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_digital_input is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGIOMAPPING: {
              if ("layout/dialog_io_mapping_0".equals(tag)) {
                return new VehicleIoBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_io_mapping is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGSENDCOMMOND: {
              if ("layout/dialog_send_commond_0".equals(tag)) {
                return new CommandFormBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_send_commond is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCONFIGURATION: {
              if ("layout/fragment_configuration_0".equals(tag)) {
                return new InputSettingsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_configuration is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCREATEUPDATECLIENT: {
              if ("layout/fragment_create_update_client_0".equals(tag)) {
                return new ClientEditBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_create_update_client is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTDASHBOARD: {
              if ("layout/fragment_dashboard_0".equals(tag)) {
                return new DashboardFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTUTILITY: {
              if ("layout/fragment_utility_0".equals(tag)) {
                return new RfidBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_utility is invalid. Received: " + tag);
            }
            case LAYOUT_INDIVIDUALASSETSVEHICLE: {
              if ("layout/individual_assets_vehicle_0".equals(tag)) {
                return new VehicleItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for individual_assets_vehicle is invalid. Received: " + tag);
            }
            case LAYOUT_INDIVIDUALCARDVIEW: {
              if ("layout/individual_cardview_0".equals(tag)) {
                return new CommonFieldsItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for individual_cardview is invalid. Received: " + tag);
            }
            case LAYOUT_INDIVIDUALCLIENTS: {
              if ("layout/individual_clients_0".equals(tag)) {
                return new ClientCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for individual_clients is invalid. Received: " + tag);
            }
            case LAYOUT_INDIVIDUALDASHBOARDCOLUMN: {
              if ("layout/individual_dashboard_column_0".equals(tag)) {
                return new DataSetItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for individual_dashboard_column is invalid. Received: " + tag);
            }
            case LAYOUT_INDIVIDUALDEVICEDISTRIBUTION: {
              if ("layout/individual_device_distribution_0".equals(tag)) {
                return new ProgressCardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for individual_device_distribution is invalid. Received: " + tag);
            }
            case LAYOUT_INDIVIDUALORDER: {
              if ("layout/individual_order_0".equals(tag)) {
                return new OrderItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for individual_order is invalid. Received: " + tag);
            }
            case LAYOUT_INDIVIDUALORDERDETAILS: {
              if ("layout/individual_order_details_0".equals(tag)) {
                return new OrderDetailsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for individual_order_details is invalid. Received: " + tag);
            }
            case LAYOUT_INDIVIDUALSUBSCTIPTIONWISECOUNT: {
              if ("layout/individual_subsctiption_wise_count_0".equals(tag)) {
                return new ProgressItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for individual_subsctiption_wise_count is invalid. Received: " + tag);
            }
            case LAYOUT_INDIVIDUALVEHICLESTATUS: {
              if ("layout/individual_vehicle_status_0".equals(tag)) {
                return new ProgressCircleBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for individual_vehicle_status is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTALERTDIALOG: {
              if ("layout/layout_alert_dialog_0".equals(tag)) {
                return new AlertDialogBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_alert_dialog is invalid. Received: " + tag);
            }
            case LAYOUT_NAVHEADERDASHBOARD: {
              if ("layout/nav_header_dashboard_0".equals(tag)) {
                return new UserHeaderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for nav_header_dashboard is invalid. Received: " + tag);
            }
            case LAYOUT_NFCCARDDETECTIONFRAGMENT: {
              if ("layout/nfc_card_detection_fragment_0".equals(tag)) {
                return new FleetFormBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for nfc_card_detection_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_ORDERFRAGMENT: {
              if ("layout/order_fragment_0".equals(tag)) {
                return new OrderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for order_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_TOOLBAR: {
              if ("layout/toolbar_0".equals(tag)) {
                return new ToolbarBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
            }
          }
        }
        // null means this mapper does not know the layout id; it is not treated as an error here.
        return null;
      }

      @Override
      public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This is the multi-root variant; a null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
          return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
          // Only the first root's tag is checked; the other views in the array are never read.
          Object tag = views[0].getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // No layout here has a case in this switch. A known layout whose first root has a tag
          // therefore falls through to null, while one whose first root has no tag still throws
          // above.
          switch(localizedLayoutId) {
          }
        }
        return null;
      }

      @Override
      public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single dependency added, and each call builds a new mapper
        // instance instead of reusing one.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is needed because that class has the same simple name,
        // DataBinderMapperImpl, as this one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
      }

      /**
       * The name of a BR id, for example "viewModel" for BR.viewModel; null for an unknown id.
       */
      @Override
      public String convertBrIdToString(int localId) {
        // The first call loads InnerBrLookup, whose static block fills sKeys. The JVM runs that
        // block once under its class-initialization lock, so concurrent first callers all see the
        // filled table.
        return InnerBrLookup.sKeys.get(localId);
      }

      /**
       * BR's ids and names, read from its public fields on first use.
       */
      private static class InnerBrLookup {
        /**
         * Keyed by the BR id value, with the field name as the value.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>();

        static {
          try {
            // getFields returns only public fields, inherited ones included, in no guaranteed
            // order. If two fields share a value, the one read later replaces the earlier name.
            for (Field field : BR.class.getFields()) {
              // getInt with a null receiver reads a static field. A non-static field would throw
              // NullPointerException and a non-int one IllegalArgumentException, and neither is
              // caught here.
              sKeys.put(field.getInt(null), field.getName());
            }
          } catch (IllegalAccessException e) {
            // Thrown from a static initializer, this surfaces as ExceptionInInitializerError, and
            // later uses of InnerBrLookup fail with NoClassDefFoundError.
            throw new IllegalStateException(e);
          }
        }
      }

      /**
       * Maps tag strings back to R.layout ids and is read only by getLayoutId. Being a nested
       * holder, it is loaded on the first getLayoutId call rather than with the outer class.
       */
      private static class LayoutTags {
        /**
         * Each key ends in _0 and is the same string its matching switch case accepts. So for any
         * tag listed here, getLayoutId followed by getDataBinder on the returned id binds,
         * provided the root carries that tag.
         */
        public static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>(32);

        static {
          TAG_TO_LAYOUT.put("layout/activity_asset_vehicle_add_edit_0", R.layout.activity_asset_vehicle_add_edit);
          TAG_TO_LAYOUT.put("layout/activity_create_order_0", R.layout.activity_create_order);
          TAG_TO_LAYOUT.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
          TAG_TO_LAYOUT.put("layout/activity_main_0", R.layout.activity_main);
          TAG_TO_LAYOUT.put("layout/assets_vehicle_fragment_0", R.layout.assets_vehicle_fragment);
          TAG_TO_LAYOUT.put("layout/bottom_sheet_client_0", R.layout.bottom_sheet_client);
          TAG_TO_LAYOUT.put("layout/bottom_sheet_client_datasets_0", R.layout.bottom_sheet_client_datasets);
          TAG_TO_LAYOUT.put("layout/client_fragment_0", R.layout.client_fragment);
          TAG_TO_LAYOUT.put("layout/create_salesman_0", R.layout.create_salesman);
          TAG_TO_LAYOUT.put("layout/device_test_fragment_0", R.layout.device_test_fragment);
          TAG_TO_LAYOUT.put("layout/dialog_dashboard_columns_0", R.layout.dialog_dashboard_columns);
          TAG_TO_LAYOUT.put("layout/dialog_digital_input_0", R.layout.dialog_digital_input);
          TAG_TO_LAYOUT.put("layout/dialog_io_mapping_0", R.layout.dialog_io_mapping);
          TAG_TO_LAYOUT.put("layout/dialog_send_commond_0", R.layout.dialog_send_commond);
          TAG_TO_LAYOUT.put("layout/fragment_configuration_0", R.layout.fragment_configuration);
          TAG_TO_LAYOUT.put("layout/fragment_create_update_client_0", R.layout.fragment_create_update_client);
          TAG_TO_LAYOUT.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
          TAG_TO_LAYOUT.put("layout/fragment_utility_0", R.layout.fragment_utility);
          TAG_TO_LAYOUT.put("layout/individual_assets_vehicle_0", R.layout.individual_assets_vehicle);
          TAG_TO_LAYOUT.put("layout/individual_cardview_0", R.layout.individual_cardview);
          TAG_TO_LAYOUT.put("layout/individual_clients_0", R.layout.individual_clients);
          TAG_TO_LAYOUT.put("layout/individual_dashboard_column_0", R.layout.individual_dashboard_column);
          TAG_TO_LAYOUT.put("layout/individual_device_distribution_0", R.layout.individual_device_distribution);
          TAG_TO_LAYOUT.put("layout/individual_order_0", R.layout.individual_order);
          TAG_TO_LAYOUT.put("layout/individual_order_details_0", R.layout.individual_order_details);
          TAG_TO_LAYOUT.put("layout/individual_subsctiption_wise_count_0", R.layout.individual_subsctiption_wise_count);
          TAG_TO_LAYOUT.put("layout/individual_vehicle_status_0", R.layout.individual_vehicle_status);
          TAG_TO_LAYOUT.put("layout/layout_alert_dialog_0", R.layout.layout_alert_dialog);
          TAG_TO_LAYOUT.put("layout/nav_header_dashboard_0", R.layout.nav_header_dashboard);
          TAG_TO_LAYOUT.put("layout/nfc_card_detection_fragment_0", R.layout.nfc_card_detection_fragment);
          TAG_TO_LAYOUT.put("layout/order_fragment_0", R.layout.order_fragment);
          TAG_TO_LAYOUT.put("layout/toolbar_0", R.layout.toolbar);
        }
      }
    }
