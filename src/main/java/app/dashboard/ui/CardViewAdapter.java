/*
 * RecyclerView adapter that shows a list of CommonFields as cards inflated from
 * individual_cardview through data binding. Each holder's binding receives the adapter's click
 * listener when the holder is created. onBindViewHolder sets the item and its position, tints the
 * icon and colours the title from the item's colour resource, and then flushes the bindings at
 * once. The list is used directly, so the caller must notify the adapter after changing it.
 */
package app.dashboard.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommonFieldsItemBinding;
import app.binding.CommonFieldsItemBindingImpl;
import app.callbacks.ItemClickListener;

import com.oblavia.fleetrootpartner.R;
import com.oblavia.fleetrootpartner.api.model.CommonFields;

import java.util.List;

public class CardViewAdapter extends RecyclerView.Adapter{

    public List<CommonFields> items;
    public Context context;
    /**
     * Must be assigned before the RecyclerView creates holders, since holders copy it only in
     * their constructor.
     */
    public ItemClickListener listener;

    public class CardViewHolder extends RecyclerView.ViewHolder {

        public CommonFieldsItemBinding binding;

        public CardViewHolder(CommonFieldsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // listener is read when the holder is created, so setting listener later does not reach
            // holders that already exist.
            this.binding.setClickHandler(CardViewAdapter.this.listener);
        }
    }


    public CardViewAdapter(Context context, List<CommonFields> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so items must be non-null before the
        // first layout.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        CommonFieldsItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.individual_cardview, parent, false);
        return new CardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardHolder = (CardViewHolder)holder;
        CommonFields commonFields = items.get(position);
        cardHolder.binding.setCommonFields(commonFields);
        cardHolder.binding.setPosition(position);
        // Image tinting needs API 21. On older devices the icon keeps the drawable's own colours,
        // while the title is still coloured.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cardHolder.binding.ivType.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(commonFields.getColor())));
        }
        // On API 21+ the tint list set above stays on the ImageView and applies to this new
        // drawable. The next line casts the binding to CommonFieldsItemBindingImpl to reach
        // mboundView1, so only that implementation can be bound here.
        cardHolder.binding.ivType.setImageDrawable(context.getResources().getDrawable(commonFields.getDrawable()));
        ((CommonFieldsItemBindingImpl) cardHolder.binding).mboundView1.setTextColor(context.getResources().getColor(commonFields.getColor()));
        // Applying pending bindings now makes a recycled holder show the new item in this frame
        // instead of briefly showing the previous one.
        cardHolder.binding.executePendingBindings();
    }
}
