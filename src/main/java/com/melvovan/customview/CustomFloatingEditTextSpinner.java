/*
 * Makes the floating-label edit text behave like a spinner field. It reads the hint colour, hint,
 * max length, input type and error text from the XML attributes, applies a spinner background, and
 * forwards taps up the view tree so a parent handles them. It also calls setEditTextNotEditable.
 * setMaxLines switches the inner edit text between a single ellipsized line and several lines.
 */
package com.melvovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melvovan.R;
import com.melvovan.util.Utils;

public class CustomFloatingEditTextSpinner extends CustomFloatingEditText {

    public CustomFloatingEditTextSpinner(Context context) {
        super(context);
    }

    public CustomFloatingEditTextSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFloatingEditTextSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs the same setup whether or not attributes are given. An exception while reading them is
     * only logged, and the background, click forwarding and text colour below are still applied.
     */
    @Override
    protected void initComponent(final Context context, AttributeSet attrs) {
        try {
            if (attrs != null) {

                // keep the original typeface
                Typeface tf = getEditText().getTypeface();

                TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditTextWithError);
                // Only attributes actually set in XML are visited. The case values are the
                // attribute's index within the CustomEditTextWithError styleable, not resource
                // ids.
                int indexCount = a.getIndexCount();
                for (int index = 0; index < indexCount; index++) {
                    int attr = a.getIndex(index);
                    switch (attr) {
                        case 0: // hint text color
                            int textColor = a.getColor(attr, Utils.getColor(context, R.color.gray2));
                            getEditText().setHintTextColor(textColor);
                            break;
                        case 1: // hint
                            getTextInputLayout().setHint(a.getString(attr));
                            break;
                        case 2: // max length
                            // The default of -1 means no length was given, and then no filter is
                            // added. setFilters replaces any filters already on the edit text.
                            int maxLength = a.getInt(attr, -1);
                            if (maxLength != -1) {
                                getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                            }
                            break;
                        case 3: // input type
                            int inputType = a.getInt(attr, 0);
                            getEditText().setInputType(inputType);
                            // Receives the same input type value that was just applied, so the
                            // password handling matches it.
                            setPasswordForm(inputType);
                            break;
                        case 4: // error text
                            setErrorTextForValidity(a.getString(attr));
                            break;
                    }
                }

                // restore the original typeface
                if (tf != null) {
                    getEditText().setTypeface(tf);
                }

                // The TypedArray is returned to the pool only on the success path; if an attribute
                // throws, the catch below runs instead.
                a.recycle();
            }
        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("CustomTextViewSpinnerWithError", "initComponent", ex.getMessage());
        }

        getEditText().setBackgroundResource(R.drawable.iherbtheme_spinner_background_holo_light);

        // Taps on the label container are redirected to its direct parent, so a listener set
        // higher up receives them.
        getTextInputLayout().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // force forwarding this click event to the parent
                ((View) view.getParent()).performClick();
            }
        });

        // The edit text sits one level deeper, so it redirects to its grandparent to reach the
        // same receiver as the label container.
        getEditText().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // force forwarding this click event to the parent of the parent
                ((View) view.getParent().getParent()).performClick();
            }
        });

        setEditTextNotEditable();
        getEditText().setTextColor(Utils.getColor(getContext(), R.color.black));
    }

    /**
     * Sets view's background resource
     *
     * @param resid The identifier of the resource.
     */
    @Override
    public void setBackgroundResource(int resid) {

        // Returns quietly when the inner edit text does not exist yet. The background goes on the
        // edit text, not on this container.
        if (getEditText() == null) {
            return;
        }

        getEditText().setBackgroundResource(resid);
    }

    /**
     * Sets the maximum number of TextView's lines to the given number.
     *
     * @param maxLines
     */
    @Override
    public void setMaxLines(int maxLines) {
        getEditText().setMaxLines(maxLines);

        // With 1, the text is forced onto one line with an ellipsis at the end. For zero or
        // negative values only the plain setMaxLines call above takes effect.
        if (maxLines == 1) {
            getEditText().setEllipsize(TextUtils.TruncateAt.END);
            getEditText().setSingleLine(true);
        } else if (maxLines > 1) {
            getEditText().setSingleLine(false);
            // setSingleLine(false) resets the maximum line count to unlimited, so the requested
            // value is applied again afterwards.
            getEditText().setMaxLines(maxLines);
        }
    }

}
