/*
 * A flow layout that, when the app runs right-to-left, switches itself to RTL layout direction
 * with END gravity. Every constructor goes through init.
 */
package com.melvovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.melvovan.util.Utils;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Extend FlowLayout to make sure that the view has the correct layout direction and gravity
 */

public class CustomFlowLayout extends FlowLayout {

    private Context mContext;

    /**
     * {@inheritDoc}
     */
    public CustomFlowLayout(final Context context) {
        // Chains to the three-argument constructor so init runs once for every way of creating the
        // view.
        this(context, null);
    }

    /**
     * {@inheritDoc}
     */
    public CustomFlowLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * {@inheritDoc}
     */
    public CustomFlowLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(final Context context) {
        mContext = context;
        // In RTL, items are laid out from the right and lines align to the end. In LTR, the
        // library defaults stay unchanged.
        if (Utils.isRTL(context)) {
            setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            setGravity(Gravity.END);
        }
    }

}
