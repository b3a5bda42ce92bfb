/*
 * Gives typed access to a LinearLayout-rooted layout with a nested LinearLayout, a RecyclerView
 * and a HorizontalScrollView. inflate loads the layout and delegates to bind. bind takes
 * relProdWrapper from the root itself and finds the other three views by id. It stops at the first
 * one that is absent and reports that view's resource name; otherwise it builds the instance
 * through the private constructor.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class IncludeRelatedProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the same LinearLayout as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout relProdWrapper;

  @NonNull
  public final LinearLayout relatedProds;

  @NonNull
  public final RecyclerView relatedProdsRecyclerView;

  @NonNull
  public final HorizontalScrollView relatedProductsScroll;

  private IncludeRelatedProductsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relProdWrapper, @NonNull LinearLayout relatedProds,
      @NonNull RecyclerView relatedProdsRecyclerView,
      @NonNull HorizontalScrollView relatedProductsScroll) {
    this.rootView = rootView;
    this.relProdWrapper = relProdWrapper;
    this.relatedProds = relatedProds;
    this.relatedProdsRecyclerView = relatedProdsRecyclerView;
    this.relatedProductsScroll = relatedProductsScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRelatedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRelatedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_related_products, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRelatedProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      LinearLayout relProdWrapper = (LinearLayout) rootView;

      id = R.id.relatedProds;
      LinearLayout relatedProds = rootView.findViewById(id);
      if (relatedProds == null) {
        break missingId;
      }

      id = com.iherc.R.id.relatedProdsRecyclerView;
      RecyclerView relatedProdsRecyclerView = rootView.findViewById(id);
      if (relatedProdsRecyclerView == null) {
        break missingId;
      }

      id = com.iherc.R.id.related_products_scroll;
      HorizontalScrollView relatedProductsScroll = rootView.findViewById(id);
      if (relatedProductsScroll == null) {
        break missingId;
      }

      return new IncludeRelatedProductsBinding((LinearLayout) rootView, relProdWrapper, relatedProds,
          relatedProdsRecyclerView, relatedProductsScroll);
    }
    // Turns the last assigned id into its resource name for the message; for example, a missing
    // scroll view is reported by the name of related_products_scroll, because the block exits at
    // the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
