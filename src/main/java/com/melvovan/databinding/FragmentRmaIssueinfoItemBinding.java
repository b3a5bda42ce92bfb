/*
 * Binds the views of the RMA issue-info item layout to typed fields. The two inflate overloads
 * build the tree and hand its root to bind, which looks up seven required children by id in a
 * fixed order. One of those children is an included separator, wrapped in its own binding. When
 * any lookup fails, binding throws a NullPointerException naming that id instead of returning a
 * partly filled object.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.ExpandedListView;

public final class FragmentRmaIssueinfoItemBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; bind casts whatever root it receives to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final ImageView rmaInfoCircle;

  @NonNull
  public final TextView rmaInfoItemAdd;

  @NonNull
  public final ExpandedListView rmaInfoItemList;

  @NonNull
  public final LinearLayout rmaInfoTitleContainer;

  /**
   * A nested binding for the included separator rather than a view; its children are reached
   * through it.
   */
  @NonNull
  public final SeparatorHGray10Binding rmaInfoTopSeparator;

  private FragmentRmaIssueinfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView continueButton,
      @NonNull ImageView rmaInfoCircle, @NonNull TextView rmaInfoItemAdd,
      @NonNull ExpandedListView rmaInfoItemList, @NonNull LinearLayout rmaInfoTitleContainer,
      @NonNull SeparatorHGray10Binding rmaInfoTopSeparator) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.continueButton = continueButton;
    this.rmaInfoCircle = rmaInfoCircle;
    this.rmaInfoItemAdd = rmaInfoItemAdd;
    this.rmaInfoItemList = rmaInfoItemList;
    this.rmaInfoTitleContainer = rmaInfoTitleContainer;
    this.rmaInfoTopSeparator = rmaInfoTopSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRmaIssueinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so parent only lends layout params; attaching is
   * then done with addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentRmaIssueinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rma_issueinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRmaIssueinfoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it identifies the first required view
    // that was absent. If rma_info_item_list is missing, for instance, the first four lookups
    // succeed and the error names rma_info_item_list.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.continue_button;
      TextView continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.rma_info_circle;
      ImageView rmaInfoCircle = rootView.findViewById(id);
      if (rmaInfoCircle == null) {
        break missingId;
      }

      id = R.id.rma_info_item_add;
      TextView rmaInfoItemAdd = rootView.findViewById(id);
      if (rmaInfoItemAdd == null) {
        break missingId;
      }

      id = R.id.rma_info_item_list;
      ExpandedListView rmaInfoItemList = rootView.findViewById(id);
      if (rmaInfoItemList == null) {
        break missingId;
      }

      id = R.id.rma_info_title_container;
      LinearLayout rmaInfoTitleContainer = rootView.findViewById(id);
      if (rmaInfoTitleContainer == null) {
        break missingId;
      }

      id = R.id.rma_info_top_separator;
      // The included separator is found as a plain View and null-checked before
      // SeparatorHGray10Binding.bind is given it.
      View rmaInfoTopSeparator = rootView.findViewById(id);
      if (rmaInfoTopSeparator == null) {
        break missingId;
      }
      SeparatorHGray10Binding binding_rmaInfoTopSeparator = SeparatorHGray10Binding.bind(rmaInfoTopSeparator);

      // Fails with ClassCastException if the layout's root is not a RelativeLayout, even though
      // all children were found.
      return new FragmentRmaIssueinfoItemBinding((RelativeLayout) rootView, bottomContainer,
          continueButton, rmaInfoCircle, rmaInfoItemAdd, rmaInfoItemList, rmaInfoTitleContainer,
          binding_rmaInfoTopSeparator);
    }
    // Runs only after a break; the message carries the full resource name, such as a string ending
    // in ":id/continue_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
