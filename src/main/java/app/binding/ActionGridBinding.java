package app.binding;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assets.vehicle.ConfigurationViewModel;

/**
 * Base for the action grid binding. It holds a selected index, click handler, view model and seven
 * spinner adapters as data, with the layout's button, four row layouts and four labels.
 */
public abstract class ActionGridBinding extends ViewDataBinding {
    public int selectedIndex;
    public final Button actionButton;
    public View.OnClickListener clickHandler;
    public ArrayAdapter spinnerAdapter1;
    public final LinearLayout firstLayout;
    public ConfigurationViewModel viewModel;
    public final LinearLayout secondLayout;
    public ArrayAdapter spinnerAdapter2;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public ArrayAdapter spinnerAdapter3;
    public final TextView labelView1;
    public final TextView labelView2;
    public final TextView labelView3;
    public final TextView labelView4;
    public ArrayAdapter spinnerAdapter4;
    public ArrayAdapter spinnerAdapter5;
    public ArrayAdapter spinnerAdapter6;
    public ArrayAdapter spinnerAdapter7;

    /**
     * The three remove images and actionTxt31 are accepted but not stored. labelView1 takes
     * fuelId, and labelView2 to labelView4 take f2 to f4.
     */
    public ActionGridBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button actionButton, final ImageView removeImg1, final ImageView removeImg2, final ImageView removeImg3, final LinearLayout firstLayout, final LinearLayout secondLayout, final LinearLayout thirdLayout, final LinearLayout fourthLayout, final TextView fuelId, final TextView actionTxt31, final TextView f2, final TextView f3, final TextView f4) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.labelView1 = fuelId;
        this.labelView2 = f2;
        this.labelView3 = f3;
        this.labelView4 = f4;
    }

    /**
     * The subclass implements each setter.
     */
    public abstract void setSelectedIndex(final int p0);

    public abstract void setClickHandler(final View.OnClickListener p0);

    public abstract void setSpinnerAdapter1(final ArrayAdapter p0);

    public abstract void setViewModel(final ConfigurationViewModel p0);

    public abstract void setSpinnerAdapter2(final ArrayAdapter p0);

    public abstract void setSpinnerAdapter3(final ArrayAdapter p0);

    public abstract void setSpinnerAdapter4(final ArrayAdapter p0);

    public abstract void setSpinnerAdapter5(final ArrayAdapter p0);

    public abstract void setSpinnerAdapter6(final ArrayAdapter p0);

    public abstract void setSpinnerAdapter7(final ArrayAdapter p0);
}
