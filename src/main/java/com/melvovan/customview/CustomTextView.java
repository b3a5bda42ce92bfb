/*
 * Text view that can load a custom typeface named in its XML attributes and can switch its text to
 * a fixed gray. Each constructor passes to init, which stores the context that
 * setDisabledTextColor uses later.
 */
package com.melvovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.classes.FontCache;
import com.melvovan.util.Utils;

public class CustomTextView extends TextView {
    private Context m_context;

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTextView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        m_context = context;
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // Index 1 of the styled attributes holds a font file name, loaded from the fonts
            // folder through FontCache; views built in code or without that attribute keep the
            // default typeface.
            String fontName = ta.getString(1);
            if (fontName != null) {
                Typeface myTypeface = FontCache.get("fonts/" + fontName, getContext());
                setTypeface(myTypeface);
            }
            ta.recycle();
        }
    }

    public void setDisabledTextColor() {
        this.setTextColor(Utils.getColor(m_context, R.color.gray2));
    }
}
