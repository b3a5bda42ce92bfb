/*
 * Binds the edit-mode bar views into a BaseEditModeActivity after the parent toolbar binding has
 * run. Each lookup is required and typed, so a layout that lacks one of these ids, or uses another
 * view type for it, throws at bind time. unbind() clears these fields and then calls the parent's
 * unbind. A second unbind throws, because target has already been cleared.
 */
package com.melvovan.activities.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.melvovan.R;

public class BaseEditModeActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private BaseEditModeActivity target;

  public BaseEditModeActivity_ViewBinding(BaseEditModeActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BaseEditModeActivity_ViewBinding(BaseEditModeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.bottom_actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar_bottom, "field 'bottom_actionbar'", LinearLayout.class);
    target.actionbarDelete = Utils.findRequiredViewAsType(source, R.id.actionbar_delete, "field 'actionbarDelete'", ImageView.class);
    target.actionbarMove = Utils.findRequiredViewAsType(source, R.id.actionbar_move, "field 'actionbarMove'", ImageView.class);
    target.actionbarCopy = Utils.findRequiredViewAsType(source, R.id.actionbar_copy, "field 'actionbarCopy'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseEditModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_actionbar = null;
    target.actionbarDelete = null;
    target.actionbarMove = null;
    target.actionbarCopy = null;

    super.unbind();
  }
}
