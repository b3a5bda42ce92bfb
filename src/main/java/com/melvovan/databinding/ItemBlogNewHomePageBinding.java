/*
 * Gives typed access to a LinearLayout-rooted item layout with an ImageView and two TextViews.
 * inflate loads the layout and passes its root to bind. bind takes llHomeBlogWrap from the root
 * itself, then finds the image and the two texts by id. It throws with the resource name of the
 * first one absent, so a returned instance has all four public fields set.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ItemBlogNewHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout llHomeBlogWrap;

  @NonNull
  public final ImageView roundedImageView;

  @NonNull
  public final TextView tvBlogTitle;

  @NonNull
  public final TextView tvItemReadMore;

  private ItemBlogNewHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHomeBlogWrap, @NonNull ImageView roundedImageView,
      @NonNull TextView tvBlogTitle, @NonNull TextView tvItemReadMore) {
    this.rootView = rootView;
    this.llHomeBlogWrap = llHomeBlogWrap;
    this.roundedImageView = roundedImageView;
    this.tvBlogTitle = tvBlogTitle;
    this.tvItemReadMore = tvItemReadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogNewHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogNewHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blog_new_home_page, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogNewHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of another type throws ClassCastException
      // before any missing-view check.
      LinearLayout llHomeBlogWrap = (LinearLayout) rootView;

      id = com.iherc.R.id.roundedImageView;
      ImageView roundedImageView = rootView.findViewById(id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_blog_title;
      TextView tvBlogTitle = rootView.findViewById(id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_read_more;
      TextView tvItemReadMore = rootView.findViewById(id);
      if (tvItemReadMore == null) {
        break missingId;
      }

      return new ItemBlogNewHomePageBinding((LinearLayout) rootView, llHomeBlogWrap, roundedImageView,
          tvBlogTitle, tvItemReadMore);
    }
    // Names the view whose id was set last; for example, if only the read-more text is missing,
    // the message reports tv_item_read_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
