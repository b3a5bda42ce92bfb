/*
 * Builds a vertical layout from an inflated resource holding an error TextView and an EditText,
 * then exposes the EditText through wrapper methods that skip work when it is missing. Error
 * display switches the error text's visibility and the field's background together, and isValid
 * drives it from whether the field is empty. Extra modes reconfigure the same EditText: a line
 * limit enforced by a reusable TextWatcher, a masked-text mode with a touchable icon that toggles
 * masking, and a picker mode (setTextAsSpinner) that setTextAsEditText undoes. Picker mode maps
 * whatever text is already in the field, so set the text before calling it.
 */
package com.melvovan.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomEditTextWithError extends LinearLayout {

    /**
     * Kept so later calls can load drawables and colors and, in picker mode, cast it to the
     * hosting activity.
     */
    private Context m_cContext                  = null;
    private TextView m_tvErrorMessage           = null;
    private EditText m_etEditText                = null;
    /**
     * Starts true; showErrorMessage and an actual hide in hideErrorMessage clear it, and only
     * setToClosePopupDialog sets it back, so callers can tell whether the error state changed.
     */
    private boolean m_bToClosePopupDialog       = true;
    /**
     * Text put into the error view by isValid when the field is empty; comes from styled attribute
     * index 4 or setErrorTextForValidity.
     */
    private String m_sErrorTextForValidity      = null;
    TextWatcher m_wTextWatcher = null;
    /**
     * Line limit read by the shared watcher at each change, so a later setMaxLines call updates
     * the limit without a new watcher.
     */
    private int m_nMaxLines = 0;

    /**
     * Icons are drawn at this fraction of their intrinsic size, e.g. a 100x100 drawable becomes
     * 20x20.
     */
    private final float SHOW_HIDE_ICON_SCALE    = 0.2f;

    public CustomEditTextWithError(Context context) {

        super(context);

        initComponent(context, null);
    }

    public CustomEditTextWithError(Context context, AttributeSet attrs) {

        super(context, attrs);

        initComponent(context, attrs);
    }

    public CustomEditTextWithError(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        initComponent(context, attrs);
    }

    private void initComponent(Context context, AttributeSet attrs) {

        try {

            m_cContext = context;

            setOrientation(LinearLayout.VERTICAL);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Without an inflater nothing is inflated and both child fields stay null; methods
            // that check m_etEditText then do nothing.
            if (inflater == null)   return;

            inflater.inflate(R.layout.custom_edit_text_with_error, this);

            m_tvErrorMessage = (TextView) findViewById(R.id.error_message_text);
            m_etEditText = (EditText) findViewById(R.id.edit_text);

            // Also applies the default padding, since a new background replaces the view's
            // padding.
            setEditTextBackground(R.drawable.edittext_white_background);

            // apply styled attributes, keeping the current typeface

            if (attrs != null) {

                // Saved before the attributes are applied and set again afterwards, because
                // setInputType can replace the typeface (password types, for example).
                Typeface myTypeface = m_etEditText.getTypeface();

                TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditTextWithError);

                // Only attributes present in the XML are visited, in the order getIndex returns
                // them; the case numbers are positions in the styleable array.
                for (int i = 0; i < a.getIndexCount(); i++) {

                    int attr = a.getIndex(i);

                    switch (attr) {
                        case 1:     // hint

                            m_etEditText.setHint(a.getString(attr));
                            break;

                        case 2:     // maximum length

                            int maxLines = a.getInt(attr, -1);

                            if (maxLines != -1) {
                                // Despite the variable name this is a character cap, e.g. a value
                                // of 10 stops input at 10 characters; it replaces any filters
                                // already set.
                                m_etEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLines)});
                            }
                            break;

                        case 0:     // hint text color

                            int color = a.getColor(attr, Utils.getColor(m_cContext, R.color.gray2));
                            m_etEditText.setHintTextColor(color);
                            break;

                        case 3:     // input type

                            // The raw integer is used as InputType flags; TYPE_NULL is only the
                            // fallback when the value can't be read.
                            m_etEditText.setInputType(a.getInt(attr, InputType.TYPE_NULL));
                            break;

                        case 4:     // error text for missing input

                            m_sErrorTextForValidity = a.getString(attr);
                            break;
                    }
                }

                if (myTypeface != null) {
                    m_etEditText.setTypeface(myTypeface);
                }

                a.recycle();
            }

        } catch (Exception e) {

            // Any failure while building leaves the view with whatever was set up before the
            // throw.
            Utils.handleException(e);
            Utils.setLog("CustomEditTextWithError", "initComponent", e.getMessage());
        }
    }

    public void showErrorMessage() {

        // isShown requires this view and every ancestor to be visible, so an error is not
        // displayed for a field on a hidden screen.
        if (this.m_tvErrorMessage != null && this.isShown()) {

            this.m_tvErrorMessage.setVisibility(VISIBLE);
            setEditTextBackground(R.drawable.edittext_focused_red_background);
            m_bToClosePopupDialog = false;
        }
    }

    public void hideErrorMessage() {

        if (this.m_tvErrorMessage == null)  return;

        // GONE also counts as not hidden here, so it is turned into INVISIBLE, which keeps the
        // error row's space reserved.
        if (this.m_tvErrorMessage.getVisibility() != INVISIBLE) {

            this.m_tvErrorMessage.setVisibility(INVISIBLE);
            setEditTextBackground(R.drawable.edittext_white_background);
            m_bToClosePopupDialog = false;
        }
    }

    public boolean isValid() {

        // INVISIBLE and GONE fields always fail validation, and no error is shown for them.
        if (this.getVisibility() != VISIBLE)    return false;

        // A missing EditText gives null, which is treated the same as empty text.
        if (this.getEditTextString() == null || this.getEditTextString().isEmpty()) {
            this.m_tvErrorMessage.setText(m_sErrorTextForValidity);
            showErrorMessage();
            return false;
        }

        hideErrorMessage();
        return true;
    }

    public void setAllViewsVisible() {

        setVisibility(VISIBLE);

        // The error text is made visible as well, but the background stays unchanged.
        if (this.m_tvErrorMessage != null)  this.m_tvErrorMessage.setVisibility(VISIBLE);
        if (this.m_etEditText != null)      this.m_etEditText.setVisibility(VISIBLE);
    }

    public void setEditTextBackground(int nDrawableID) {

        if (m_etEditText == null)   return;

        this.m_etEditText.setBackground(Utils.getDrawable(m_cContext, nDrawableID));
        // Must follow setBackground, because the drawable's own padding replaces the view's
        // padding when set.
        setDefaultEditTextPadding();
    }

    public void setDefaultEditTextPadding() {

        if (m_etEditText == null)   return;

        // Values are raw pixels, not dp: 20 left and right, 6 at the bottom.
        this.m_etEditText.setPadding(20, 0, 20, 6);
    }

    public TextView getErrorTextView()      {   return m_tvErrorMessage;    }
    public EditText getEditText()           {   return m_etEditText;        }

    public void setEditText(EditText editText) {

        // Only the current EditText is removed; the new one is detached from any old parent first,
        // because a view can have only one parent, then appended as the last child of this layout.
        removeView(this.m_etEditText);

        if (editText.getParent() != null && editText.getParent() instanceof ViewGroup)
            ((ViewGroup)editText.getParent()).removeView(editText);

        addView(editText);

        this.m_etEditText = editText;
    }

    public void setText(String text)        {

        if (m_etEditText == null)   return;

        m_etEditText.setText(text);
    }

    public void setErrorText(String text)        {

        if (m_tvErrorMessage == null)   return;

        m_tvErrorMessage.setText(text);
        showErrorMessage();
    }

    public void setSelection(int nPosition) {

        if (m_etEditText == null)   return;

        m_etEditText.setSelection(nPosition);
    }

    public void setHint(String text) {

        if (m_etEditText == null)   return;

        m_etEditText.setHint(text);
    }

    public String getEditTextString() {

        if (m_etEditText == null || m_etEditText.getText() == null) return null;

        return m_etEditText.getText().toString();
    }


    public boolean getToClosePopupDialog()                  {   return m_bToClosePopupDialog;       }
    public void setToClosePopupDialog(boolean bToClose)     {   m_bToClosePopupDialog = bToClose;   }

    public void setEditTextNotEditable() {

        if (m_etEditText == null)   return;

        // Clearing the key listener stops typing; the focus flags stop the keyboard and cursor
        // from appearing.
        m_etEditText.setKeyListener(null);

        m_etEditText.setClickable(false);
        m_etEditText.setCursorVisible(false);
        m_etEditText.setFocusable(false);
        m_etEditText.setFocusableInTouchMode(false);

        setEditTextBackground(R.drawable.edittext_normal_white_background);
        m_etEditText.setTextColor(Utils.getColor(m_cContext, R.color.gray2));
    }

    public void setMaxLines(final int maxLines) {

        super.onFinishInflate();

        // Values of 1 or less make the field single-line and detach the watcher so no limit check
        // runs.
        if (maxLines <= 1) {
            m_etEditText.setSingleLine(true);
            getEditText().removeTextChangedListener(m_wTextWatcher);

        } else {
            m_etEditText.setSingleLine(false);
            m_nMaxLines = maxLines;

            if (m_wTextWatcher == null) {
                // Created once and kept in a field, so later calls reuse the same instance instead
                // of building a new one.
                m_wTextWatcher = new TextWatcher() {
                    private String text;

                    //this listener is called just before the text is changed
                    //  it notifies that text within the specified range is about to be replace with a new text
                    //  and lets you read the current text to save it temporarily.
                    //  synonym: "on changing"
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // Captures the full text before each edit, so afterTextChanged has
                        // something to roll back to.
                        this.text = s.toString();
                    }

                    //  this listener is called just after the text has been changed
                    //  it notifies that the text within a specified range has been replaced with a new text
                    //  and lets you read the new text to update your interface if needed.
                    //  synonym: "on changed"
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    // revert to the previous text when the line limit is exceeded,
                    //  then grow the field to the current line count
                    public void afterTextChanged(Editable s) {
                        // Example with a limit of 2: an Enter that makes a third line brings back
                        // the two-line text and moves the cursor to the end. setText and
                        // setSelection here are this layout's own wrappers, and setText runs this
                        // watcher again with the earlier text.
                        if (getEditText().getLineCount() > m_nMaxLines) {

                            setText(this.text);
                            setSelection(getEditText().length());
                        }
                        // Line count can be 0 before the field has been laid out; the guard skips
                        // resizing then, and otherwise the height follows the content up to the
                        // limit.
                        if (getEditText().getLineCount() > 0) {
                            getEditText().setLines(getEditText().getLineCount());
                        }
                    }
                };
            }
            getEditText().addTextChangedListener(m_wTextWatcher);
        }
    }

    /**
     * Adds 20 pixels of padding on the icon's side (right for left-to-right layouts, left for
     * right-to-left), e.g. right padding 20 becomes 40.
     */
    public void setShowHideTextEnabled() {

        setShowTextIconInEditText();

        if (!Utils.isRTL(m_cContext)) {

            m_etEditText.setPadding(m_etEditText.getPaddingLeft(), m_etEditText.getPaddingTop(), m_etEditText.getPaddingRight() + 20, m_etEditText.getPaddingBottom());

        } else {

            m_etEditText.setPadding(m_etEditText.getPaddingLeft() + 20, m_etEditText.getPaddingTop(), m_etEditText.getPaddingRight(), m_etEditText.getPaddingBottom());
        }
    }

    public void setErrorTextForValidity(String errorText) {

        this.m_sErrorTextForValidity = errorText;
    }

    public void setShowTextIconInEditText() {

        // Masks the text and shows the hidden-state icon; this and setHideTextIconInEditText each
        // install a touch listener that calls the other, so touching the icon switches between the
        // two states.
        m_etEditText.setTransformationMethod(new PasswordTransformationMethod());

        Drawable icon = Utils.getDrawable(m_cContext, R.drawable.icon_password_hidden);

        if (icon != null) {

            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // the scaled size first.
            icon.setBounds(0, 0, (int) (icon.getIntrinsicWidth() * SHOW_HIDE_ICON_SCALE), (int) (icon.getIntrinsicHeight() * SHOW_HIDE_ICON_SCALE));

            if (!Utils.isRTL(m_cContext)) {

                m_etEditText.setCompoundDrawables(null, null, icon, null);

            } else {

                m_etEditText.setCompoundDrawables(icon, null, null, null);
            }
        }

        m_etEditText.setOnTouchListener(new EndDrawableOnTouchListener(m_cContext, m_etEditText) {

            @Override
            public boolean onDrawableTouch(MotionEvent event) {

                setHideTextIconInEditText();

                return false;
            }
        });

        m_etEditText.setCompoundDrawablePadding(20);
    }

    public void setHideTextIconInEditText() {

        // Removing the transformation shows the text in plain form; the visible-state icon then
        // takes the masked-state icon's place.
        m_etEditText.setTransformationMethod(null);

        Drawable icon = Utils.getDrawable(m_cContext, R.drawable.icon_password_visible);

        if (icon != null) {

            icon.setBounds(0, 0, (int) (icon.getIntrinsicWidth() * SHOW_HIDE_ICON_SCALE), (int) (icon.getIntrinsicHeight() * SHOW_HIDE_ICON_SCALE));

            if (!Utils.isRTL(m_cContext)) {

                m_etEditText.setCompoundDrawables(null, null, icon, null);

            } else {

                m_etEditText.setCompoundDrawables(icon, null, null, null);
            }
        }

        m_etEditText.setOnTouchListener(new EndDrawableOnTouchListener(m_cContext, m_etEditText) {

            @Override
            public boolean onDrawableTouch(MotionEvent event) {

                setShowTextIconInEditText();

                return false;
            }
        });

        m_etEditText.setCompoundDrawablePadding(20);
    }

    public void setTextAsSpinner(final JSONArray aryData) {

        try {

            if (aryData == null)    return;

            // The spinner background brings its own padding, so the current left, top and right
            // values are captured first and restored with a 20-pixel bottom.
            int nPaddingLeft    = m_etEditText.getPaddingLeft();
            int nPaddingTop     = m_etEditText.getPaddingTop();
            int nPaddingRight   = m_etEditText.getPaddingRight();

            m_etEditText.setBackgroundResource(R.drawable.iherbtheme_spinner_background_holo_light);
            m_etEditText.setCursorVisible(false);
            m_etEditText.setLongClickable(false);
            m_etEditText.setFocusable(false);
            m_etEditText.setFocusableInTouchMode(false);
            m_etEditText.setPadding(nPaddingLeft, nPaddingTop, nPaddingRight, 20);

            // set text

            String sName = m_etEditText.getText().toString();
            m_etEditText.setText("");

            // Matches the current text to an entry by code or name, ignoring case. Example: text
            // "a1" and entry {code:"A1", name:"Alpha"} shows "Alpha"; an entry with an empty name
            // shows its code. With no match the field stays empty.
            if (sName != null && !sName.isEmpty()) {

                for (int x = 0; x < aryData.length(); x++) {

                    JSONObject jsonObject   = aryData.getJSONObject(x);
                    String sCode            = jsonObject.optString("code");
                    String sDesc            = jsonObject.optString("name");

                    if (sName.equalsIgnoreCase(sCode) || sName.equalsIgnoreCase(sDesc)) {

                        if (!sDesc.isEmpty())   m_etEditText.setText(sDesc);
                        else                    m_etEditText.setText(sCode);

                        break;
                    }
                }
            }

            // Allows the chosen name to wrap onto a second line.
            setMaxLines(2);

            m_etEditText.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Requires the view's context to be a BaseActivity; the dialog must provide
                    // the title, numberpicker, btn0 and button container ids used below.
                    final Dialog dialog = ((BaseActivity) m_cContext).createNumberPickerDialog();
                    ((TextView) dialog.findViewById(com.iherc.R.id.title)).setText(m_etEditText.getHint().toString());
                    dialog.findViewById(com.iherc.R.id.items_lbl).setVisibility(View.GONE);

                    final NumberPicker numberPicker = (NumberPicker) dialog.findViewById(com.iherc.R.id.numberpicker);

                    // With no entries the dialog is created but never shown.
                    if (aryData == null || aryData.length() == 0)   return;

                    int size = aryData.length();
                    String[] nums = new String[size];

                    for(int i = 0; i < aryData.length(); i++) {

                        try {

                            String sName = aryData.getJSONObject(i).optString("name");

                            // Long names are cut for display only, e.g. a 30-character name shows
                            // its first 25 characters plus "..."; the Set button still writes the
                            // full name.
                            if (sName.length() > 25) sName = sName.substring(0, 25) + "...";

                            // An entry that fails to read leaves a null slot in the array, so the
                            // picker still has one value per entry.
                            nums[i] = sName;

                        } catch (Exception e) {

                            Utils.setLog("CustomEditTextWithError", "setTextAsSpinner, onClick 1", e.getMessage());
                        }
                    }

                    numberPicker.setDisplayedValues(nums);

                    numberPicker.setMinValue(0);
                    numberPicker.setMaxValue(size-1);
                    numberPicker.setWrapSelectorWheel(true);

                    // now select the currently-set item

                    int nSelectedItemIndex = -1;

                    for (int x = 0; x < aryData.length(); x++) {

                        try {

                            // Case-sensitive match on name only, so a field showing a code
                            // (because the entry's name was empty) falls back to index 0.
                            if (m_etEditText.getText().toString().equals(aryData.getJSONObject(x).optString("name"))) {

                                nSelectedItemIndex = x;
                                break;
                            }

                        } catch (Exception e) {

                            Utils.setLog("CustomEditTextWithError", "setTextAsSpinner, onClick 2", e.getMessage());
                        }
                    }

                    if (nSelectedItemIndex != -1)   numberPicker.setValue(nSelectedItemIndex);
                    else                            numberPicker.setValue(0);

                    // Skips showing when the activity is closing; the Set button is still
                    // configured below.
                    if (!((Activity) m_cContext).isFinishing())     dialog.show();

                    // set listener on the Set button

                    TextView btnSet = (TextView) dialog.findViewById(com.iherc.R.id.btn0);
                    btnSet.setVisibility(View.VISIBLE);

                    dialog.findViewById(com.iherc.R.id.button_container).setVisibility(View.VISIBLE);

                    btnSet.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            try {

                                // The picker value is an index into aryData, since its range is 0
                                // to size-1.
                                JSONObject jsonObject = aryData.getJSONObject(numberPicker.getValue());

                                m_etEditText.setText(jsonObject.optString("name"));

                            } catch (Exception e) {

                                Utils.handleException(e);
                                Utils.setLog("CustomEditTextWithError", "setTextAsSpinner, onClick 3", e.getMessage());
                            }

                            dialog.dismiss();
                        }
                    });
                }
            });

        } catch (Exception e) {

            Utils.setLog("CustomEditTextWithError", "setTextAsSpinner", e.getMessage());
        }
    }

    public void setTextAsEditText() {

        if (m_etEditText == null)   return;

        // Acts only when at least one of the four flags set by picker mode is off, so calling it
        // on a normal field leaves its text intact.
        if (!m_etEditText.isCursorVisible() || !m_etEditText.isLongClickable() || !m_etEditText.isFocusable() || !m_etEditText.isFocusableInTouchMode()) {

            m_etEditText.setBackgroundResource(R.drawable.edittext_white_background);
            m_etEditText.setCursorVisible(true);
            m_etEditText.setLongClickable(true);
            m_etEditText.setFocusable(true);
            m_etEditText.setFocusableInTouchMode(true);

            setDefaultEditTextPadding();

            // Clears the picked name, returns to single-line mode and removes the picker click
            // handler; the key listener cleared by setEditTextNotEditable is not restored here.
            m_etEditText.setText("");
            setMaxLines(1);
            m_etEditText.setOnClickListener(null);
        }
    }
}
