/*
 * Butter Knife binding for ReviewFilterFragment. It attaches debounced click listeners to the
 * language-filter and rating-filter wrappers in the source view and forwards each click to the
 * fragment's matching handler. It keeps the two views so that unbind() can remove the listeners.
 */
package com.melvovan.reviews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class ReviewFilterFragment_ViewBinding implements Unbinder {
  private ReviewFilterFragment target;

  private View view7f090518;

  private View view7f0908be;

  public ReviewFilterFragment_ViewBinding(final ReviewFilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.languageFilter_wrapper, "method 'languageFilter_OnClick$com_melvovan_app'");
    view7f090518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.languageFilter_OnClick$com_melvovan_app(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ratingFilter_wrapper, "method 'ratingFilter_OnClick$com_melvovan_app'");
    view7f0908be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ratingFilter_OnClick$com_melvovan_app(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners capture target. Clearing them stops the views from keeping the
    // fragment reachable.
    view7f090518.setOnClickListener(null);
    view7f090518 = null;
    view7f0908be.setOnClickListener(null);
    view7f0908be = null;
  }
}
