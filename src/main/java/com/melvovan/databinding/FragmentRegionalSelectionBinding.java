/*
 * Binds the fragment_regional_selection layout: a search box made of an EditText and two
 * ImageViews inside a LinearLayout, above a RecyclerView found under
 * regionalselection_radiogroup_container. inflate creates the tree and calls bind, which resolves
 * the five views in order and throws naming the first missing ID. Four of the IDs come from
 * com.iherc.R and the RecyclerView's comes from com.melvovan.R.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentRegionalSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearchBox;

  /**
   * findViewById returns a generic type, so if the layout placed a different view type under this
   * ID, the assignment in bind would throw ClassCastException rather than reporting a missing
   * view.
   */
  @NonNull
  public final RecyclerView regionalselectionRadiogroupContainer;

  /**
   * Private so that instances come only from bind, after every view was checked for null.
   */
  private FragmentRegionalSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView ivClean, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearchBox,
      @NonNull RecyclerView regionalselectionRadiogroupContainer) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivClean = ivClean;
    this.ivSearch = ivSearch;
    this.llSearchBox = llSearchBox;
    this.regionalselectionRadiogroupContainer = regionalselectionRadiogroupContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionalSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionalSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. addView below attaches the view, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_regional_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionalSelectionBinding bind(@NonNull View rootView) {
    int id;
    // If edt_search is the only view absent, the first check breaks out with id still set to it,
    // and none of the later lookups run.
    missingId: {
      id = com.iherc.R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = com.iherc.R.id.iv_clean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = com.iherc.R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = com.iherc.R.id.ll_search_box;
      LinearLayout llSearchBox = rootView.findViewById(id);
      if (llSearchBox == null) {
        break missingId;
      }

      id = R.id.regionalselection_radiogroup_container;
      RecyclerView regionalselectionRadiogroupContainer = rootView.findViewById(id);
      if (regionalselectionRadiogroupContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new FragmentRegionalSelectionBinding((LinearLayout) rootView, edtSearch, ivClean,
          ivSearch, llSearchBox, regionalselectionRadiogroupContainer);
    }
    // Builds the message from the resource name of the ID that failed, so the error points at the
    // exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
