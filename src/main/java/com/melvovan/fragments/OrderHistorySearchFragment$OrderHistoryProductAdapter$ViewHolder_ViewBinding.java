/*
 * Connects one row view of the order history search list to its holder. The constructor finds the
 * product image, name, order number and order date views and the detail button inside the given
 * row view, and stores them on the holder. Clicks on the button reach the holder's click method
 * through a debouncing listener. unbind clears those references and detaches the listener, and
 * each binding can be unbound only once.
 */
package com.melvovan.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public class OrderHistorySearchFragment$OrderHistoryProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderHistorySearchFragment.OrderHistoryProductAdapter.ViewHolder target;

  /**
   * Kept apart from the holder's button field so that unbind can still detach the click listener
   * after it has nulled the holder's fields.
   */
  private View viewOrderDetailButtonView;

  public OrderHistorySearchFragment$OrderHistoryProductAdapter$ViewHolder_ViewBinding(final OrderHistorySearchFragment.OrderHistoryProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mProductImageImageView = Utils.findRequiredViewAsType(source, R.id.orderhistorysearch_productimage_imageview, "field 'mProductImageImageView'", ImageView.class);
    target.mProductNameTextView = Utils.findRequiredViewAsType(source, R.id.orderhistorysearch_productname_textview, "field 'mProductNameTextView'", TextView.class);
    target.mOrderNumberTextView = Utils.findRequiredViewAsType(source, R.id.orderhistorysearch_ordernumber_textview, "field 'mOrderNumberTextView'", TextView.class);
    target.mOrderDateTextView = Utils.findRequiredViewAsType(source, R.id.orderhistorysearch_orderdate_textview, "field 'mOrderDateTextView'", TextView.class);
    View view;
    // Found first as a plain View so the same view can be cast into the holder's LinearLayout
    // field and also be given the click listener.
    view = Utils.findRequiredView(source, R.id.orderhistorysearch_viewdetail_button, "field 'mViewOrderDetailButton' and method 'viewOrderDetail_onClick'");
    target.mViewOrderDetailButton = Utils.castView(view, R.id.orderhistorysearch_viewdetail_button, "field 'mViewOrderDetailButton'", LinearLayout.class);
    viewOrderDetailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOrderDetail_onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderHistorySearchFragment.OrderHistoryProductAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind each binding at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductImageImageView = null;
    target.mProductNameTextView = null;
    target.mOrderNumberTextView = null;
    target.mOrderDateTextView = null;
    target.mViewOrderDetailButton = null;

    viewOrderDetailButtonView.setOnClickListener(null);
    viewOrderDetailButtonView = null;
  }
}
