// Stand-in for cornedbeef (com.swiftkey.cornedbeef.BubbleCoachMark): a coach mark showing a message
// in a rounded bubble just below (or above) its anchor view. Written from the app's calls; the
// library is not served by the Maven registry.
package com.swiftkey.cornedbeef;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class BubbleCoachMark extends CoachMark {
    private final boolean showBelowAnchor;

    private BubbleCoachMark(BubbleCoachMarkBuilder builder) {
        super(builder.anchor, bubble(builder.context, builder.message));
        showBelowAnchor = builder.showBelowAnchor;
    }

    /**
     * The bubble is a rounded text box with no arrow pointing at the anchor, unlike cornedbeef's
     * BubbleCoachMark, which draws a pointer toward its anchor view.
     */
    private static View bubble(Context context, String message) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = Math.round(12 * density);
        text.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(8 * density);
        text.setBackground(background);
        return text;
    }

    @Override
    public void show() {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yOffset = showBelowAnchor ? 0 : -(anchor.getHeight() + content.getMeasuredHeight());
        popup.showAsDropDown(anchor, 0, yOffset);
    }

    public static class BubbleCoachMarkBuilder {
        private final Context context;
        private final View anchor;
        private final String message;
        private boolean showBelowAnchor;

        public BubbleCoachMarkBuilder(Context context, View anchor, String message) {
            this.context = context;
            this.anchor = anchor;
            this.message = message;
        }

        public BubbleCoachMarkBuilder setShowBelowAnchor(boolean showBelowAnchor) {
            this.showBelowAnchor = showBelowAnchor;
            return this;
        }

        public BubbleCoachMark build() {
            return new BubbleCoachMark(this);
        }
    }
}
