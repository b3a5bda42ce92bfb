// Stand-in for Groupie (com.xwray.groupie.Item): one adapter row with its layout and its binding.
// Written from the app's calls; the library is not served by the Maven registry.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    @Nullable
    private GroupDataObserver parentDataObserver;

    /** Layout resource of the row; it is also the row's view type. */
    public abstract int getLayout();

    /** Fills the row's views for this item. */
    public abstract void bind(@NonNull VH viewHolder, int position);

    /** Makes the view holder for a row inflated from {@link #getLayout()}. */
    @SuppressWarnings("unchecked")
    @NonNull
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    /** Whether a tap on the row goes to the adapter's item click listener. */
    public boolean isClickable() {
        return true;
    }

    /** Asks the adapter to bind this item's row again. */
    public void notifyChanged() {
        if (parentDataObserver != null) {
            parentDataObserver.onItemRangeChanged(this, 0, 1);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("An item has one row; asked for " + position);
        }
        return this;
    }

    @Override
    public int getPosition(@NonNull Item item) {
        return item == this ? 0 : -1;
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
}
