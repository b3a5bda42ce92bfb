/*
 * Finds the fragment's row container and apply button by id and routes apply clicks to
 * apply_OnClick; unbind clears both fields and removes the click listener.
 */
package com.melvovan.other.selector;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public class SingleSelectorListFragment_ViewBinding implements Unbinder {
  private SingleSelectorListFragment target;

  private View view7f090169;

  public SingleSelectorListFragment_ViewBinding(final SingleSelectorListFragment target,
      View source) {
    this.target = target;

    View view;
    target.selectorContainer = Utils.findRequiredViewAsType(source, R.id.selector_item_container, "field 'selectorContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'applyButton' and method 'apply_OnClick'");
    target.applyButton = Utils.castView(view, R.id.btn_apply, "field 'applyButton'", TextView.class);
    // The button is kept here so unbind can remove its listener after the target fields are
    // cleared.
    view7f090169 = view;
    // A debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // calls apply_OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.apply_OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SingleSelectorListFragment target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectorContainer = null;
    target.applyButton = null;

    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
