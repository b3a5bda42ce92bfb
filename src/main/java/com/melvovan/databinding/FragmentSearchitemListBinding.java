/*
 * Binds a scrolling layout with two recycler lists and a separator; the first list is named for
 * search history and the second for trending entries. inflate builds the view tree from the layout
 * and defers to bind, which resolves the three children in order and throws on the first one
 * absent.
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

public final class FragmentSearchitemListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView listSearchHistory;

  @NonNull
  public final RecyclerView listTrending;

  @NonNull
  public final View separator1;

  private FragmentSearchitemListBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView listSearchHistory, @NonNull RecyclerView listTrending,
      @NonNull View separator1) {
    this.rootView = rootView;
    this.listSearchHistory = listSearchHistory;
    this.listTrending = listTrending;
    this.separator1 = separator1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchitemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchitemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps one code path for both cases. A
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_searchitem_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchitemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both lists were missing the message would name the
      // history list's id, the first one tried.
      id = com.iherc.R.id.list_search_history;
      RecyclerView listSearchHistory = rootView.findViewById(id);
      if (listSearchHistory == null) {
        break missingId;
      }

      id = com.iherc.R.id.list_trending;
      RecyclerView listTrending = rootView.findViewById(id);
      if (listTrending == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root type throws
      // ClassCastException, even after all three children were found.
      return new FragmentSearchitemListBinding((NestedScrollView) rootView, listSearchHistory,
          listTrending, separator1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
