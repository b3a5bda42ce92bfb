/*
 * Binds the productsrefundreship_dialog layout to typed fields for its buttons, message text,
 * button container, tab strip and pager, with a ConstraintLayout root. The inflate overloads
 * inflate the layout and hand the root to bind. bind checks six children by id and also exposes
 * the root itself as dialogContent. It then builds the instance through the private constructor,
 * or throws a NullPointerException naming the first child it could not find.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;
import com.melvovan.customview.CustomFlowLayout;

public final class ProductsrefundreshipDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot, and also stored as dialogContent, because bind uses the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final TextView message;

  @NonNull
  public final CustomFlowLayout productsrefundreshipdialogButtoncontainer;

  @NonNull
  public final TabLayout productsrefundreshipdialogTabs;

  @NonNull
  public final ViewPager productsrefundreshipdialogViewpager;

  private ProductsrefundreshipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull ConstraintLayout dialogContent, @NonNull TextView message,
      @NonNull CustomFlowLayout productsrefundreshipdialogButtoncontainer,
      @NonNull TabLayout productsrefundreshipdialogTabs,
      @NonNull ViewPager productsrefundreshipdialogViewpager) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.dialogContent = dialogContent;
    this.message = message;
    this.productsrefundreshipdialogButtoncontainer = productsrefundreshipdialogButtoncontainer;
    this.productsrefundreshipdialogTabs = productsrefundreshipdialogTabs;
    this.productsrefundreshipdialogViewpager = productsrefundreshipdialogViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsrefundreshipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsrefundreshipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params, because attachment is always false
    // here. Attaching happens below with addView, and that requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.productsrefundreship_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsrefundreshipDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup first writes its id to id, so a break carries the id of the view that was null.
    // For example, if btn0 and btn1 exist but message is missing, the thrown message names
    // message, and the container, tabs and pager lookups are skipped.
    missingId: {
      id = com.iherc.R.id.btn0;
      Button btn0 = rootView.findViewById(com.iherc.R.id.btn0);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = rootView.findViewById(R.id.btn1);
      if (btn1 == null) {
        break missingId;
      }

      // The root serves as dialogContent without a lookup. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout dialogContent = (ConstraintLayout) rootView;

      id = com.iherc.R.id.message;
      TextView message = rootView.findViewById(com.iherc.R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.productsrefundreshipdialog_buttoncontainer;
      CustomFlowLayout productsrefundreshipdialogButtoncontainer = rootView.findViewById(R.id.productsrefundreshipdialog_buttoncontainer);
      if (productsrefundreshipdialogButtoncontainer == null) {
        break missingId;
      }

      id = R.id.productsrefundreshipdialog_tabs;
      TabLayout productsrefundreshipdialogTabs = rootView.findViewById(R.id.productsrefundreshipdialog_tabs);
      if (productsrefundreshipdialogTabs == null) {
        break missingId;
      }

      id = R.id.productsrefundreshipdialog_viewpager;
      ViewPager productsrefundreshipdialogViewpager = rootView.findViewById(R.id.productsrefundreshipdialog_viewpager);
      if (productsrefundreshipdialogViewpager == null) {
        break missingId;
      }

      return new ProductsrefundreshipDialogBinding((ConstraintLayout) rootView, btn0, btn1,
          dialogContent, message, productsrefundreshipdialogButtoncontainer,
          productsrefundreshipdialogTabs, productsrefundreshipdialogViewpager);
    }
    // getResourceName converts the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
