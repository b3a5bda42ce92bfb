/*
 * Connects the fragment's layout to its fields. The constructor finds the search title text and
 * the product list in the given view and stores them on the fragment, and unbind clears both,
 * throwing IllegalStateException if it runs a second time.
 */
package com.melvovan.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class OrderHistorySearchFragment_ViewBinding implements Unbinder {
  private OrderHistorySearchFragment target;

  public OrderHistorySearchFragment_ViewBinding(OrderHistorySearchFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing or mistyped view makes binding fail instead of leaving
    // the field null.
    target.mSearchTitleTextView = Utils.findRequiredViewAsType(source, R.id.orderhistorysearch_searchtitle_textview, "field 'mSearchTitleTextView'", TextView.class);
    target.mOrderHistoryProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderhistorysearch_productlist_recyclerview, "field 'mOrderHistoryProductRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderHistorySearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchTitleTextView = null;
    target.mOrderHistoryProductRecyclerView = null;
  }
}
