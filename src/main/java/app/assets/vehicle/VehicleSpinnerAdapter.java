/*
 * Spinner adapter that shows one status row for each entry of a count array, with the status icon
 * and color looked up by position. The closed view fits the icon and colors the row's background,
 * while the drop-down row centers the icon and colors the count text. Both methods reuse
 * convertView through a ViewHolder stored as its tag. The row count comes from counts, not from
 * the adapter's own string items.
 */
package app.assets.vehicle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblavia.fleetrootpartner.R;

import fleet.util.FleetHelper;

import java.util.ArrayList;

public class VehicleSpinnerAdapter extends ArrayAdapter<String> {
    public VehicleSpinnerAdapter(Context context, int[] statusCounts) {
        // Resource 0 is passed because both row views are inflated here from
        // custom_spinner_vehicle.
        super(context, 0);
        this.context = context;
        counts = new ArrayList<>();
        // The array is copied into a list, so later changes to statusCounts do not reach the
        // spinner.
        for (int count : statusCounts) counts.add(count);
    }
   public ArrayList<Integer> counts;
    public Context context;

    @Override
    public int getCount() {
        // Overridden so the spinner shows one row per count, whatever strings the base adapter
        // holds.
        return counts.size();
    }

    @Override
    public View getDropDownView(int position,View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.custom_spinner_vehicle, parent, false);

            viewHolder.statusIcon = convertView.findViewById(R.id.ivStatus);
            viewHolder.countText = convertView.findViewById(R.id.tvDisconnectedCount);
            convertView.setTag(viewHolder);
        } else {
            // On reuse, the holder stored on the recycled view replaces the one created above.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.statusIcon.setImageResource(FleetHelper.getStatusIcon(position));
        // setImageTintList exists only from API 21 (Lollipop), so on older devices the icon keeps
        // its own colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.statusIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(FleetHelper.getStatusColor(position))));
        }
        viewHolder.statusIcon.setScaleType(ImageView.ScaleType.CENTER);
        // In the drop-down list the status color goes on the count text; the closed view puts it
        // on the row background.
        viewHolder.countText.setTextColor(context.getResources().getColor(FleetHelper.getStatusColor(position)));
        viewHolder.countText.setText(String.valueOf(counts.get(position)));

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.custom_spinner_vehicle, parent, false);

            viewHolder.statusIcon = convertView.findViewById(R.id.ivStatus);
            viewHolder.countText = convertView.findViewById(R.id.tvDisconnectedCount);
            // Only the closed view looks up the container, because only getView colors its
            // background.
            viewHolder.container = convertView.findViewById(R.id.relativeLayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.statusIcon.setImageResource(FleetHelper.getStatusIcon(position));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.statusIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(FleetHelper.getStatusColor(position))));
        }
        viewHolder.statusIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        viewHolder.container.setBackgroundColor(context.getResources().getColor(FleetHelper.getStatusColor(position)));
        viewHolder.countText.setText(String.valueOf(counts.get(position)));



        return convertView;
    }

    /**
     * Caches the row's child views in the view's tag so that recycled rows skip findViewById.
     */
    private static class ViewHolder {

        public ImageView statusIcon;

        public TextView countText;
        /**
         * Filled only by getView; holders made in getDropDownView leave it null.
         */
        public RelativeLayout container;
    }
}
