/*
 * Binds the explore-page layout, whose root is itself the scroll container, to two list views
 * found inside it. inflate builds the layout and passes its root to bind, which looks up the two
 * lists and throws if either one is absent.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomNestedScrollView;

public final class FragmentExplorePageBinding implements ViewBinding {
  @NonNull
  private final CustomNestedScrollView rootView;

  @NonNull
  public final RecyclerView rvCats;

  @NonNull
  public final RecyclerView rvSpecialties;

  @NonNull
  public final CustomNestedScrollView scroll;

  private FragmentExplorePageBinding(@NonNull CustomNestedScrollView rootView,
      @NonNull RecyclerView rvCats, @NonNull RecyclerView rvSpecialties,
      @NonNull CustomNestedScrollView scroll) {
    this.rootView = rootView;
    this.rvCats = rvCats;
    this.rvSpecialties = rvSpecialties;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CustomNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplorePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplorePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to get layout parameters and attaches by hand, so bind always receives
    // the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_explore_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplorePageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookup order is rv_cats, then rv_specialties, so if both are absent only rv_cats is
      // reported.
      id = com.iherc.R.id.rv_cats;
      RecyclerView rvCats = rootView.findViewById(com.iherc.R.id.rv_cats);
      if (rvCats == null) {
        break missingId;
      }

      id = com.iherc.R.id.rv_specialties;
      RecyclerView rvSpecialties = rootView.findViewById(com.iherc.R.id.rv_specialties);
      if (rvSpecialties == null) {
        break missingId;
      }

      // The root doubles as the scroll field, so scroll and getRoot return the same object. A root
      // of any other type throws ClassCastException here, after both lists have been found.
      CustomNestedScrollView scroll = (CustomNestedScrollView) rootView;

      return new FragmentExplorePageBinding((CustomNestedScrollView) rootView, rvCats, rvSpecialties,
          scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
