/*
 * Binds the category type spinner, question text field and submit button of a question form into a
 * QuestionFragment, and clears them again on unbind.
 */
package com.melvovan.questionanswer.question;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    // Each lookup is optional and typed: a missing id yields null, and the found view is cast to
    // the class given as the last argument.
    target.categoryTypeSpinner = Utils.findOptionalViewAsType(source, R.id.question_type_dropdown, "field 'categoryTypeSpinner'", Spinner.class);
    target.questionTextInput = Utils.findOptionalViewAsType(source, R.id.question_text_input, "field 'questionTextInput'", EditText.class);
    target.submitButton = Utils.findOptionalViewAsType(source, R.id.question_submit_button, "field 'submitButton'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // The check runs before anything is cleared, so calling unbind twice throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTypeSpinner = null;
    target.questionTextInput = null;
    target.submitButton = null;
  }
}
