/*
 * Binds a region row holder with Butter Knife: the constructor finds the check image, display-name
 * text and code text in the row view and stores them on the holder, and unbind sets those fields
 * and the held target to null.
 */
package com.melvovan.settings.regional;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

/**
 * Wires one region row's check mark, code and name into the holder fields; unbind clears them.
 */
public class SelectableAdapter$SelectableViewHolder_ViewBinding implements Unbinder {
  private SelectableAdapter.SelectableViewHolder target;

  public SelectableAdapter$SelectableViewHolder_ViewBinding(SelectableAdapter.SelectableViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing from the layout or has another
    // view type, and its message carries the given field description.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.nameCheckedTextView = Utils.findRequiredViewAsType(source, R.id.regionalradioitem_text_displayname, "field 'nameCheckedTextView'", TextView.class);
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.regionalradioitem_text_code, "field 'codeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectableAdapter.SelectableViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.nameCheckedTextView = null;
    target.codeTextView = null;
  }
}
