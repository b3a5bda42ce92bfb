// Stand-in for Groupie (com.xwray.groupie.GroupieViewHolder): the RecyclerView view holder of an Item's
// row. Written from the app's calls.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }
}
