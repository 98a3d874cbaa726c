/*
 * Shows how vehicles split across subscriptions as rows with a green progress bar and a
 * whole-number percent label. The adapter holds the list the dashboard fills in place, along with
 * a total set before binding. Each row's count is parsed from the item's text.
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

import app.binding.ProgressItemBindingBase;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter {

    public List<CommonFields> items;
    /**
     * Vehicle count used as the divisor in bindItem; it starts at 0 and the dashboard sets it to
     * the summary's vehicle count.
     */
    public int total;
    public Context context;

    /**
     * Background tints for the bars; binding here only uses index 0.
     */
    public int[] colors = {R.color.toolbar_green_light, R.color.toolbar_blue_light,
            R.color.toolbar_red_light, R.color.toolbar_orange_light};

    public SubscriptionAdapter(Context context,
                        List<CommonFields> subscriptionItems, int total) {
        this.total = total;
        this.context = context;
        this.items = subscriptionItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgressItemBindingBase binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.individual_subsctiption_wise_count, parent, false);
        return new SubscriptionHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SubscriptionHolder subscriptionHolder = (SubscriptionHolder) holder;
        CommonFields item = items.get(position);

        // The background tint needs Lollipop or later; on older devices the bar keeps its default
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SubscriptionHolder.getBinding(subscriptionHolder)
                    .progressBar.setProgressBackgroundTintList(ColorStateList
                    .valueOf(context.getResources().getColor(colors[0])));
        }

        // The holder, an inner class, reads this adapter's total and context to work out and
        // colour the bar.
        subscriptionHolder.bindItem(item, position);

    }

    public class SubscriptionHolder extends RecyclerView.ViewHolder {

        public ProgressItemBindingBase binding;

        public SubscriptionHolder(ProgressItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The item's text must hold a decimal integer; otherwise parseInt throws
         * NumberFormatException.
         */
        public void bindItem(CommonFields item, int position) {

            float parsed = Integer.parseInt(item.getText());
            // parsed is a float, so the division is not integer division: 15 of 60 vehicles gives
            // 25.0 and shows "25 %".
            double progress = (parsed / total) * 100.0;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.progressBar.setProgressTintList(ColorStateList
                        .valueOf(context.getResources().getColor(R.color.green)));
            }

            binding.progressBar.setProgress((int) progress);
            binding.tvProgressValue.setText(String.valueOf((int) progress).concat(" %"));
            binding.setIndex(position);
            binding.setFields(item);

        }

        public static ProgressItemBindingBase getBinding(SubscriptionHolder holder) {
            return holder.binding;
        }

    }

}
