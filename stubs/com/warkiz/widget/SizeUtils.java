// Stand-in for indicatorseekbar (com.warkiz.widget.SizeUtils): dp/sp to pixel conversion.
// Written from the app's calls; the library is not served by the Maven registry.
package com.warkiz.widget;

import android.content.Context;
import android.util.TypedValue;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()));
    }

    public static int sp2px(Context context, float spValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics()));
    }
}
