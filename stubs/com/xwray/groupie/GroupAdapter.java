// Stand-in for Groupie (com.xwray.groupie.GroupAdapter): a RecyclerView adapter over a list of groups.
// Rows are the groups' items in order; each row's view type is its item's layout, the view is
// inflated from it and bound by Item.bind. Changes inside the groups become RecyclerView
// notifications. Written from the app's calls; the library is not served by the Maven registry.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    @Nullable
    private OnItemClickListener onItemClickListener;
    @Nullable
    private Item lastItemForViewType;

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void add(@NonNull Group group) {
        int position = getItemCount();
        groups.add(group);
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(position, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int position = getItemCount();
        int count = 0;
        for (Group group : newGroups) {
            groups.add(group);
            group.registerGroupDataObserver(this);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(position, count);
    }

    public void clear() {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the groups with {@code newGroups} and notifies only the rows that differ: a row is the
     * same when it shows the same item object, and unchanged when that item equals itself as before.
     */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        final List<Item> oldItems = allItems();
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        for (Group group : newGroups) {
            groups.add(group);
            group.registerGroupDataObserver(this);
        }
        final List<Item> newItems = allItems();
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            // Rows match here only when they hold the very same Item object, unlike Groupie, which
            // matches them by Item.isSameAs (same view type and id). Items rebuilt with equal ids
            // are therefore removed and re-inserted here rather than updated in place.
            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition) == newItems.get(newPosition);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return oldItems.get(oldPosition).equals(newItems.get(newPosition));
            }
        }).dispatchUpdatesTo(this);
    }

    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Group getTopLevelGroup(int position) {
        return groups.get(position);
    }

    /** The top-level group that holds {@code item}. */
    @NonNull
    public Group getGroup(@NonNull Item item) {
        for (Group group : groups) {
            if (group.getPosition(item) >= 0) {
                return group;
            }
        }
        throw new IllegalStateException("Item " + item + " is not in this adapter");
    }

    /** The item on adapter row {@code position}. */
    @NonNull
    public Item getItem(int position) {
        int start = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < start + count) {
                return group.getItem(position - start);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("Row " + position + " of an adapter with " + start + " rows");
    }

    /** Adapter row of {@code item}, or -1 when it is not shown. */
    public int getAdapterPosition(@NonNull Item item) {
        int start = 0;
        for (Group group : groups) {
            int position = group.getPosition(item);
            if (position >= 0) {
                return start + position;
            }
            start += group.getItemCount();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewType = getItem(position);
        return lastItemForViewType.getLayout();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = itemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final Item item = getItem(position);
        final OnItemClickListener listener = onItemClickListener;
        if (listener != null && item.isClickable()) {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(item, v));
        } else {
            holder.itemView.setOnClickListener(null);
        }
        item.bind(holder, position);
    }

    private Item itemForViewType(int viewType) {
        if (lastItemForViewType != null && lastItemForViewType.getLayout() == viewType) {
            return lastItemForViewType;
        }
        for (Item item : allItems()) {
            if (item.getLayout() == viewType) {
                return item;
            }
        }
        throw new IllegalStateException("No item with layout " + viewType);
    }

    private List<Item> allItems() {
        int count = getItemCount();
        List<Item> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(getItem(i));
        }
        return items;
    }

    private int rowsBefore(Group group) {
        int count = 0;
        for (Group g : groups) {
            if (g == group) break;
            count += g.getItemCount();
        }
        return count;
    }

    // A top-level group changed: turn its rows into adapter rows.

    @Override
    public void onChanged(@NonNull Group group) {
        notifyItemRangeChanged(rowsBefore(group), group.getItemCount());
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeChanged(rowsBefore(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(rowsBefore(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(rowsBefore(group) + positionStart, itemCount);
    }
}
