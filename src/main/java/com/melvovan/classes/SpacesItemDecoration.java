/*
 * Adds spacing around RecyclerView items, with a type constant choosing grid or vertical spacing.
 */
package com.melvovan.classes;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//item decoration for recyclerview
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static int TYPE_VERTICAL = 0;
    public static int TYPE_HORIZONTAL = 1;
    public static int TYPE_GRID = 2;

    private int space;
    /**
     * Defaults to grid spacing when the one-argument constructor is used.
     */
    private int type = TYPE_GRID;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    public SpacesItemDecoration(int space, int type) {
        this.space = space;
        this.type = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Grid, with space 8: left 8, right 8, bottom 16, top 0, so neighbouring items sit 16
        // apart in both directions.
        if (type == TYPE_GRID) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space * 2;
            outRect.top = 0;
        } else if (type == TYPE_VERTICAL) {
            // Only the bottom is set; for TYPE_HORIZONTAL or any other value no branch runs and
            // outRect keeps what it was given.
            outRect.bottom = space * 2;
        }
    }
}
