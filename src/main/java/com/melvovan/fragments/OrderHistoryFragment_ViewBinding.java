/*
 * Finds the order list, its empty view and the swipe-refresh container in a root view for an
 * OrderHistoryFragment, and nulls those fields on unbind.
 */
package com.melvovan.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.customview.RecyclerViewWithEmptyView;
import com.iherc.R;

public class OrderHistoryFragment_ViewBinding implements Unbinder {
  private OrderHistoryFragment target;

  public OrderHistoryFragment_ViewBinding(OrderHistoryFragment target, View source) {
    this.target = target;

    target.mOrderList = Utils.findRequiredViewAsType(source, R.id.order_history_list, "field 'mOrderList'", RecyclerViewWithEmptyView.class);
    // The empty view is taken as a plain View, so any view type is accepted here.
    target.mOrderListEmptyView = Utils.findRequiredView(source, com.melvovan.R.id.order_history_empty_view, "field 'mOrderListEmptyView'");
    target.swipeContainer = Utils.findRequiredViewAsType(source, com.melvovan.R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderHistoryFragment target = this.target;
    // Unbinding a second time throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderList = null;
    target.mOrderListEmptyView = null;
    target.swipeContainer = null;
  }
}
