/*
 * ButterKnife binding for ChangePwdActivity. It finds the password field and save button by id
 * under a root view, then loads the success string from resources into the activity's fields.
 * unbind clears the two view fields and detaches the target.
 */
package com.melvovan.activities.account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the exception thrown when the id is not found.
    target.m_etNewPasswordWrapper = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'm_etNewPasswordWrapper'", CustomFloatingEditText.class);
    target.m_saveButton = Utils.findRequiredView(source, R.id.save_btn, "field 'm_saveButton'");
    Context context = source.getContext();
    Resources res = context.getResources();
    target.stringPasswordSuccessfullyUpdated = res.getString(R.string.password_successfully_updated);
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second unbind throws; the string field is left set because it holds no view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_etNewPasswordWrapper = null;
    target.m_saveButton = null;
  }
}
