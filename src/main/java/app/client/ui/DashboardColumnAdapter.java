/*
 * Lists dashboard columns as checkboxes and tracks which column IDs are unchecked. Names are the
 * TreeMap's keys, so rows appear in key order, and each name maps to its ID through the same map.
 * excludedIds is the caller's own list object, edited in place as boxes change, so the caller
 * reads the result from its list.
 */
package app.client.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetrootpartner.R;

import app.binding.CheckableItemBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class DashboardColumnAdapter extends RecyclerView.Adapter<DashboardColumnAdapter.ColumnViewHolder> {

    public List<String> columnNames;
    public TreeMap<String, Integer> columnIds;
    public List<Integer> excludedIds;

    public DashboardColumnAdapter(Context context, TreeMap<String, Integer> idMap, List<Integer> excludedIdList) {
        columnNames = new ArrayList<>(idMap.keySet());
        this.columnIds=idMap;
        this.excludedIds = excludedIdList;
    }

    @NonNull
    @Override
    public ColumnViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        CheckableItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.individual_dashboard_column, viewGroup, false);
        return new ColumnViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ColumnViewHolder viewHolder, int position) {

        // A name missing from the map uses ID -1. A row is checked unless its ID is in
        // excludedIds.
        int id = -1;
        String name = columnNames.get(position);
        if (columnIds != null && columnIds.containsKey(name)) {
            id = columnIds.get(name);

        }
        viewHolder.binding.dataSetCheckBox.setChecked(!excludedIds.contains(id));
        viewHolder.binding.setLabel(name);
        viewHolder.binding.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return columnNames.size();
    }

    public class ColumnViewHolder extends RecyclerView.ViewHolder {
        public CheckableItemBinding binding;
        private Set<String> selectedNames = new HashSet<>();

        public ColumnViewHolder(@NonNull CheckableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.dataSetCheckBox.setOnCheckedChangeListener(((buttonView, isChecked) -> {

                int value = -1;
                if (columnIds.containsKey(columnNames.get(getAdapterPosition()))) {
                    value = columnIds.get(columnNames.get(getAdapterPosition()));
                }

                if (!isChecked) {
                    // The contains guard stops an ID being added twice when a box is unchecked
                    // again.
                    if (!excludedIds.contains(value)) {
                        excludedIds.add(value);
                    }
                } else if (excludedIds.contains(value)) {
                    // The Integer cast selects remove(Object), which removes the ID value, not the
                    // element at that index. With ID 7 in [3, 7] this leaves [3], whereas
                    // remove(7) would throw.
                    excludedIds.remove((Integer) value);
                }

            }));
        }
    }
}
