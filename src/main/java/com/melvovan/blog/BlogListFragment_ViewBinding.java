/*
 * ButterKnife binding for BlogListFragment that sets the recycler view, category title and
 * no-results text from the inflated layout and nulls them on unbind. Each lookup is required, so a
 * layout missing one of these ids throws while binding, not later in use.
 */
package com.melvovan.blog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class BlogListFragment_ViewBinding implements Unbinder {
  private BlogListFragment target;

  @UiThread
  public BlogListFragment_ViewBinding(BlogListFragment target, View source) {
    this.target = target;

    target.blogListRecyclerView = Utils.findRequiredViewAsType(source, R.id.blog_list_recyclerview, "field 'blogListRecyclerView'", RecyclerView.class);
    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.peekaboo_text, "field 'categoryTitle'", TextView.class);
    target.noResultsTextView = Utils.findRequiredViewAsType(source, R.id.blog_list_no_results_text, "field 'noResultsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogListFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blogListRecyclerView = null;
    target.categoryTitle = null;
    target.noResultsTextView = null;
  }
}
