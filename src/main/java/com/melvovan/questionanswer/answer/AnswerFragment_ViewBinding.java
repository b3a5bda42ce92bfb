/*
 * Binds the three views of an answer form into an AnswerFragment's fields when constructed, and
 * sets those fields back to null when unbind is called. The constructor must receive the view that
 * contains these ids.
 */
package com.melvovan.questionanswer.answer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melvovan.R;

public final class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
    this.target = target;

    // Butterknife's optional lookup leaves the field null when the layout has no view with this
    // id, so fragment code must null-check the field before using it.
    target.answerTextInput = Utils.findOptionalViewAsType(source, R.id.answer_text_input, "field 'answerTextInput'", TextInputLayout.class);
    target.submitButton = Utils.findOptionalViewAsType(source, R.id.answer_submit_button, "field 'submitButton'", TextView.class);
    target.cancelButton = Utils.findOptionalViewAsType(source, R.id.answer_cancel_button, "field 'cancelButton'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerFragment target = this.target;
    // The target is cleared before the fields are, so each binding can be unbound once and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerTextInput = null;
    target.submitButton = null;
    target.cancelButton = null;
  }
}
