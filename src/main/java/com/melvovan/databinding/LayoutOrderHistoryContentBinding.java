/*
 * Holds typed references to the three children of the order history content layout: a
 * RecyclerView, a separator view and a ViewPager, under a LinearLayout root. The inflate overloads
 * create the tree and pass its root to bind. bind looks each child up by id in turn, throws on the
 * first one that is absent, and otherwise builds the immutable binding.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvovan.R;

public final class LayoutOrderHistoryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderStatusPillsRecycleView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View orderStatusPillsSeparator;

  @NonNull
  public final ViewPager viewpager;

  private LayoutOrderHistoryContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderStatusPillsRecycleView, @NonNull View orderStatusPillsSeparator,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.orderStatusPillsRecycleView = orderStatusPillsRecycleView;
    this.orderStatusPillsSeparator = orderStatusPillsSeparator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_history_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderHistoryContentBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id just looked up, and the code after this block turns it
    // into the error message; for example, a layout with no ViewPager passes the first two checks
    // and fails naming the viewpager id.
    missingId: {
      id = com.iherc.R.id.order_status_pills_recycle_view;
      RecyclerView orderStatusPillsRecycleView = rootView.findViewById(id);
      if (orderStatusPillsRecycleView == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_status_pills_separator;
      View orderStatusPillsSeparator = rootView.findViewById(id);
      if (orderStatusPillsSeparator == null) {
        break missingId;
      }

      id = com.iherc.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new LayoutOrderHistoryContentBinding((LinearLayout) rootView,
          orderStatusPillsRecycleView, orderStatusPillsSeparator, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
