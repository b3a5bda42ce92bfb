/*
 * Looks up the three views of a selector row by id and stores them in the view holder's fields,
 * and clears those fields again on unbind.
 */
package com.melvovan.other.selector;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class SingleSelectorListAdapter$SingleSelectorViewHolder_ViewBinding implements Unbinder {
  private SingleSelectorListAdapter.SingleSelectorViewHolder target;

  public SingleSelectorListAdapter$SingleSelectorViewHolder_ViewBinding(SingleSelectorListAdapter.SingleSelectorViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not in the row layout or the
    // view found has a different type.
    target.selectorItem = Utils.findRequiredViewAsType(source, R.id.selector_item, "field 'selectorItem'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.selector_item_title, "field 'title'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, com.iherc.R.id.radio_btn, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SingleSelectorListAdapter.SingleSelectorViewHolder target = this.target;
    // Clearing the target marks this binding as spent, so a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectorItem = null;
    target.title = null;
    target.radioButton = null;
  }
}
