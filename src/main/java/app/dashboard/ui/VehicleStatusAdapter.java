/*
 * RecyclerView adapter that shows each CommonFields entry as a progress circle inflated from
 * individual_vehicle_status. Each item's percentage is its value as a share of a fixed total given
 * at construction. onBindViewHolder fills the icon, colour bar, progress value and label, and
 * gives the binding a new click handler built around the holder. On API 21+ it also tints the icon
 * and progress from the item's colour, and the progress background from toolbarColors indexed by
 * position.
 */
package app.dashboard.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressCircleBindingBase;
import app.callbacks.ItemClickListener;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

import java.util.List;

public class VehicleStatusAdapter extends RecyclerView.Adapter {
    /**
     * Four background colours indexed by list position at the end of onBindViewHolder. On API 21+
     * the list must therefore hold at most four items.
     */
    public int[] toolbarColors = {R.color.toolbar_green_light, R.color.toolbar_blue_light, R.color.toolbar_red_light, R.color.toolbar_orange_light };
    public List<CommonFields> items;
    public ItemClickListener listener;
    public Context context;
    /**
     * Denominator for every item's percentage; it is not recomputed when items change.
     */
    public int total;


    public class VehicleStatusViewHolder extends RecyclerView.ViewHolder {

        public ProgressCircleBindingBase binding;
        /**
         * Reference to the enclosing adapter, kept on each holder as a field.
         */
        public final VehicleStatusAdapter adapter = VehicleStatusAdapter.this;

        public VehicleStatusViewHolder(ProgressCircleBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }


    public VehicleStatusAdapter(Context context, List<CommonFields> items, int total) {
        this.total = total;
        this.context = context;
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgressCircleBindingBase binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.individual_vehicle_status, parent, false);
        return new VehicleStatusViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleStatusViewHolder statusHolder = (VehicleStatusViewHolder)holder;
        CommonFields fields = items.get(position);
        statusHolder.binding.setIndex(position);
        statusHolder.binding.ivStatus.setImageDrawable(context.getResources().getDrawable(fields.getDrawable()));
        statusHolder.binding.view.setBackgroundColor(context.getResources().getColor(fields.getColor()));
        // share of the total in whole percent, rounded down
        int value = (int) (fields.getValue() * 100.0 / total);
        // A value of 3 out of a total of 8 gives 37.5, stored as 37. With a total of 0 the double
        // division yields infinity, which casts to Integer.MAX_VALUE, or NaN for a zero value,
        // which casts to 0.
        statusHolder.binding.progressBar.setProgress(value);
        statusHolder.binding.tvProgressValue.setText(String.valueOf(value) + " %");
        statusHolder.binding.setFields(fields);
        // A new handler wrapping this holder is created on every bind, so a recycled holder never
        // keeps the previous item's handler.
        statusHolder.binding.setHandler(new ItemClickForwarder(statusHolder));

        // Tinting needs API 21; older devices keep the drawable and progress bar defaults, while
        // the background colour set above still applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusHolder.binding.ivStatus.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(fields.getColor())));
            statusHolder.binding.progressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(fields.getColor())));
            statusHolder.binding.ivStatus.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(fields.getColor())));
        }
        statusHolder.binding.setFields(fields);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // toolbarColors is indexed by position here, which bounds the list to four items on
            // API 21+.
            statusHolder.binding.progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(toolbarColors[position])));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly; callers must notify the adapter after changing it.
        return items.size();
    }

}
