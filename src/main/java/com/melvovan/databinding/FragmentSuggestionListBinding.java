/*
 * Binds a suggestion-list layout: a NestedScrollView holding two RecyclerViews and two separator
 * views, each exposed as a final field. Both inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind looks up every child by ID and either returns a
 * complete binding or throws. Instances exist only through bind, so a caller never holds a binding
 * with a null child.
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

public final class FragmentSuggestionListBinding implements ViewBinding {
  /**
   * Private and typed as NestedScrollView because bind casts the root to that type; getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView listSuggestionKeywords;

  @NonNull
  public final RecyclerView listSuggestionProducts;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  private FragmentSuggestionListBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView listSuggestionKeywords, @NonNull RecyclerView listSuggestionProducts,
      @NonNull View separator1, @NonNull View separator2) {
    this.rootView = rootView;
    this.listSuggestionKeywords = listSuggestionKeywords;
    this.listSuggestionProducts = listSuggestionProducts;
    this.separator1 = separator1;
    this.separator2 = separator2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container, so the root gets no layout parameters from a
    // parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters; attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_suggestion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order. For example, if separator1 is absent, the message ends with the
    // resource name for R.id.separator1.
    missingId: {
      id = com.iherc.R.id.list_suggestion_keywords;
      RecyclerView listSuggestionKeywords = rootView.findViewById(id);
      if (listSuggestionKeywords == null) {
        break missingId;
      }

      id = com.iherc.R.id.list_suggestion_products;
      RecyclerView listSuggestionProducts = rootView.findViewById(id);
      if (listSuggestionProducts == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      // If the root is not a NestedScrollView, this cast throws ClassCastException instead of the
      // NullPointerException below.
      return new FragmentSuggestionListBinding((NestedScrollView) rootView, listSuggestionKeywords,
          listSuggestionProducts, separator1, separator2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
