package com.melvovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.melvovan.R;

import javax.annotation.Nullable;

/**
 * Floating-label field whose validity depends on whether the input layout is showing an error.
 */
public class CustomFloatingEditTextWithError extends CustomFloatingEditText {

    /**
     * May be null until setMapKey is called.
     */
    @Nullable
    private String mapKey;

    public CustomFloatingEditTextWithError(Context context) {
        super(context);
    }

    public CustomFloatingEditTextWithError(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFloatingEditTextWithError(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflating with this as the root attaches the layout to the view. With no inflater service,
     * the edit text and input layout stay unset.
     */
    @Override
    public void bindViews() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (mLayoutInflater == null) {
            return;
        }

        View mLayout = mLayoutInflater.inflate(R.layout.custom_floating_edit_text_with_error, this);
        mEditText = (EditText) mLayout.findViewById(R.id.edit_text);

        mTilTextInputLayout = (TextInputLayout) mLayout.findViewById(R.id.text_input_layout);
        // Copies the edit text's font so the floating hint label looks like the typed text.
        mTilTextInputLayout.setTypeface(mEditText.getTypeface()); // make sure textInputLayout has the right typeface
    }

    /**
     * Sets view's hint string
     *
     * @param hint The string
     */
    @Override
    public void setHint(final String hint) {
        if (mTilTextInputLayout == null) {
            return;
        }

        mTilTextInputLayout.setHint(hint);
    }

    /**
     * Gets if current layout is currently valid based on error message
     *
     * @return true if the layout is visible and no error is enabled on it
     */
    @Override
    public boolean isValid() {

        // A hidden field never counts as valid, even when it has no error.
        if (getVisibility() != VISIBLE) {
            return false;
        }

        // A field counts as valid only while no error is enabled on its input layout.
        return !mTilTextInputLayout.isErrorEnabled();
    }

    /**
     * Gets map's key value
     *
     * @return map's key
     */
    public String getMapKey() {
        return mapKey;
    }

    /**
     * Sets map's key value
     *
     * @param mapKey
     */
    public void setMapKey(final String mapKey) {
        this.mapKey = mapKey;
    }

}
