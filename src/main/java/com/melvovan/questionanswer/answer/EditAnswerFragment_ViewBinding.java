/*
 * Binds the save button, cancel button and answer text field of an edit layout into an
 * EditAnswerFragment, and nulls those fields again on unbind.
 */
package com.melvovan.questionanswer.answer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;

public final class EditAnswerFragment_ViewBinding implements Unbinder {
  private EditAnswerFragment target;

  public EditAnswerFragment_ViewBinding(EditAnswerFragment target, View source) {
    this.target = target;

    target.saveButton = Utils.findOptionalViewAsType(source, R.id.save_button, "field 'saveButton'", TextView.class);
    target.cancelButton = Utils.findOptionalViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    // The text field is the app's CustomFloatingEditText. As with the buttons, a layout without
    // this id leaves the field null.
    target.answerEditText = Utils.findOptionalViewAsType(source, R.id.edit_input_text, "field 'answerEditText'", CustomFloatingEditText.class);
  }

  @Override
  public void unbind() {
    EditAnswerFragment target = this.target;
    // Copying the target and then clearing it makes a repeated unbind fail here with
    // IllegalStateException, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.cancelButton = null;
    target.answerEditText = null;
  }
}
