// Stand-in for Groupie (com.xwray.groupie.OnItemClickListener): told when a clickable item's row is tapped.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemClickListener {
    void onItemClick(@NonNull Item item, @NonNull View view);
}
