/*
 * Binds the section_blog layout, whose root is a custom blog section view holding a list, a title
 * and a "more" container. Both inflate overloads inflate the layout and route it into bind. bind
 * checks three children by id, while the wrapper field is just the root. It throws with the
 * resource name of the first missing child, and otherwise returns a binding whose fields never
 * change.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomRecyclerView;
import com.mobile.app.business.catalog.newhome.sections.blogs.BlogsView;

public final class SectionBlogBinding implements ViewBinding {
  @NonNull
  private final BlogsView rootView;

  @NonNull
  public final CustomRecyclerView homepageBlogRecyclerview;

  @NonNull
  public final TextView homepageBlogTitleTextview;

  /**
   * The same object as rootView, reached under a second name.
   */
  @NonNull
  public final BlogsView homepageBlogWrapper;

  /**
   * Typed as a RelativeLayout, so the layout must declare a RelativeLayout or a subclass of it
   * under this id.
   */
  @NonNull
  public final RelativeLayout ivBlogMore;

  /**
   * Gets its root and wrapper as one instance from bind.
   */
  private SectionBlogBinding(@NonNull BlogsView rootView,
      @NonNull CustomRecyclerView homepageBlogRecyclerview,
      @NonNull TextView homepageBlogTitleTextview, @NonNull BlogsView homepageBlogWrapper,
      @NonNull RelativeLayout ivBlogMore) {
    this.rootView = rootView;
    this.homepageBlogRecyclerview = homepageBlogRecyclerview;
    this.homepageBlogTitleTextview = homepageBlogTitleTextview;
    this.homepageBlogWrapper = homepageBlogWrapper;
    this.ivBlogMore = ivBlogMore;
  }

  @Override
  @NonNull
  public BlogsView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent alone decides whether addView runs, and true with a null parent throws.
    View root = inflater.inflate(R.layout.section_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBlogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Order is list, title, more container; a missing title stops the search before the more
    // container is ever looked up.
    missingId: {
      id = com.iherc.R.id.homepage_blog_recyclerview;
      CustomRecyclerView homepageBlogRecyclerview = rootView.findViewById(id);
      if (homepageBlogRecyclerview == null) {
        break missingId;
      }

      // The title's id comes from a different R class than the list and more-container ids.
      id = R.id.homepage_blog_title_textview;
      TextView homepageBlogTitleTextview = rootView.findViewById(id);
      if (homepageBlogTitleTextview == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so it cannot cause the missing-view error; a
      // non-BlogsView root throws ClassCastException.
      BlogsView homepageBlogWrapper = (BlogsView) rootView;

      id = com.iherc.R.id.iv_blog_more;
      RelativeLayout ivBlogMore = rootView.findViewById(id);
      if (ivBlogMore == null) {
        break missingId;
      }

      return new SectionBlogBinding((BlogsView) rootView, homepageBlogRecyclerview,
          homepageBlogTitleTextview, homepageBlogWrapper, ivBlogMore);
    }
    // For example, if only iv_blog_more is absent, id still holds that id here and its name is put
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
