/*
 * Binds a scrolling layout that holds a single recycler list named for saved searches, through the
 * same inflate-then-bind path as the other bindings.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentSearchtabtwoItemlistBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView listSavedSearch;

  private FragmentSearchtabtwoItemlistBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView listSavedSearch) {
    this.rootView = rootView;
    this.listSavedSearch = listSavedSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchtabtwoItemlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchtabtwoItemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_searchtabtwo_itemlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchtabtwoItemlistBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block: a failed lookup goes straight to the
    // exception, whose message names the id by its resource name, in the form
    // package:id/list_saved_search.
    int id = com.iherc.R.id.list_saved_search;
    RecyclerView listSavedSearch = rootView.findViewById(id);
    if (listSavedSearch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    // The root is cast to NestedScrollView only after the child is found, so a missing child is
    // reported before a wrong root type.
    return new FragmentSearchtabtwoItemlistBinding((NestedScrollView) rootView, listSavedSearch);
  }
}
