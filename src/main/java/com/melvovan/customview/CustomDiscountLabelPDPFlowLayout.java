/*
 * Extends the discount label flow layout so that each text badge also takes the item's font color
 * and draws its text in fake bold. Both changes go through the setPDPText hook. Logo labels are
 * unaffected because the hook runs only while building text badges.
 */
package com.melvovan.customview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melvovan.models.DiscountLabelJsonModel;
import com.melvovan.util.ColorUtilsKt;

public class CustomDiscountLabelPDPFlowLayout extends CustomDiscountLabelFlowLayout {

    public CustomDiscountLabelPDPFlowLayout(Context context) {
        super(context);
    }

    public CustomDiscountLabelPDPFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDiscountLabelPDPFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPDPText(TextView view, DiscountLabelJsonModel item) {
        super.setPDPText(view, item);
        // The font color string is parsed by the same helper that the parent uses for the
        // background tint.
        view.setTextColor(ColorUtilsKt.parseHtmlColorToAndroidColorInt(item.getFontColor()));
        // OR-ing keeps the existing paint flags and adds synthetic bold on top of them.
        view.setPaintFlags(view.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
    }
}
