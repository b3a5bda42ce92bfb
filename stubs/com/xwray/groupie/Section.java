// Stand-in for Groupie (com.xwray.groupie.Section): a group of groups with an optional header and
// footer. Adding, removing and changing its groups notifies its parent (another Section or the
// GroupAdapter) with the rows that moved. Written from the app's calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group, GroupDataObserver {
    @Nullable
    private Group header;
    @Nullable
    private Group footer;
    private final List<Group> children = new ArrayList<>();
    @Nullable
    private GroupDataObserver parentDataObserver;

    public Section() {
    }

    public void add(@NonNull Group group) {
        int position = rowsBefore(footer);
        children.add(group);
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(position, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        int position = rowsBefore(footer);
        int count = 0;
        for (Group group : groups) {
            children.add(group);
            group.registerGroupDataObserver(this);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(position, count);
    }

    public void remove(@NonNull Group group) {
        int index = children.indexOf(group);
        if (index < 0) return;
        int position = rowsBefore(group);
        children.remove(index);
        group.unregisterGroupDataObserver(this);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    public void removeAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : new ArrayList<>(groups)) {
            remove(group);
        }
    }

    /** Puts {@code group} first, in place of the current header. */
    public void setHeader(@NonNull Group group) {
        if (header != null) {
            Group old = header;
            header = null;
            old.unregisterGroupDataObserver(this);
            notifyItemRangeRemoved(0, old.getItemCount());
        }
        header = group;
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(0, group.getItemCount());
    }

    /** Puts {@code group} last, in place of the current footer. */
    public void setFooter(@NonNull Group group) {
        if (footer != null) {
            Group old = footer;
            int position = rowsBefore(old);
            footer = null;
            old.unregisterGroupDataObserver(this);
            notifyItemRangeRemoved(position, old.getItemCount());
        }
        int position = rowsBefore(null);
        footer = group;
        group.registerGroupDataObserver(this);
        notifyItemRangeInserted(position, group.getItemCount());
    }

    /** Number of groups: the header, the added groups, the footer. */
    public int getGroupCount() {
        return allGroups().size();
    }

    /** Group {@code position} in the order header, added groups, footer. */
    @NonNull
    public Group getGroup(int position) {
        return allGroups().get(position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : allGroups()) {
            count += group.getItemCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int start = 0;
        for (Group group : allGroups()) {
            int count = group.getItemCount();
            if (position < start + count) {
                return group.getItem(position - start);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("Row " + position + " of a section with " + start + " rows");
    }

    @Override
    public int getPosition(@NonNull Item item) {
        int start = 0;
        for (Group group : allGroups()) {
            int position = group.getPosition(item);
            if (position >= 0) {
                return start + position;
            }
            start += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
        parentDataObserver = observer;
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
        if (parentDataObserver == observer) {
            parentDataObserver = null;
        }
    }

    /** Tells the parent that every row of this section may have changed. */
    public void notifyChanged() {
        if (parentDataObserver != null) parentDataObserver.onChanged(this);
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (parentDataObserver != null && itemCount > 0) {
            parentDataObserver.onItemRangeInserted(this, positionStart, itemCount);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        if (parentDataObserver != null && itemCount > 0) {
            parentDataObserver.onItemRangeRemoved(this, positionStart, itemCount);
        }
    }

    // A group inside this section changed: pass it up with rows counted from this section's start.

    @Override
    public void onChanged(@NonNull Group group) {
        if (parentDataObserver != null) {
            parentDataObserver.onItemRangeChanged(this, rowsBefore(group), group.getItemCount());
        }
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount) {
        if (parentDataObserver != null) {
            parentDataObserver.onItemRangeChanged(this, rowsBefore(group) + positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(rowsBefore(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(rowsBefore(group) + positionStart, itemCount);
    }

    private List<Group> allGroups() {
        List<Group> groups = new ArrayList<>(children.size() + 2);
        if (header != null) groups.add(header);
        groups.addAll(children);
        if (footer != null) groups.add(footer);
        return groups;
    }

    /** Rows shown before {@code group} in this section; with null (or a group not in it), all rows. */
    private int rowsBefore(@Nullable Group group) {
        int count = 0;
        for (Group g : allGroups()) {
            if (g == group) break;
            count += g.getItemCount();
        }
        return count;
    }
}
