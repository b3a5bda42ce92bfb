/*
 * Extends the toolbar activity's bindings by loading the checkout string into the target's
 * stringCheckout field from the source view's resources.
 */
package com.mobile.app.business.checkout.orderreview.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity_ViewBinding;

public final class OrderReviewActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  public OrderReviewActivity_ViewBinding(OrderReviewActivity target) {
    // Uses the window's decor view as the root searched for bound views.
    this(target, target.getWindow().getDecorView());
  }

  public OrderReviewActivity_ViewBinding(OrderReviewActivity target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.stringCheckout = res.getString(R.string.checkout);
  }
}
