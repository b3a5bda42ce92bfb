/*
 * Binds a search screen layout whose root is a coordinator layout holding an app bar, a tab strip,
 * a view pager and a top separator. Either inflate path inflates the layout and hands the root to
 * bind. bind looks up each required child by id, then either builds an instance holding all of
 * them or throws naming the first id it could not find.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final ViewPager searchViewpager;

  @NonNull
  public final View separatorTop;

  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout mainContent, @NonNull TabLayout searchTabLayout,
      @NonNull ViewPager searchViewpager, @NonNull View separatorTop) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
    this.searchTabLayout = searchTabLayout;
    this.searchViewpager = searchViewpager;
    this.separatorTop = separatorTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attaching is done
    // separately below. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When a lookup fails and breaks out of this labeled
    // block, id still holds the failing id for the error message below.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // mainContent is the root itself, cast rather than looked up, so it and getRoot return the
      // same object. A root that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = com.iherc.R.id.search_tab_layout;
      TabLayout searchTabLayout = rootView.findViewById(id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = com.iherc.R.id.search_viewpager;
      ViewPager searchViewpager = rootView.findViewById(id);
      if (searchViewpager == null) {
        break missingId;
      }

      id = R.id.separatorTop;
      View separatorTop = rootView.findViewById(id);
      if (separatorTop == null) {
        break missingId;
      }

      return new FragmentSearchBinding((CoordinatorLayout) rootView, appbar, mainContent,
          searchTabLayout, searchViewpager, separatorTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
