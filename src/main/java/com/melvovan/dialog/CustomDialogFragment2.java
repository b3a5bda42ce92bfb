package com.melvovan.dialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.customview.CustomFloatingEditText;

/**
 * Base of the app's dialogs: a title, one or two messages, an optional text field, radio choice
 * or check box, and up to three buttons. Subclasses fill the parts in init(), which runs once the
 * view is created (getView() is set); in the shared layout a part that is never set stays hidden. The buttons 0, 1 and 2 call onButton1,
 * onButton2 and onButton3 of the OnDialogAction.
 */
public class CustomDialogFragment2 extends AppCompatDialogFragment {

    protected ViewGroup mDialogContentView;
    protected TextView mTitleTextView;
    protected TextView mMessageTextView;
    protected TextView mMessage2TextView;
    protected CustomFloatingEditText mEditText;
    protected LinearLayout mButtonContainer;
    protected Button mButton0;
    protected Button mButton1;
    protected Button mButton2;
    protected RadioGroup mRadioGroup;
    protected RadioButton mRadioButton0;
    protected RadioButton mRadioButton1;
    protected CheckBox mCheckBox;

    private OnDialogAction onDialogAction;
    private Unbinder unbinder;

    public OnDialogAction getOnDialogAction() {
        return onDialogAction;
    }

    public void setOnDialogAction(OnDialogAction onDialogAction) {
        this.onDialogAction = onDialogAction;
    }

    /**
     * Fills the parts of the dialog; called after the layout is bound.
     */
    public void init() {
    }

    @LayoutRes
    public int getLayout() {
        return R.layout.custom_dialog_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getLayout() == R.layout.custom_dialog_fragment) {
            // a subclass's own layout shows what it lays out; its init() fills those views itself
            hide(mTitleTextView, mMessageTextView, mMessage2TextView, mEditText, mButton0, mButton1, mButton2, mRadioGroup, mCheckBox);
        }
        if (mButton0 != null) {
            mButton0.setOnClickListener(v -> {
                if (onDialogAction != null) onDialogAction.onButton1(this);
            });
        }
        if (mButton1 != null) {
            mButton1.setOnClickListener(v -> {
                if (onDialogAction != null) onDialogAction.onButton2(this);
            });
        }
        if (mButton2 != null) {
            mButton2.setOnClickListener(v -> {
                if (onDialogAction != null) onDialogAction.onButton3(this);
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private static void hide(View... views) {
        for (View view : views) {
            if (view != null) view.setVisibility(View.GONE);
        }
    }

    private static void showText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(CharSequence title) {
        showText(mTitleTextView, title);
    }

    public void setMessage(CharSequence message) {
        showText(mMessageTextView, message);
    }

    public void setMessage2(CharSequence message) {
        showText(mMessage2TextView, message);
    }

    /**
     * Lets links in the second message be tapped.
     */
    public void setMessage2Clickable() {
        if (mMessage2TextView != null) {
            mMessage2TextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setEditText(String text, String hint) {
        if (mEditText != null) {
            mEditText.setHint(hint);
            mEditText.setText(text == null ? "" : text);
            mEditText.setVisibility(View.VISIBLE);
        }
    }

    public String getEditTextString() {
        return mEditText == null ? "" : mEditText.getEditTextString();
    }

    public void setErrorMessage(String error) {
        if (mEditText != null) {
            mEditText.setError(error);
        }
    }

    private void showButton(Button button, String text) {
        if (button != null) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
        }
        updateButtonContainer();
    }

    /**
     * Shows the button row once a button is set; a subclass may lay it out otherwise.
     */
    protected void updateButtonContainer() {
        if (mButtonContainer != null) {
            mButtonContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stacks the buttons one under the other.
     */
    public void setButtonContainerVertical() {
        if (mButtonContainer != null) {
            mButtonContainer.setOrientation(LinearLayout.VERTICAL);
        }
    }

    /**
     * The back key and a tap outside no longer close the dialog.
     */
    public void disableBackPress() {
        setCancelable(false);
    }

    public void setButton0(String text) {
        showButton(mButton0, text);
    }

    public void setButton1(String text) {
        showButton(mButton1, text);
    }

    public void setButton2(String text) {
        showButton(mButton2, text);
    }

    public void setRadioButton1(String text) {
        if (mRadioButton0 != null) mRadioButton0.setText(text);
        if (mRadioGroup != null) mRadioGroup.setVisibility(View.VISIBLE);
    }

    public void setRadioButton2(String text) {
        if (mRadioButton1 != null) mRadioButton1.setText(text);
        if (mRadioGroup != null) mRadioGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Checks the radio choice at index (0 the first, 1 the second).
     */
    public void setCheckBoxIndex(int index) {
        RadioButton button = index == 1 ? mRadioButton1 : mRadioButton0;
        if (button != null) button.setChecked(true);
    }

    /**
     * Index of the checked radio choice: 0 the first, 1 the second, -1 none.
     */
    public int getRadioIndexSelected() {
        if (mRadioButton0 != null && mRadioButton0.isChecked()) return 0;
        if (mRadioButton1 != null && mRadioButton1.isChecked()) return 1;
        return -1;
    }

    public void setCheckBox(String text) {
        if (mCheckBox != null) {
            mCheckBox.setText(text);
            mCheckBox.setVisibility(View.VISIBLE);
        }
    }

    public boolean isCheckBoxChecked() {
        return mCheckBox != null && mCheckBox.isChecked();
    }
}
