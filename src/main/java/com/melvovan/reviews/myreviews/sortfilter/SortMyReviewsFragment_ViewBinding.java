/*
 * Binds the sort tab's radio group from its view by id, failing if the layout lacks it, and nulls
 * the field again on unbind.
 */
package com.melvovan.reviews.myreviews.sortfilter;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class SortMyReviewsFragment_ViewBinding implements Unbinder {
  private SortMyReviewsFragment target;

  @UiThread
  public SortMyReviewsFragment_ViewBinding(SortMyReviewsFragment target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortMyReviewsFragment target = this.target;
    // Once unbound the target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
  }
}
