/*
 * ButterKnife binding for BlogDisclaimerActivity. It looks up the close button, stores it in
 * closeButton and routes its clicks to close_OnClick through a debouncing listener. unbind
 * reverses both steps and may run only once.
 */
package com.melvovan.blog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public class BlogDisclaimerActivity_ViewBinding implements Unbinder {
  private BlogDisclaimerActivity target;

  private View view7f090171;

  @UiThread
  public BlogDisclaimerActivity_ViewBinding(BlogDisclaimerActivity target) {
    // The one-argument form searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogDisclaimerActivity_ViewBinding(final BlogDisclaimerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'closeButton' and method 'close_OnClick'");
    target.closeButton = Utils.castView(view, R.id.btn_close, "field 'closeButton'", TextView.class);
    view7f090171 = view;
    // The debouncing listener drops rapid repeat clicks, so close_OnClick does not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close_OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogDisclaimerActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;

    // Removing the listener drops the anonymous class's reference to target.
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
  }
}
