/*
 * Connects MyReviewsFragment's annotated fields and click handler to views inside the given source
 * view. unbind reverses every assignment. Construction must come after the layout is inflated, and
 * unbind may run only once.
 */
package com.melvovan.reviews;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

/**
 * 描述: 这是对 MyReviewsFragment 进行注解绑定的 ViewBinding 类。 核心作用就是通过 id 来绑定 Fragment 的成员变量
 */
public class MyReviewsFragment_ViewBinding implements Unbinder {
  private MyReviewsFragment target;

  /**
   * Keeps the clickable view so that unbind can remove its listener after the target's field has
   * been nulled.
   */
  private View view2131296831;

  public MyReviewsFragment_ViewBinding(final MyReviewsFragment target, View source) {
    this.target = target;

    View view;
    /**
     * 用 @BindView(R.id.review_list) ListView mReviewList; 修饰的成员变量，会使用 findRequiredViewAsType 这个 API 进行变量绑定
     */
    target.mReviewList = Utils.findRequiredViewAsType(source, R.id.review_list, "field 'mReviewList'", ListView.class);
    // Each required lookup fails with an exception naming the field if the id is missing or has
    // the wrong type, rather than leaving null.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyReview = Utils.findRequiredView(source, R.id.empty_review, "field 'emptyReview'");
    target.peekabooTitle = Utils.findRequiredView(source, R.id.peekaboo_title, "field 'peekabooTitle'");
    target.peekabooText = Utils.findRequiredViewAsType(source, R.id.peekaboo_text, "field 'peekabooText'", TextView.class);
    /**
     * 用 @OnClick(R.id.clear_peekaboo_title) 修饰的成员变量，会使用 findRequiredView 这个 API 进行变量绑定
     */
    view = Utils.findRequiredView(source, R.id.clear_peekaboo_title, "field 'clearPeekabooTitle' and method 'onClick'");
    target.clearPeekabooTitle = view;
    view2131296831 = view;
    /**
     * 这里的 DebouncingOnClickListener implements View.OnClickListener 因此 @OnClick 系列注解最终也是对
     * View 进行 onClick() 的事件分发
     */
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyReviewsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReviewList = null;
    target.mSwipeRefreshLayout = null;
    target.emptyReview = null;
    target.peekabooTitle = null;
    target.peekabooText = null;
    target.clearPeekabooTitle = null;

    // Removing the listener drops the view's reference to the fragment, so the view no longer
    // keeps it alive.
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
  }
}
