package com.melvovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import com.melvovan.R;
import com.melvovan.classes.FontCache;
import com.melvovan.util.Utils;

/**
 * EditText whose text is aligned to the view start on creation, and which applies an asset font
 * and an end alignment when the layout gives them through the CustomTextView attributes.
 */
public class CustomEditText extends EditText {

    AttributeSet m_attrs;

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomEditText(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {

        // Start alignment is set before the attributes are read, so an end alignment read from
        // them overrides it.
        setViewStartTextAlignment(context);

        if (attrs != null) {

            TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);

            // font name attribute
            String fontName = a.getString(1);

            if (fontName != null) {
                // The font name is a path under the assets "fonts/" folder, e.g. "a.ttf" loads
                // "fonts/a.ttf".
                Typeface myTypeface = FontCache.get("fonts/" + fontName, getContext());
                setTypeface(myTypeface);
            }

            for (int i = 0; i < a.getIndexCount(); i++) {

                int attr = a.getIndex(i);

                switch (attr) {
                    case 0:

                        int alignment = a.getInt(attr, -1);

                        // Only Gravity.END changes the alignment; the default -1 for a missing
                        // value, or any other value, keeps start alignment.
                        if (alignment == Gravity.END) {
                            setViewEndTextAlignment(context);
                        }
                }
            }

            // Recycled only after every read, since a TypedArray must not be used after recycle.
            a.recycle();

            this.m_attrs = attrs;
        }
    }

    @Override
    public int getAutofillType(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return EditText.AUTOFILL_TYPE_NONE;
        else
            return 0;
    }

    public void setViewStartTextAlignment(Context context) {

        if (Utils.hasJellyBeanMr1()) {

            // setTextAlignment exists from API 17; older versions fall back to gravity, which is
            // changed only in a right-to-left context.
            setTextAlignment(TEXT_ALIGNMENT_VIEW_START);

        } else {

            if (Utils.isRTL(context))   setGravity(Gravity.RIGHT);
        }
    }

    public void setViewEndTextAlignment(Context context) {

        if (Utils.hasJellyBeanMr1()) {

            setTextAlignment(TEXT_ALIGNMENT_VIEW_END);

        } else {

            if (Utils.isRTL(context))   setGravity(Gravity.LEFT);
        }
    }

    @Override
    public void setMaxLines(final int maxLines) {

        super.onFinishInflate();

            addTextChangedListener(new TextWatcher() {
                private String text;

                //this listener is called just before the text is changed
                //  it notifies that text within the specified range is about to be replace with a new text
                //  and lets you read the current text to save it temporarily.
                //  synonym: "on changing"
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Snapshot of the whole text before each edit, so afterTextChanged can restore
                    // it.
                    this.text = s.toString();
                }

                //  this listener is called just after the text has been changed
                //  it notifies that the text within a specified range has been replaced with a new text
                //  and lets you read the new text to update your interface if needed.
                //  synonym: "on changed"
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // revert to the previous text when the line limit is exceeded
                public void afterTextChanged(Editable s) {
                    if (getLineCount() > maxLines) {

                        // setText runs this watcher again, and beforeTextChanged then records the
                        // restored text.
                        setText(this.text);
                        // The caret goes to the end because setText resets the selection.
                        setSelection(length());
                    }
                }
            });
    }
}
