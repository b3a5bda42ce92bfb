/*
 * Gives typed access to the explore-page category card, a CardView holding a background image and
 * a title. bind checks both children and throws if either is absent.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ItemExplorePageCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBkg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after both lookups succeed.
   */
  private ItemExplorePageCategoryBinding(@NonNull CardView rootView, @NonNull ImageView ivBkg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBkg = ivBkg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplorePageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplorePageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the card detached during inflation so root is the CardView itself, then attaches it
    // only on request.
    View root = inflater.inflate(R.layout.item_explore_page_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplorePageCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are absent the exception names this ID, not the title's.
      id = com.iherc.R.id.iv_bkg;
      ImageView ivBkg = rootView.findViewById(id);
      if (ivBkg == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast assumes a CardView root; any other root type raises ClassCastException.
      return new ItemExplorePageCategoryBinding((CardView) rootView, ivBkg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
