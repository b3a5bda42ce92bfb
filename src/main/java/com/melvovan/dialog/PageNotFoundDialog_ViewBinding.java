/*
 * Binding that adds three strings to the base binding, resolved once from the source view's
 * resources. It overrides no unbind, because plain strings need no clearing.
 */
package com.melvovan.dialog;

import android.content.res.Resources;
import android.view.View;

import com.melvovan.R;

public final class PageNotFoundDialog_ViewBinding extends CustomDialogFragment2_ViewBinding {

  public PageNotFoundDialog_ViewBinding(PageNotFoundDialog target, View source) {
      super(target, source);

      // The strings come from the source view's Context, so they follow that view's resource
      // configuration at bind time.
      Resources res = source.getContext().getResources();
      target.stringPageNotFound = res.getString(R.string.page_not_found);
      target.stringPageNotFoundBody = res.getString(R.string.page_not_found_body);
      target.stringReturnToHomePage = res.getString(R.string.return_to_home_page);
  }
}
