/*
 * Connects the dialog fragment's view fields to views in an inflated layout and later releases
 * them. The constructor looks up each id in the source view and stores the typed result on the
 * target. unbind nulls the same fields and drops the target, so it works only once. Every lookup
 * is optional, so a layout without a given id leaves that field null, which is why dialog code
 * checks fields such as mButton0 before using them.
 */
package com.melvovan.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;

public class CustomDialogFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null state marks the binding as cleared.
   */
  private CustomDialogFragment2 target;

  public CustomDialogFragment2_ViewBinding(CustomDialogFragment2 target, View source) {
    this.target = target;

    // The quoted field description is used only in the error raised when a found view has the
    // wrong type.
    target.mDialogContentView = Utils.findOptionalViewAsType(source, R.id.dialog_content, "field 'mDialogContentView'", ViewGroup.class);
    // Several ids come from a different package's R class than the rest, so layouts must use those
    // resources for the title, message, button container, first button and checkbox.
    target.mTitleTextView = Utils.findOptionalViewAsType(source, com.iherc.R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findOptionalViewAsType(source, com.iherc.R.id.message, "field 'mMessageTextView'", TextView.class);
    target.mMessage2TextView = Utils.findOptionalViewAsType(source, R.id.message_2, "field 'mMessage2TextView'", TextView.class);
    target.mEditText = Utils.findOptionalViewAsType(source, R.id.floating_edit_text, "field 'mEditText'", CustomFloatingEditText.class);
    target.mButtonContainer = Utils.findOptionalViewAsType(source, com.iherc.R.id.button_container, "field 'mButtonContainer'", LinearLayout.class);
    target.mButton0 = Utils.findOptionalViewAsType(source, com.iherc.R.id.btn0, "field 'mButton0'", Button.class);
    target.mButton1 = Utils.findOptionalViewAsType(source, R.id.btn1, "field 'mButton1'", Button.class);
    target.mButton2 = Utils.findOptionalViewAsType(source, R.id.btn2, "field 'mButton2'", Button.class);
    target.mRadioGroup = Utils.findOptionalViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioButton0 = Utils.findOptionalViewAsType(source, R.id.radioButton0, "field 'mRadioButton0'", RadioButton.class);
    target.mRadioButton1 = Utils.findOptionalViewAsType(source, R.id.radioButton1, "field 'mRadioButton1'", RadioButton.class);
    target.mCheckBox = Utils.findOptionalViewAsType(source, com.iherc.R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CustomDialogFragment2 target = this.target;
    // A second unbind fails fast instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this binding no longer keeps the
    // fragment alive.
    this.target = null;

    // After this, any dialog code that touches these fields sees null.
    target.mDialogContentView = null;
    target.mTitleTextView = null;
    target.mMessageTextView = null;
    target.mMessage2TextView = null;
    target.mEditText = null;
    target.mButtonContainer = null;
    target.mButton0 = null;
    target.mButton1 = null;
    target.mButton2 = null;
    target.mRadioGroup = null;
    target.mRadioButton0 = null;
    target.mRadioButton1 = null;
    target.mCheckBox = null;
  }
}
