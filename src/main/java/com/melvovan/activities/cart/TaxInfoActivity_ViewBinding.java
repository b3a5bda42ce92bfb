/*
 * Binds TaxInfoActivity's web view field by looking up the required view by id under a root view,
 * and unbind clears that field.
 */
package com.melvovan.activities.cart;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iherc.R;

public class TaxInfoActivity_ViewBinding implements Unbinder {
  private TaxInfoActivity target;

  /**
   * Uses the activity window's decor view as the root for the lookup.
   */
  public TaxInfoActivity_ViewBinding(TaxInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaxInfoActivity_ViewBinding(TaxInfoActivity target, View source) {
    this.target = target;

    target.taxInfoWebView = Utils.findRequiredViewAsType(source, R.id.tax_info_webview, "field 'taxInfoWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TaxInfoActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taxInfoWebView = null;
  }
}
