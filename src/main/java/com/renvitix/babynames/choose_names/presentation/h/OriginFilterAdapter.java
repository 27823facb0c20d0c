/*
 * Lists origin filters as checkbox rows, each with a count, lets the user tick them on or off, and
 * gives first-letter labels to the fast-scroll bar. Ticking a box writes straight into the
 * OriginFilter objects of the list passed to the constructor. getOrigins returns that same list,
 * so a caller reads the choices back from those objects. selectAll and deselectAll change every
 * filter and then redraw all rows.
 */
package com.renvitix.babynames.choose_names.presentation.h;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitix.babynames.base.filter.OriginFilter;
import com.renvitix.babynames.binding.RowFilterBinding;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class OriginFilterAdapter extends RecyclerView.Adapter<OriginFilterAdapter.OriginViewHolder>
        implements FastScrollRecyclerView.SectionedAdapter {

    private final List<OriginFilter> origins;

    public OriginFilterAdapter(List<OriginFilter> origins) {
        this.origins = origins;
    }

    private String firstLetter(@NotNull String text) {
        return String.valueOf(text.charAt(0));
    }

    @NonNull
    @Override
    public OriginViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RowFilterBinding binding = RowFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OriginViewHolder(binding);
    }

    public void selectAll() {
        for (OriginFilter origin : origins) {
            origin.setSelected(true);
        }
        // Rows are redrawn so their checkboxes pick up the new selection state.
        notifyDataSetChanged();
    }

    public void deselectAll() {
        for (OriginFilter origin : origins) {
            origin.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        return firstLetter(origins.get(position).getOrigin());
    }

    public final class OriginViewHolder extends RecyclerView.ViewHolder {

        private final RowFilterBinding binding;

        public OriginViewHolder(RowFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OriginFilter origin) {
            // The text is set before setChecked. A recycled row still carries the listener from
            // its previous bind, and that listener looks the filter up by the checkbox text, so it
            // finds this row's origin rather than the old one.
            binding.chkOrigin.setText(origin.getOrigin());
            binding.chkOrigin.setChecked(origin.isSelected());
            binding.txtCount.setText(String.valueOf(origin.getCount()));

            binding.chkOrigin.setOnCheckedChangeListener((checkBox, checked) -> {
                // Looks the filter up by its label, ignoring case, and the first match wins; a
                // label with no matching filter changes nothing.
                OriginFilter filterOrigin = findOriginByName(checkBox.getText().toString());
                if (filterOrigin != null) {
                    filterOrigin.setSelected(checked);
                }
            });
        }

        private OriginFilter findOriginByName(String origin) {
            for (OriginFilter filter : getOrigins()) {
                if (filter.getOrigin().equalsIgnoreCase(origin)) {
                    return filter;
                }
            }
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return origins.size();
    }

    public List<OriginFilter> getOrigins() {
        return origins;
    }

    @Override
    public void onBindViewHolder(@NotNull OriginViewHolder holder, int position) {
        holder.bind(origins.get(position));
    }

    public boolean isAllSelected() {
        int selectedCount = 0;
        for (OriginFilter origin : origins) {
            if (origin.isSelected()) {
                selectedCount++;
            }
        }
        // True when every filter is selected: 4 of 4 gives 0 and true, while 3 of 4 gives -1 and
        // false. An empty list also gives true.
        return selectedCount - origins.size() == 0;
    }

}
