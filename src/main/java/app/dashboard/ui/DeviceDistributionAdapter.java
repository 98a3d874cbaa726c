/*
 * Shows each device type's share of all vehicles as a row with a progress bar and a whole-number
 * percent label. Rows are read from a list the dashboard fills in place, and the total is set from
 * outside before binding.
 */
package app.dashboard.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

import app.binding.ProgressCardBinding;

import java.util.List;

public class DeviceDistributionAdapter extends RecyclerView.Adapter {

    public List<CommonFields> items;
    /**
     * Vehicle count used as the divisor for every row's percentage.
     */
    public int total;
    public Context context;

    /**
     * Background tints for the bars; binding here only ever uses index 3.
     */
    public int[] colors = {R.color.toolbar_green_light, R.color.toolbar_blue_light,
            R.color.toolbar_red_light, R.color.toolbar_orange_light};

    public DeviceDistributionAdapter(Context context,
                              List<CommonFields> deviceTypeNumbers, int total) {
        this.total = total;
        this.context = context;
        this.items = deviceTypeNumbers;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgressCardBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.individual_device_distribution, parent, false);
        return new DeviceDistributionHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ProgressCardBinding binding = DeviceDistributionHolder.getBinding((DeviceDistributionHolder) holder);
        CommonFields item = items.get(position);
        // The layout's progress variable gets the row index; the percentage is set on progressBar
        // separately.
        binding.setProgress(position);

        // Casting total to float avoids integer division: 3 of 12 vehicles gives 25.0, shown as
        // "25 %".
        double progress = (item.getValue() / (float) total) * 100.0;

        binding.progressBar.setProgress((int) progress);
        binding.progressValue.setText(String.valueOf((int) progress).concat(" %"));
        binding.setCommonFields(item);

        // Tint lists need Lollipop or later; on older devices the bar keeps its default colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.progressBar.setProgressTintList(ColorStateList
                    .valueOf(context.getResources().getColor(R.color.orange)));
        }

        binding.setCommonFields(item);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DeviceDistributionHolder.getBinding((DeviceDistributionHolder) holder)
                    .progressBar.setProgressBackgroundTintList(ColorStateList
                    .valueOf(context.getResources().getColor(colors[3])));
        }

    }

    public class DeviceDistributionHolder extends RecyclerView.ViewHolder {

        public ProgressCardBinding binding;

        public DeviceDistributionHolder(ProgressCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Static accessor that returns the holder's binding, used by onBindViewHolder.
         */
        public static ProgressCardBinding getBinding(DeviceDistributionHolder holder) {
            return holder.binding;
        }
    }

}
