/*
 * Binds PersonalInfoActivity's three floating edit-text wrappers and two message strings from its
 * view tree and resources, and clears the view references again on unbind.
 */
package com.melvovan.activities.myaccount;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;

public final class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Without an explicit root view, the ids are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view is not a
    // CustomFloatingEditText.
    target.mFullNameWrapper = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'mFullNameWrapper'", CustomFloatingEditText.class);
    target.mEmailWrapper = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailWrapper'", CustomFloatingEditText.class);
    target.mPasswordWrapper = Utils.findRequiredViewAsType(source, R.id.personalinfo_edittext_password, "field 'mPasswordWrapper'", CustomFloatingEditText.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.savedString = res.getString(R.string.saved_successively);
    target.errorString = res.getString(R.string.error_saving_information);
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind is rejected. The two strings stay set because only the view references are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFullNameWrapper = null;
    target.mEmailWrapper = null;
    target.mPasswordWrapper = null;
  }
}
