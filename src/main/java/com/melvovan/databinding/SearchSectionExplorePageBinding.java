/*
 * Binds the search_section_explore_page layout: a RelativeLayout header holding a clickable
 * overlay view, a logo image and a nested search view. Both inflate overloads produce the tree and
 * hand it to bind. bind resolves three children by id, while the header field is simply the root
 * itself. A missing child is reported by resource name, and nothing is built unless every lookup
 * succeeds.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.business.plp.view.within.SearchWithinView;

public final class SearchSectionExplorePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View clickableView;

  /**
   * Points at the same object as rootView, so changes made through this field apply to the whole
   * page section.
   */
  @NonNull
  public final RelativeLayout headerSearchV3;

  @NonNull
  public final AppCompatImageView ivSearchLogo;

  @NonNull
  public final SearchWithinView searchWithinView;

  /**
   * headerSearchV3 and rootView arrive as the same instance from bind.
   */
  private SearchSectionExplorePageBinding(@NonNull RelativeLayout rootView,
      @NonNull View clickableView, @NonNull RelativeLayout headerSearchV3,
      @NonNull AppCompatImageView ivSearchLogo, @NonNull SearchWithinView searchWithinView) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.headerSearchV3 = headerSearchV3;
    this.ivSearchLogo = ivSearchLogo;
    this.searchWithinView = searchWithinView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSectionExplorePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSectionExplorePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that adding the view happens only through the explicit branch, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_section_explore_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSectionExplorePageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The first null lookup jumps past the return to the error code, so a later view is checked
    // only if the ones before it were found.
    missingId: {
      id = R.id.clickableView;
      View clickableView = rootView.findViewById(id);
      if (clickableView == null) {
        break missingId;
      }

      // The header is the root itself and is not looked up by id, so it cannot trigger the
      // missing-view error; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout headerSearchV3 = (RelativeLayout) rootView;

      id = R.id.iv_search_logo;
      AppCompatImageView ivSearchLogo = rootView.findViewById(id);
      if (ivSearchLogo == null) {
        break missingId;
      }

      id = R.id.searchWithinView;
      // The nested search view is found as a whole; its own children are not checked by this bind.
      SearchWithinView searchWithinView = rootView.findViewById(id);
      if (searchWithinView == null) {
        break missingId;
      }

      return new SearchSectionExplorePageBinding((RelativeLayout) rootView, clickableView,
          headerSearchV3, ivSearchLogo, searchWithinView);
    }
    // id still holds the failing lookup's id; for example, a missing logo yields the name for
    // iv_search_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
