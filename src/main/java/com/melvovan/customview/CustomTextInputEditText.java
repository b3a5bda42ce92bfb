package com.melvovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.melvovan.R;
import com.melvovan.classes.FontCache;
import com.melvovan.util.Utils;

/*
* Overrides TextInputEditText default font
* */

public class CustomTextInputEditText extends AppCompatEditText {

    /**
     * Every constructor runs init, so alignment and font apply whichever way the view is created.
     */
    public CustomTextInputEditText(Context context) {
        super(context);
        init(context, null);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Set the start alignment of view's text according to it's layout direction
     * In case of JB_MR1 or higher the View's text alignment is set to VIEW_START
     * Otherwise: the gravity is set to RIGHT if the layout direction is RTL
     *
     * @param context
     */
    public void setViewStartTextAlignment(final Context context) {
        /** Set the start alignment of view's text according to it's layout direction */
        if (Utils.hasJellyBeanMr1()) {
            // View-start alignment follows the layout direction: left in LTR and right in RTL.
            setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        } else {
            final boolean isRTL = Utils.isRTL(context);

            /** Text should be aligned to the right if the current layout direction is RTL otherwise let the
             * view's parent handle it*/
            if (isRTL) {
                // Before API 17 there is no text alignment, so gravity is used. In LTR the gravity
                // is left as it is.
                setGravity(Gravity.RIGHT);
            }
        }
    }

    /**
     * Set the end alignment of view's text according to it's layout direction
     * In case of JB_MR1 or higher, the View's text alignment is set to VIEW_END
     * Otherwise: the gravity is set to LEFT if the layout direction is RTL
     *
     * @param context
     */
    public void setViewEndTextAlignment(final Context context) {
        /** Set the end alignment of view's text according to it's layout direction */
        if (Utils.hasJellyBeanMr1()) {
            setTextAlignment(TEXT_ALIGNMENT_VIEW_END);
        } else {
            final boolean isRTL = Utils.isRTL(context);

            /** Text should be aligned to the left if the current layout direction is RTL otherwise let the
             * view's parent handle it*/
            if (isRTL) {
                // In RTL, end alignment means the left edge. In LTR the gravity is left as it is.
                setGravity(Gravity.LEFT);
            }
        }
    }


    /**
     * Disables autofill for this field
     */
    @Override
    public int getAutofillType() {
        // Tells the autofill framework not to offer values for this field.
        return AUTOFILL_TYPE_NONE;
    }

    private void init(final Context context, AttributeSet attrs) {
        /** Set the start alignment of view's text according to it's layout direction */
        setViewStartTextAlignment(context);

        if (attrs != null) {
            // Index 0 is the first attribute of the CustomTextInputEditText styleable, read here
            // as the font name.
            final TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.CustomTextInputEditText);

            // font name attribute
            final String fontName = a.getString(0);

            // With no font attribute, the theme's typeface stays.
            if (fontName != null) {
                // The name is prefixed with the fonts folder. For example, "bold.ttf" becomes
                // "fonts/bold.ttf".
                final Typeface myTypeface = FontCache.get("fonts/" + fontName, getContext());
                setTypeface(myTypeface);
            }

            a.recycle();
        }
    }

}
