/*
 * List view that measures its height as the total of its items instead of the parent's offer,
 * unless that height is exact.
 */
package com.melvovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ExpandedListView extends ListView {

    /**
     * At most this many items are measured; items beyond it add nothing to the height.
     */
    private static final int MAXIMUM_LIST_ITEMS_VIEWABLE = 99;

    public ExpandedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height;

        // For a wrap or unbounded height, each item is built from the adapter and measured with
        // the list's own specs, then one divider per measured item is added and an at-most limit
        // caps the total; three 40-pixel items with 2-pixel dividers give 126, cut to 100 under an
        // at-most size of 100.
        if (heightMode != MeasureSpec.EXACTLY) {
            ListAdapter listAdapter = getAdapter();
            if (listAdapter == null || listAdapter.isEmpty()) {
                height = 0;
            } else {
                height = 0;
                int i = 0;
                for (; i < listAdapter.getCount() && i < MAXIMUM_LIST_ITEMS_VIEWABLE; i++) {
                    View listItem = listAdapter.getView(i, null, this);
                    // Group items get wrap-content list params before measuring so they size to
                    // their content.
                    if (listItem instanceof ViewGroup) {
                        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        listItem.setLayoutParams(layoutParams);

                    }
                    listItem.measure(widthMeasureSpec, heightMeasureSpec);
                    height += listItem.getMeasuredHeight();
                }
                height += getDividerHeight() * i;

            }
            // Compute the height based on the number of views in our ListView.
            if (heightMode == MeasureSpec.AT_MOST) {
                if (height > heightSize) {
                    height = heightSize;
                }
            }
        } else {
            height = getMeasuredHeight();
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
