/*
 * Connects a RmaItemIssueFragment to its inflated layout. The constructor fills the fragment's
 * itemList and addAnotherItem fields. It sends clicks on the add view, and on a continue button if
 * the layout has one, to the fragment's onClick through debouncing listeners. unbind undoes all of
 * it and works only once.
 */
package com.melvovan.rma;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public class RmaItemIssueFragment_ViewBinding implements Unbinder {
  private RmaItemIssueFragment target;

  private View view2131298625;

  private View view2131296908;

  public RmaItemIssueFragment_ViewBinding(final RmaItemIssueFragment target, View source) {
    this.target = target;

    View view;
    target.itemList = Utils.findRequiredViewAsType(source, R.id.rma_info_item_list, "field 'itemList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rma_info_item_add, "field 'addAnotherItem'");
    target.addAnotherItem = Utils.castView(view, R.id.rma_info_item_add, "field 'addAnotherItem'", TextView.class);
    view2131298625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // continue_button is optional: findViewById returns null when the layout lacks it, and the
    // field then stays null so unbind skips it.
    view = source.findViewById(R.id.continue_button);
    if (view != null) {
      view2131296908 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    RmaItemIssueFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemList = null;
    target.addAnotherItem = null;

    view2131298625.setOnClickListener(null);
    view2131298625 = null;
    if (view2131296908 != null) {
      view2131296908.setOnClickListener(null);
      view2131296908 = null;
    }
  }
}
