/*
 * Combines a material TextInputLayout and an EditText, inflated from a layout, into one
 * RelativeLayout that acts as a form field. The constructors inflate the children first and then
 * read XML attributes for the hint, length limit, accepted characters, input type, required-field
 * error text and an end-side drawable. A TextWatcher clears any error on the next edit, and
 * isValid puts the required-field error back when a visible field is blank. At runtime the field
 * can be swapped to an autocomplete view, turned into a picker-backed pseudo-spinner fed by a JSON
 * array, or rebuilt as a plain edit text. Each swap reinflates the children and replaces mEditText
 * and mTilTextInputLayout, so views obtained earlier through getEditText stop being the live ones.
 */
package com.melvovan.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.classes.FontCache;
import com.melvovan.util.StringUtil;
import com.melvovan.util.ThemeUtilsKt;
import com.melvovan.util.Utils;
import com.melvovan.util.ViewUIUtil;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomFloatingEditText extends RelativeLayout {
    /**
     * Scale for the password show/hide icon. The icon's bounds are its intrinsic size times 0.2,
     * so a 100x60 drawable is drawn at 20x12.
     */
    private final float SHOW_HIDE_ICON_SCALE = 0.2f;
    protected TextInputLayout mTilTextInputLayout = null;
    protected EditText mEditText = null;
    /**
     * True while the password is masked. setPasswordForm resets it to true, and
     * toggleShowHidePassword flips it after each swap.
     */
    private boolean mIsHidden = true;
    /**
     * When non-empty, setHint appends "*" to the hint, and isValid shows this text as the error
     * for a blank field.
     */
    private String mErrorTextForValidity = null;
    /**
     * Last value passed to setText, not text the user typed. swichToEditText restores it into the
     * rebuilt edit text.
     */
    private String mText;
    /**
     * Input type read from XML, kept so setEditText can apply it to a swapped-in autocomplete
     * view. It stays 0 (TYPE_NULL) when the attribute is absent.
     */
    private int mInputType;

    /**
     * Every constructor must call bindViews before initComponent, because initComponent
     * dereferences mEditText and mTilTextInputLayout.
     */
    public CustomFloatingEditText(Context context) {
        super(context);
        bindViews();
        initComponent(context, null);
    }

    public CustomFloatingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
        initComponent(context, attrs);
    }

    public CustomFloatingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
        initComponent(context, attrs);
    }

    // Opts this view out of autofill.
    @Override
    public int getAutofillType() {
        int sdk = Build.VERSION.SDK_INT;
        return AUTOFILL_TYPE_NONE;
    }

    /**
     * Inflates the layout directly into this view and caches its two children. If no inflater is
     * available it returns early and both fields stay null.
     */
    public void bindViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE);
        if (inflater == null)
            return;
        View view = inflater.inflate(R.layout.custom_floating_edit_text, this);
        mEditText = view.findViewById(R.id.edit_text);
        mTilTextInputLayout = view.findViewById(R.id.text_input_layout);
        // Gives the floating label the same typeface as the edit text, so hint and text match.
        mTilTextInputLayout.setTypeface(mEditText.getTypeface());
    }

    protected void initComponent(Context context, AttributeSet attrs) {

        // Forwards clicks on the inner layout to its parent, so click listeners set on this view
        // still fire when the user taps the field.
        mTilTextInputLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((View) v.getParent()).performClick();
            }
        });
        // The edit text forwards its click two levels up the view tree, since it sits deeper than
        // the layout.
        mEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((View) v.getParent().getParent()).performClick();
            }
        });

        // attrs is null for the code-only constructor, so that path skips attribute parsing.
        if (attrs != null) {
            TypedArray typedArray = null;
            int index = 0;
            // Saved before the loop because setInputType with a password variation switches the
            // typeface to monospace. The typeface is reapplied after the loop.
            Typeface typeface = mEditText.getTypeface();

            typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.CustomFloatingEditText);
            // getIndexCount covers only attributes actually set in XML. getIndex maps each one to
            // its index in the styleable array, and the switch cases match those indices.
            for (int i = 0; i < typedArray.getIndexCount(); i++) {
                index = typedArray.getIndex(i);
                switch (index) {
                    case 1:
                        setHint(typedArray.getString(index));
                        break;
                    case 2:
                        // Passes -1 when the value is missing, and setMaxLength treats -1 as no
                        // limit.
                        setMaxLength(typedArray.getInt(index, -1));
                        break;
                    case 3:
                        String s = typedArray.getString(index);
                        // DigitsKeyListener accepts only the characters in this string. It
                        // replaces the key listener, which also sets the edit text's input type.
                        mEditText.setKeyListener(DigitsKeyListener.getInstance(s));
                        break;
                    case 4:
                        // Stored as well as applied so setEditText can reuse it. setPasswordForm
                        // adds the show/hide icon only for the plain text-password type.
                        mInputType = typedArray.getInt(index, EditorInfo.TYPE_NULL);
                        mEditText.setInputType(mInputType);
                        setPasswordForm(mInputType);
                        break;
                    case 5:
                        mErrorTextForValidity = typedArray.getString(index);
                        // Re-applies the current hint so it picks up the "*" now that error text
                        // exists, which covers a hint set earlier in the loop.
                        if (getHint() != null) {
                            String hint = getHint().toString();
                            setHint(hint);
                        }
                        break;
                    case 6: {
                        Drawable drawable = typedArray.getDrawable(index);
                        // Puts the drawable on the end side: on the right for left-to-right
                        // layouts and on the left for right-to-left ones.
                        if (!Utils.isRTL(context)) {
                            mEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        } else {
                            Drawable rightDrawable = drawable;
                            mEditText.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
                        }
                        break;
                    }
                    default:
                        break;
                }

            }
            // Restores the typeface captured before the loop, undoing any change made by
            // setInputType.
            if (typeface != null) {
                mEditText.setTypeface(typeface);
            }
            // Returns the TypedArray to the framework. It must come after the last read from it.
            typedArray.recycle();
        }
        mEditText.addTextChangedListener(mTextWatcher);
        // Acts only when the edit text is an autocomplete view, which is not the case with the
        // default layout.
        setNavigation();
    }

    /**
     * For autocomplete views, Enter moves focus to the field named by the nextFocusDown id of the
     * view two levels up. If that view can't be found, it hides the soft keyboard.
     */
    private void setNavigation() {

        if (mEditText instanceof AppCompatAutoCompleteTextView) {
            mEditText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    // Only key-down of Enter is consumed (returns true). Every other key, and the
                    // Enter release, returns false and keeps default handling.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        View parent = (View) ((View) view.getParent()).getParent();
                        int nextId = parent.getNextFocusDownId();
                        View nextView = (View) view.getParent().getParent().getParent();
                        // The lookup searches the subtree of the edit text's third ancestor, so
                        // the next field must live inside it. With no nextFocusDown set, the id is
                        // NO_ID, findViewById returns null and the keyboard is hidden.
                        if (nextView.findViewById(nextId) != null) {
                            nextView.findViewById(nextId).requestFocus();
                            view.clearFocus();
                        } else {
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                                    Activity.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });
        }

    }

    /**
     * Matches only the exact value TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (1 | 0x80 =
     * 129). A numeric password (2 | 0x10 = 18), or a text password with extra flags, gets no
     * show/hide icon.
     */
    protected void setPasswordForm(int inputType) {
        if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            Drawable closeDrawable = Utils.getDrawable(getContext(), R.drawable.icon_password_hidden);
            if (closeDrawable != null) {
                // setCompoundDrawables uses these preset scaled bounds, unlike the
                // WithIntrinsicBounds variant. It also replaces any end drawable set from XML and
                // clears the other three sides.
                closeDrawable.setBounds(0, 0, (int) (closeDrawable.getIntrinsicWidth() * SHOW_HIDE_ICON_SCALE), (int) (closeDrawable.getIntrinsicHeight() * SHOW_HIDE_ICON_SCALE));
                mEditText.setCompoundDrawables(null, null, closeDrawable, null);
            }
            mIsHidden = true;

            mEditText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A tap counts as hitting the icon when its x lies within the icon's width
                        // from the right edge. For example, with a width of 600 and an icon 24
                        // wide, any x of 576 or more toggles.
                        if (event.getX() >= (mEditText.getWidth() - ((mEditText.getCompoundDrawables())[2].getBounds().width()))) {
                            toggleShowHidePassword();
                        }
                    }
                    // Returns false so the edit text still handles the touch for focus and cursor
                    // placement.
                    return false;
                }
            });
        }
    }

    /**
     * Swaps both the icon and the input type between the visible and masked password forms, using
     * the same scaled bounds as setPasswordForm, and flips mIsHidden last.
     */
    private void toggleShowHidePassword() {
        if (mIsHidden) {
            Drawable closeDrawable = Utils.getDrawable(getContext(), R.drawable.icon_password_visible);
            if (closeDrawable != null) {
                closeDrawable.setBounds(0, 0, (int) (closeDrawable.getIntrinsicWidth() * SHOW_HIDE_ICON_SCALE), (int) (closeDrawable.getIntrinsicHeight() * SHOW_HIDE_ICON_SCALE));
                mEditText.setCompoundDrawables(null, null, closeDrawable, null);
            }
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            Drawable closeDrawable = Utils.getDrawable(getContext(), R.drawable.icon_password_hidden);
            if (closeDrawable != null) {
                closeDrawable.setBounds(0, 0, (int) (closeDrawable.getIntrinsicWidth() * SHOW_HIDE_ICON_SCALE), (int) (closeDrawable.getIntrinsicHeight() * SHOW_HIDE_ICON_SCALE));
                mEditText.setCompoundDrawables(null, null, closeDrawable, null);
            }
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Reloads the font after setInputType, because the password variations switch the typeface
        // to monospace. It is applied to both the text and the floating label.
        Typeface typeface = FontCache.get("fonts/roman.ttf", getContext());
        mEditText.setTypeface(typeface);
        mTilTextInputLayout.setTypeface(typeface);
        mIsHidden = !mIsHidden;
    }

    /**
     * Clears and disables the error before re-enabling it and setting the new message. A null
     * message leaves error display enabled with no text.
     */
    public void setError(final CharSequence error) {
        mTilTextInputLayout.setError(null);
        mTilTextInputLayout.setErrorEnabled(false);
        mTilTextInputLayout.setErrorEnabled(true);
        mTilTextInputLayout.setError(error);
    }

    public CharSequence getError() {
        return mTilTextInputLayout.getError();
    }

    /**
     * Unlike hideErrorMessage, this also disables error display on the layout.
     */
    public void resetError() {
        mTilTextInputLayout.setErrorEnabled(false);
        mTilTextInputLayout.setError(null);
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Returns null only when there is no edit text or its text is null. An empty field gives "".
     */
    @Nullable
    public String getEditTextString() {
        if (mEditText != null && mEditText.getText() != null) {
            return mEditText.getText().toString();
        }
        return null;
    }

    public CharSequence getHint() {
        if (mTilTextInputLayout != null) {
            return mTilTextInputLayout.getHint();
        }
        return null;
    }

    /**
     * A field that is not VISIBLE returns false without setting an error. A visible field is
     * invalid when its text is null, empty or whitespace only, so "  " trims to length 0, gets
     * mErrorTextForValidity as its error and returns false.
     */
    public boolean isValid() {
        if (getVisibility() == View.VISIBLE) {


            if (getEditTextString() == null || getEditTextString().isEmpty() || getEditTextString().trim().length() <= 0) {
                setError(mErrorTextForValidity);
                return false;
            } else {
                return true;
            }

        } else {
            return false;
        }
    }

    /**
     * A null text is ignored, which leaves both the field and mText unchanged.
     */
    public void setText(final CharSequence text) {
        if (mEditText != null && text != null) {
            mText = text.toString();
            mEditText.setText(text);
        }
    }

    /**
     * The first call replaces the children with the autocomplete layout. Later calls only swap the
     * adapter and listener, because the view is already an AutoCompleteTextView.
     */
    public void setEditText(ArrayAdapter adapter, AdapterView.OnItemClickListener listener) {
        if (!(mEditText instanceof AutoCompleteTextView)) {
            removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Activity.LAYOUT_INFLATER_SERVICE);
            if (inflater == null)
                return;
            View view = inflater.inflate(R.layout.custom_floating_auto_complete_text_view, this);
            mEditText = view.findViewById(R.id.autocomplete_places);
            // The new views get only the shared watcher, the stored input type and Enter
            // navigation. Hint, text, typeface and click forwarding are not carried over from the
            // old views.
            mEditText.addTextChangedListener(mTextWatcher);
            // TYPE_NULL here means no input type attribute was read from XML.
            if (mInputType != EditorInfo.TYPE_NULL) {
                mEditText.setInputType(mInputType);
            }
            mTilTextInputLayout = view.findViewById(R.id.text_input_layout);
            setNavigation();
        }
        ((AutoCompleteTextView) mEditText).setAdapter(adapter);
        ((AutoCompleteTextView) mEditText).setOnItemClickListener(listener);
    }

    /**
     * When error text is set, the hint is marked required by appending "*" once. With error text
     * "Required", the hint "Name" becomes "Name*", and "Name*" stays as it is.
     */
    public void setHint(final String hint) {
        String strHint = hint;
        if (mTilTextInputLayout == null)
            return;

        if (!StringUtil.isNullOrEmpty(mErrorTextForValidity) && !hint.endsWith("*")) {
            strHint = hint + "*";
        }

        mTilTextInputLayout.setHint(strHint);
    }

    public void setErrorTextForValidity(final String errorTextForValidity) {
        mErrorTextForValidity = errorTextForValidity;
    }

    /**
     * Turns the field into a read-only picker over JSON objects with "code" and "name". Existing
     * text is matched case-insensitively against either key and replaced by the name, or by the
     * code when the name is empty. For example, "us" against {code:"US", name:"United States"}
     * shows "United States". With no match, the field is left empty.
     */
    public void setTextAsSpinner(final JSONArray itemList) {
        if (itemList != null) {
            try {
                // The padding is saved because setBackgroundResource replaces it with the
                // background's own. The bottom padding is then set to 20 px.
                int left = mEditText.getPaddingLeft();
                int top = mEditText.getPaddingTop();
                int right = mEditText.getPaddingRight();

                mEditText.setBackgroundResource(R.drawable.iherbtheme_spinner_background_holo_light);
                mEditText.setCursorVisible(false);
                mEditText.setLongClickable(false);
                mEditText.setFocusable(false);
                mEditText.setFocusableInTouchMode(false);
                mEditText.setPadding(left, top, right, 20);
                String lastSelection = mEditText.getText().toString();
                mEditText.setText("");
                if (lastSelection != null && !lastSelection.isEmpty()) {
                    for (int i = 0; i < itemList.length(); i++) {
                        JSONObject object = itemList.getJSONObject(i);
                        String code = object.optString("code");
                        String name = object.optString("name");
                        if (lastSelection.equalsIgnoreCase(code) || lastSelection.equalsIgnoreCase(name)) {
                            if (!name.isEmpty()) {
                                mEditText.setText(name);
                                break;
                            } else {
                                mEditText.setText(code);
                                break;
                            }

                        }
                    }
                }
                mEditText.setMaxLines(2);
                mEditText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The context must be a BaseActivity. Its dialog must contain the title,
                        // items_lbl, numberpicker, btn0 and button_container views used below.
                        final Dialog dialog = ((BaseActivity) getContext()).createNumberPickerDialog();

                        if (mTilTextInputLayout.getHint() != null) {
                            final TextView titleLbl = dialog.findViewById(com.iherc.R.id.title);
                            titleLbl.setText(mTilTextInputLayout.getHint().toString());
                        }
                        dialog.findViewById(com.iherc.R.id.items_lbl).setVisibility(View.GONE);

                        final NumberPicker numberPicker = dialog.findViewById(com.iherc.R.id.numberpicker);

                        // With an empty array, the dialog is created but the click returns before
                        // it is shown.
                        if (itemList == null || itemList.length() == 0) {
                            return;
                        }

                        int length = itemList.length();
                        String[] values = new String[length];
                        for (int i = 0; i < itemList.length(); i++) {
                            try {
                                String item = itemList.getJSONObject(i).optString("name");
                                // Display names longer than 25 characters are cut. A 30-character
                                // name shows as its first 25 characters plus "...", while OK still
                                // writes the full name.
                                if (item.length() > 25) {
                                    item = item.substring(0, 25) + "...";
                                }
                                values[i] = item;
                            } catch (Exception ex) {
                                Utils.setLog("CustomEditTextWithError", "setTextAsSpinner, onClick 1", ex.getMessage());
                            }
                        }

                        numberPicker.setDisplayedValues(values);
                        numberPicker.setMinValue(0);
                        // The picker range 0..length-1 makes each picker value equal to its index
                        // in itemList.
                        numberPicker.setMaxValue(length - 1);
                        numberPicker.setWrapSelectorWheel(true);

                        // Preselects the item whose name exactly matches the current text
                        // (case-sensitive), and otherwise the first item.
                        int selectedValue = -1;
                        for (int i = 0; i < itemList.length(); i++) {
                            try {
                                if (mEditText.getText().toString().equals(itemList.getJSONObject(i).optString("name"))) {
                                    selectedValue = i;
                                    break;
                                }
                            } catch (Exception ex) {
                                Utils.setLog("CustomEditTextWithError", "setTextAsSpinner, onClick 2", ex.getMessage());
                            }
                        }

                        if (selectedValue != -1) {
                            numberPicker.setValue(selectedValue);
                        } else {
                            numberPicker.setValue(0);
                        }

                        // Shows the dialog only while the activity is not finishing. The buttons
                        // are wired after this, using views that already exist in the dialog.
                        if (!((Activity) CustomFloatingEditText.this.getContext()).isFinishing()) {
                            dialog.show();
                        }

                        TextView btnOk = dialog.findViewById(com.iherc.R.id.btn0);
                        btnOk.setVisibility(VISIBLE);
                        dialog.findViewById(com.iherc.R.id.button_container).setVisibility(VISIBLE);
                        btnOk.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                try {
                                    // Writes the full, untruncated name. This setText fires the
                                    // shared watcher, which clears any error shown.
                                    mEditText.setText(itemList.getJSONObject(numberPicker.getValue()).optString("name"));
                                } catch (final Exception ex) {
                                    Utils.handleException(ex);
                                    Utils.setLog("CustomEditTextWithError", "setTextAsSpinner, onClick 3", ex.getMessage());
                                }

                                dialog.dismiss();
                            }
                        });
                    }
                });
            } catch (Exception ex) {
                // JSON errors are logged and swallowed. Background, focus and padding changes made
                // before the error remain.
                Utils.setLog("CustomEditTextWithError", "setTextAsSpinner", ex.getMessage());
            }
        }
    }



    /**
     * A null key listener blocks typing, and the field is made unfocusable and shown in gray.
     */
    public void setEditTextNotEditable() {
        if (mEditText == null) {
            return;
        }

        mEditText.setKeyListener(null);
        mEditText.setClickable(false);
        mEditText.setCursorVisible(false);
        mEditText.setFocusable(false);
        mEditText.setFocusableInTouchMode(false);
        mEditText.setTextColor(Utils.getColor(getContext(), R.color.gray2));
    }

    public void setEditTextBackground(int resId) {
        if (mEditText == null) {
            return;
        }

        Drawable drawable = Utils.getDrawable(getContext(), resId);
        mEditText.setBackground(drawable);

        setDefaultEditTextPadding();
    }

    public void setDefaultEditTextPadding() {
        if (mEditText == null) {
            return;
        }
    }

    /**
     * -1 means no limit. Any other value replaces all existing input filters, so a limit of 10
     * cuts typed or pasted text to 10 characters.
     */
    public void setMaxLength(int maxLength) {
        if (maxLength != -1) {
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            mEditText.setSingleLine(false);
        }
    }

    /**
     * Enforces a line limit by rollback. The watcher snapshots the text before each change, and if
     * the result wraps to more than maxLines lines, it restores the snapshot and moves the cursor
     * to the end.
     */
    public void setMaxLines(final int maxLines) {
        super.onFinishInflate();

        TextWatcher textWatcher = new TextWatcher() {
            private String text;

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                text = s.toString();
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // empty
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // getLineCount counts wrapped lines, so one long line can exceed the limit. The
                // restoring setText fires the watcher again, but the restored text fits and the
                // recursion stops.
                if (mEditText.getLineCount() > maxLines) {
                    mEditText.setText(text);
                    mEditText.setSelection(mEditText.length());
                }
            }
        };

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // Returning false leaves the keyboard's default action handling in place.
                return false;
            }
        });
        // Each call adds another watcher, so repeated calls stack their limits.
        mEditText.addTextChangedListener(textWatcher);
    }

    public void setCompoundDrawablePadding(int padding) {
        mEditText.setCompoundDrawablePadding(padding);
    }

    public void setCompoundDrawables(Drawable left, Drawable top, Drawable rightDrawable, Drawable bottom) {
        mEditText.setCompoundDrawables(left, top, rightDrawable, bottom);
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public void setTextColor(int resId) {
        mEditText.setTextColor(Utils.getColor(getContext(), resId));
    }

    /**
     * Clears the message but leaves error display enabled, unlike resetError.
     */
    public void hideErrorMessage() {
        mTilTextInputLayout.setError(null);
    }

    public void setSelection(int length) {
        mEditText.setSelection(length);
    }

    protected TextInputLayout getTextInputLayout() {
        return mTilTextInputLayout;
    }

    /**
     * Undoes spinner mode. notEnabled stays true unless the cursor, long-click and both focus
     * flags were all on. The children are always rebuilt, and only a field that wasn't fully
     * interactive also gets its background reset, its text cleared, a one-line limit and its click
     * listener removed.
     */
    public void setTextAsEditText() {
        boolean notEnabled = true;
        if (mEditText != null) {
            if (mEditText.isCursorVisible() && mEditText.isLongClickable() && mEditText.isFocusable() && mEditText.isFocusableInTouchMode()) {
                notEnabled = false;
            }
            swichToEditText();

            if (notEnabled) {
                mEditText.setBackgroundResource(R.drawable.edittext_white_background);
                mEditText.setCursorVisible(true);
                mEditText.setLongClickable(true);
                mEditText.setFocusable(true);
                mEditText.setFocusableInTouchMode(true);

                // Clears the text that swichToEditText just restored from mText.
                mEditText.setText("");

                setMaxLines(1);

                mEditText.setOnClickListener(null);
            }
        }
    }

    /**
     * While an error is shown, any edit clears and disables it and then re-sets the same text with
     * the cursor at the end. The nested change fires this watcher again, but the error is already
     * null, so it does not loop.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // empty
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // empty
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mTilTextInputLayout.getError() != null) {
                mTilTextInputLayout.setError(null);
                mTilTextInputLayout.setErrorEnabled(false);
                mEditText.setText(mEditText.getText().toString());
                mEditText.setSelection(mEditText.length());
            }
        }
    };

    /**
     * Tints the hint, cursor and edit text with the primary color taken from mEditText. Nothing
     * happens when the layout is null.
     */
    public void setThemeByStoreId() {
        if (mTilTextInputLayout != null) {
            mTilTextInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ThemeUtilsKt.primaryColor(mEditText)));
            ViewUIUtil.setCursorDrawableColor(mEditText, R.drawable.edit_text_melvovan_cursor);
            ViewUIUtil.tintView(mEditText, ThemeUtilsKt.primaryColor(mEditText));
        }
    }

    /**
     * The old hint, error and typeface can still be read after removeAllViews, because the fields
     * keep pointing at the detached views until they are reassigned. If no inflater is available,
     * the children are gone and the fields keep the detached views.
     */
    void swichToEditText() {
        removeAllViews();
        CharSequence hint = getTextInputLayout().getHint();
        CharSequence error = getTextInputLayout().getError();
        Typeface typeface = getTextInputLayout().getTypeface();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE);
        if (inflater == null)
            return;
        View view = inflater.inflate(R.layout.custom_floating_edit_text, this);
        mEditText = view.findViewById(R.id.edit_text);
        // The rebuilt field always uses text input with sentence capitalization, whatever type was
        // set before.
        mEditText.setInputType(EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES | EditorInfo.TYPE_CLASS_TEXT);
        mEditText.setText(mText);


        mTilTextInputLayout = view.findViewById(R.id.text_input_layout);
        mTilTextInputLayout.setHint(hint);
        mTilTextInputLayout.setError(error);
        mTilTextInputLayout.setTypeface(typeface);
        // This inline watcher clears errors the same way as mTextWatcher, and the click forwarding
        // and navigation below match initComponent.
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // empty
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // empty
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mTilTextInputLayout.getError() != null) {
                    mTilTextInputLayout.setError(null);
                    mTilTextInputLayout.setErrorEnabled(false);
                    if (s != null) {
                        mEditText.setText(s.toString());
                    }
                    mEditText.setSelection(mEditText.length());
                }
            }
        });
        setNavigation();

        mTilTextInputLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((View) v.getParent()).performClick();
            }
        });
        mEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((View) v.getParent().getParent()).performClick();
            }
        });
    }

    /**
     * Disables only the TextInputLayout wrapper and does nothing when it is null.
     */
    public void disableEdit() {
        if (mTilTextInputLayout != null) {
            mTilTextInputLayout.setEnabled(false);
        }
    }
}
