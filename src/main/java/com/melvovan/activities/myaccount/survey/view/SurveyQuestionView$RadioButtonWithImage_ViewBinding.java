/*
 * Looks up the image and radio button of a RadioButtonWithImage row, assigns them to the row's
 * fields, and clears them on unbind. When only the target is passed, the row is its own search
 * root, which is how ButterKnife.bind(this) in the row's constructor reaches it. A missing id or a
 * view of a different class makes findRequiredViewAsType throw during construction.
 */
package com.melvovan.activities.myaccount.survey.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melvovan.R;

public final class SurveyQuestionView$RadioButtonWithImage_ViewBinding implements Unbinder {
  private SurveyQuestionView.RadioButtonWithImage target;

  public SurveyQuestionView$RadioButtonWithImage_ViewBinding(SurveyQuestionView.RadioButtonWithImage target) {
    this(target, target);
  }

  public SurveyQuestionView$RadioButtonWithImage_ViewBinding(SurveyQuestionView.RadioButtonWithImage target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.llradio_image, "field 'image'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.llradio_button, "field 'button'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SurveyQuestionView.RadioButtonWithImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first makes any second unbind throw instead of touching the row again.
    this.target = null;
    target.image = null;
    target.button = null;
  }
}
