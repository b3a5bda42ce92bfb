// Stand-in for Groupie (com.xwray.groupie.Group): a run of adapter rows, either one Item or a Section
// of groups. Written from the app's calls; the library is not served by the Maven registry.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {
    /** Number of rows this group shows now. */
    int getItemCount();

    /** The item on row {@code position} of this group. */
    @NonNull
    Item getItem(int position);

    /** Row of {@code item} within this group, or -1 when it is not in it. */
    int getPosition(@NonNull Item item);

    void registerGroupDataObserver(@NonNull GroupDataObserver observer);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver observer);
}
