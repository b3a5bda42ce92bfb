/*
 * Shows a list of strings as radio-button rows in a RecyclerView, with at most one row marked.
 * Selection lives in a flag list kept parallel to the items; binding reads a row's flag to check
 * its radio button, and a row click rewrites the flags and rebinds every row.
 */
package com.melvovan.other.selector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvovan.R;

import java.util.ArrayList;
import java.util.Collections;

public class SingleSelectorListAdapter extends RecyclerView.Adapter<SingleSelectorListAdapter.SingleSelectorViewHolder> {

    private ArrayList<String> items = new ArrayList<>();
    private ArrayList<Boolean> selected = new ArrayList<>();

    /**
     * Index of the most recently bound selected row; it starts at 0 and changes only during
     * binding, not in the click handler itself.
     */
    private int lastSelected;

    public SingleSelectorListAdapter(ArrayList<String> items) {
        this.items = items;
        // keep one selection flag per initial item
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                selected.add(false);
            }
        }
    }

    @Override
    public SingleSelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.selector_item, parent, false);
        return new SingleSelectorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends a false flag with each item so both lists keep the same length and positions match;
     * it does not notify the adapter, so callers must do that to show the new row.
     */
    public void addItem(String item) {
        items.add(item);
        selected.add(false);
    }

    @Override
    public void onBindViewHolder(final SingleSelectorViewHolder holder, final int position) {

        final String title;
        final boolean isSelected;
        title = items.get(position);
        isSelected = selected.get(position);

        holder.title.setText(title);
        if (isSelected) {
            holder.radioButton.setChecked(true);
            // A click leads here: notifyDataSetChanged rebinds the rows, and the row whose flag
            // was set records its position; clicking row 2 of three gives flags [false, false,
            // true] and lastSelected 2 once that row is bound again.
            lastSelected = position;
        } else {
            holder.radioButton.setChecked(false);
        }

        holder.selectorItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. Other flags are cleared first.
                Collections.fill(selected, false);
                selected.set(position, true);
                // Checking the clicked button right away updates it before the full rebind runs.
                holder.radioButton.setChecked(true);
                notifyDataSetChanged();
            }
        });
    }

    public int getLastSelected() {
        return lastSelected;
    }

    static class SingleSelectorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.selector_item)
        RelativeLayout selectorItem;
        @BindView(R.id.selector_item_title)
        TextView title;
        @BindView(com.iherc.R.id.radio_btn)
        RadioButton radioButton;

        public SingleSelectorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
