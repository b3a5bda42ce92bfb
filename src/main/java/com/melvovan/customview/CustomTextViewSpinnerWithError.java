/*
 * Read-only field styled like a spinner, built from an inflated layout that holds a
 * TextInputLayout around an EditText, with a stored error message for a required value.
 * initComponent inflates the layout, applies XML attributes to the field and its hint container,
 * blocks typing and passes clicks up to the enclosing views. isValid shows or clears the stored
 * error depending on whether the text is empty, and showing the error clears the flag that callers
 * read through getToClosePopupDialog.
 */
package com.melvovan.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.melvovan.R;
import com.melvovan.util.Utils;

public class CustomTextViewSpinnerWithError extends LinearLayout {

    private TextInputLayout m_tilTextInputLayout = null;
    private EditText m_tvText = null;
    /**
     * Starts true; only showErrorMessage or the setter change it, so after a failed validation it
     * stays false until a caller resets it.
     */
    private boolean m_bToClosePopupDialog = true;
    /**
     * Stays null when the attribute is not set, and setError with null shows no error.
     */
    private String m_sErrorTextForValidity = null;
    private Context m_context;

    //Constructors
    public CustomTextViewSpinnerWithError(final Context context) {
        super(context);
        initComponent(context, null);
    }

    public CustomTextViewSpinnerWithError(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initComponent(context, attrs);
    }

    public CustomTextViewSpinnerWithError(final Context context, final AttributeSet attrSet, final int defStyleAtrr) {
        super(context, attrSet, defStyleAtrr);
        initComponent(context, attrSet);
    }

    /**
     * Initialize the custom component
     */
    private void initComponent(final Context pContext, final AttributeSet pAttrSet) {
        try {
            m_context = pContext;
            setOrientation(VERTICAL);

            LayoutInflater pLayoutInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (pLayoutInflater == null) {
                return;
            }
            pLayoutInflater.inflate(R.layout.custom_text_view_spinner_with_error, this);

            m_tvText = (EditText) findViewById(R.id.text_view_spinner);

            m_tilTextInputLayout = (TextInputLayout) findViewById(R.id.text_input_layout);
            m_tilTextInputLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {
                    ((View) view.getParent()).performClick();
                }
            });

            if (pAttrSet != null) {
                // Captured before the attributes are applied and set again after the loop, so any
                // typeface change made while applying them is undone.
                final Typeface pTypeFace = m_tvText.getTypeface();

                // Add attributes to the current layout
                final TypedArray pTypedArray = getContext().obtainStyledAttributes(pAttrSet, R.styleable.CustomEditTextWithError);
                final int indexCount = pTypedArray.getIndexCount();
                for (int index = 0; index < indexCount; index++) {
                    final int attr = pTypedArray.getIndex(index);

                    // The cases match attribute positions in the styleable: 3 sets the input type,
                    // 1 the hint on the container, 0 the hint color with gray2 as fallback, 2 a
                    // maximum length, and 4 the message used by showErrorMessage.
                    switch (attr) {
                        case 3:
                            final int inputType = pTypedArray.getInt(attr, 0);
                            m_tvText.setInputType(inputType);
                            break;
                        case 1:
                            final String hintText = pTypedArray.getString(attr);
                            m_tilTextInputLayout.setHint(hintText);
                            break;
                        case 0:
                            final int textColorHint = pTypedArray.getColor(attr, Utils.getColor(m_context, R.color.gray2));
                            m_tvText.setHintTextColor(textColorHint);
                            break;
                        case 2:
                            final int maxLength = pTypedArray.getInt(attr, -1);   // -1 is a dummy value
                            if (maxLength != -1) { // this is  a hackish solution to check if the attribute is set
                                // Replaces any filters on the field with only this limit; a value
                                // of 10 stops input after ten characters.
                                m_tvText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                            }
                            break;
                        case 4:
                            m_sErrorTextForValidity = pTypedArray.getString(attr);
                            break;

                    }
                }

                if (pTypeFace != null) {
                    m_tvText.setTypeface(pTypeFace);
                }

                pTypedArray.recycle();
            }

            //Set text view not editable
            setTextViewNotEditable();

            m_tvText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // forward clicks on the text to the enclosing layout
                    ((View) v.getParent().getParent()).performClick();
                }
            });

        } catch (final Exception pException) {
            // Any failure during setup is logged and swallowed, so the view can be left without
            // children and with null fields.
            Utils.handleException(pException);
            Utils.setLog("CustomTextViewSpinnerWithError", "initComponent",
                    pException.getMessage());
        }
    }

    /**
     * Needs a successful initComponent, since the field is used without a null check; the same
     * holds for setErrorText, setOnClick and setMaxLines.
     */
    public void showErrorMessage() {
        m_tvText.setError(m_sErrorTextForValidity);
        m_bToClosePopupDialog = false;
    }

    public void hideErrorMessage() {
        m_tvText.setError(null);
    }

    /**
     * Missing or empty text is invalid: the error is shown and the popup flag cleared; any other
     * text clears the error and returns true.
     */
    public boolean isValid() {
        if (getTextString() == null || getTextString().isEmpty()) {
            showErrorMessage();
            return false;
        } else {
            hideErrorMessage();
            return true;
        }
    }

    public void setAllViewsVisible() {
        this.setVisibility(View.VISIBLE);
        if (m_tvText != null) {
            m_tvText.setVisibility(View.VISIBLE);
        }
    }

    public void setTextViewBackground(final int pResId) {
        if (m_tvText == null) {
            return;
        }
        m_tvText.setBackground(Utils.getDrawable(m_context, pResId));
    }

    public TextView getTextView() {
        if (m_tvText == null) {
            return null;
        }
        return m_tvText;
    }

    public void setText(final String pText) {
        if (m_tvText == null) {
            return;
        }
        m_tvText.setText(pText);
    }

    public void setErrorText(final String errorText) {
        m_tvText.setError(errorText);
    }

    public String getTextString() {
        if (m_tvText != null && m_tvText.getText() != null) {
            return m_tvText.getText().toString();
        } else {
            return null;
        }
    }

    public boolean getToClosePopupDialog() {
        return m_bToClosePopupDialog;
    }

    public void setToClosePopupDialog(boolean bToClosePopupDialog) {
        m_bToClosePopupDialog = bToClosePopupDialog;
    }

    public void setTextViewNotEditable() {
        if (m_tvText == null) {
            return;
        }
        // With no key listener, focus or cursor, the field takes only clicks, which the forwarding
        // listener then passes on.
        m_tvText.setKeyListener(null);
        m_tvText.setClickable(true);
        m_tvText.setCursorVisible(false);
        m_tvText.setFocusable(false);
    }

    public void setOnClick(OnClickListener onClickListener) {
        // Replaces the forwarding listener set in initComponent, so clicks on the text no longer
        // reach the enclosing view.
        m_tvText.setOnClickListener(onClickListener);
    }

    public void setMaxLines(int maxLines) {
        // A value of 1 forces single-line mode and values above 1 turn it off; zero or negative
        // values leave that mode as it is.
        if (maxLines == 1) {
            m_tvText.setSingleLine(true);
        } else if (maxLines > 1) {
            m_tvText.setSingleLine(false);
        }
        m_tvText.setMaxLines(maxLines);
    }
}
