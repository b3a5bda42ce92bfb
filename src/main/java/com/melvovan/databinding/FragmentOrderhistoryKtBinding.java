/*
 * Inflates the fragment_orderhistory_kt layout under a FrameLayout root and gathers its six
 * required parts into one immutable holder. These are two swipe containers, a
 * RecyclerViewWithEmptyView list and three included sub-layouts, each wrapped in its own binding.
 * bind looks up each ID in order and hands each included layout to that binding's bind method. It
 * throws a NullPointerException naming the first missing ID, so only a complete set of views
 * yields a holder.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.RecyclerViewWithEmptyView;

public final class FragmentOrderhistoryKtBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding for an included layout, not a view; that layout's root and children are
   * reached through this binding.
   */
  @NonNull
  public final LayoutOrderHistoryEmptyPageBinding orderHistoryEmptySession;

  @NonNull
  public final SwipeRefreshLayout orderHistoryEmptySwipeContainer;

  @NonNull
  public final FragmentNetworkErrorBinding orderHistoryErrorPageSession;

  /**
   * Fetched through the generic findViewById, so the view at this ID must be a
   * RecyclerViewWithEmptyView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RecyclerViewWithEmptyView orderHistoryList;

  @NonNull
  public final SwipeRefreshLayout orderHistoryListSwipeContainer;

  @NonNull
  public final LayoutOrderHistorySearchNoResultBinding orderHistorySearchNoResultSession;

  /**
   * Private, so instances come only from bind, after every part has been found and each included
   * layout has been bound.
   */
  private FragmentOrderhistoryKtBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutOrderHistoryEmptyPageBinding orderHistoryEmptySession,
      @NonNull SwipeRefreshLayout orderHistoryEmptySwipeContainer,
      @NonNull FragmentNetworkErrorBinding orderHistoryErrorPageSession,
      @NonNull RecyclerViewWithEmptyView orderHistoryList,
      @NonNull SwipeRefreshLayout orderHistoryListSwipeContainer,
      @NonNull LayoutOrderHistorySearchNoResultBinding orderHistorySearchNoResultSession) {
    this.rootView = rootView;
    this.orderHistoryEmptySession = orderHistoryEmptySession;
    this.orderHistoryEmptySwipeContainer = orderHistoryEmptySwipeContainer;
    this.orderHistoryErrorPageSession = orderHistoryErrorPageSession;
    this.orderHistoryList = orderHistoryList;
    this.orderHistoryListSwipeContainer = orderHistoryListSwipeContainer;
    this.orderHistorySearchNoResultSession = orderHistorySearchNoResultSession;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the resulting tree is detached and its root gets no
   * parent layout params.
   */
  @NonNull
  public static FragmentOrderhistoryKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only supplies layout params; a true
   * attachToParent then adds the root manually and needs a non-null parent.
   */
  @NonNull
  public static FragmentOrderhistoryKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orderhistory_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each included layout is bound right after its lookup. A missing child inside one therefore
   * throws from that nested bind before any later ID here is checked.
   */
  @NonNull
  public static FragmentOrderhistoryKtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_history_empty_session;
      View orderHistoryEmptySession = rootView.findViewById(id);
      if (orderHistoryEmptySession == null) {
        break missingId;
      }
      LayoutOrderHistoryEmptyPageBinding binding_orderHistoryEmptySession = LayoutOrderHistoryEmptyPageBinding.bind(orderHistoryEmptySession);

      id = com.iherc.R.id.order_history_empty_swipe_container;
      SwipeRefreshLayout orderHistoryEmptySwipeContainer = rootView.findViewById(id);
      if (orderHistoryEmptySwipeContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_history_error_page_session;
      View orderHistoryErrorPageSession = rootView.findViewById(id);
      if (orderHistoryErrorPageSession == null) {
        break missingId;
      }
      FragmentNetworkErrorBinding binding_orderHistoryErrorPageSession = FragmentNetworkErrorBinding.bind(orderHistoryErrorPageSession);

      id = com.iherc.R.id.order_history_list;
      RecyclerViewWithEmptyView orderHistoryList = rootView.findViewById(id);
      if (orderHistoryList == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_history_list_swipe_container;
      SwipeRefreshLayout orderHistoryListSwipeContainer = rootView.findViewById(id);
      if (orderHistoryListSwipeContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_history_search_no_result_session;
      View orderHistorySearchNoResultSession = rootView.findViewById(id);
      if (orderHistorySearchNoResultSession == null) {
        break missingId;
      }
      LayoutOrderHistorySearchNoResultBinding binding_orderHistorySearchNoResultSession = LayoutOrderHistorySearchNoResultBinding.bind(orderHistorySearchNoResultSession);

      // The two SwipeRefreshLayout arguments share a type, so swapping them would compile and
      // silently exchange the empty-state and list containers.
      return new FragmentOrderhistoryKtBinding((FrameLayout) rootView,
          binding_orderHistoryEmptySession, orderHistoryEmptySwipeContainer,
          binding_orderHistoryErrorPageSession, orderHistoryList, orderHistoryListSwipeContainer,
          binding_orderHistorySearchNoResultSession);
    }
    // Turns the failed numeric ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
