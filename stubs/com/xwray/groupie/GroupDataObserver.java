// Stand-in for Groupie (com.xwray.groupie.GroupDataObserver): how a group tells its parent (a Section
// or the GroupAdapter) that its rows changed. Positions are relative to the reporting group.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface GroupDataObserver {
    void onChanged(@NonNull Group group);

    void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount);

    void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount);
}
