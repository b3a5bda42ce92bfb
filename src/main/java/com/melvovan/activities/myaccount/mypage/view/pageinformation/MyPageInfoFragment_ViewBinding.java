/*
 * Binds a MyPageInfoFragment to its layout. Two text fields are found by ID and two message
 * strings are read from resources during construction, and a single unbind() drops the field
 * references.
 */
package com.melvovan.activities.myaccount.mypage.view.pageinformation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class MyPageInfoFragment_ViewBinding implements Unbinder {
  private MyPageInfoFragment target;

  public MyPageInfoFragment_ViewBinding(MyPageInfoFragment target, View source) {
    this.target = target;

    // A missing ID or a view of another type throws during construction, and the message names the
    // fragment field.
    target.titleField = Utils.findRequiredViewAsType(source, R.id.edittext_page_title, "field 'titleField'", EditText.class);
    target.descField = Utils.findRequiredViewAsType(source, R.id.edittext_page_description, "field 'descField'", EditText.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.saved = res.getString(R.string.saved);
    target.generalError = res.getString(R.string.err_general);
  }

  @Override
  public void unbind() {
    MyPageInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // saved and generalError keep their values, because only the edit-text references are nulled.
    target.titleField = null;
    target.descField = null;
  }
}
