/*
 * Copies the read-more and read-less strings from resources into a CustomExpandableTextView. It
 * holds no views or listeners, so unbind has nothing to undo.
 */
package com.mobile.app.customview.textview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.melvovan.R;

public final class CustomExpandableTextView_ViewBinding implements Unbinder {
  /**
   * Every constructor delegates to the Context overload, which does all the work.
   */
  public CustomExpandableTextView_ViewBinding(CustomExpandableTextView target) {
    this(target, target.getContext());
  }

  @Deprecated
  public CustomExpandableTextView_ViewBinding(CustomExpandableTextView target, View source) {
    this(target, source.getContext());
  }

  public CustomExpandableTextView_ViewBinding(CustomExpandableTextView target, Context context) {
    Resources res = context.getResources();
    target.readMoreString = res.getString(R.string.read_more);
    target.readLessString = res.getString(R.string.read_less);
  }

  @Override
  public void unbind() {
  }
}
