/*
 * Gives typed access to a list row with a LinearLayout root. It holds a checkbox, a radio button,
 * an image, quantity and price text, and the root itself as productInfoItem. inflate creates the
 * tree and always ends in bind. bind resolves each required child in a fixed order and calls the
 * private constructor only when all are found. If any child is missing, it throws a
 * NullPointerException naming that child.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomImageViewWithProgressBar;
import com.melvovan.customview.CustomTextView;

public final class ProductIssueListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CustomImageViewWithProgressBar prodInfoImg;

  @NonNull
  public final CustomTextView prodQty;

  @NonNull
  public final LinearLayout productInfoItem;

  @NonNull
  public final CustomTextView productInfoText;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final CustomTextView totalPrice;

  private ProductIssueListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull CustomImageViewWithProgressBar prodInfoImg, @NonNull CustomTextView prodQty,
      @NonNull LinearLayout productInfoItem, @NonNull CustomTextView productInfoText,
      @NonNull RadioButton radioBtn, @NonNull CustomTextView totalPrice) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.prodInfoImg = prodInfoImg;
    this.prodQty = prodQty;
    this.productInfoItem = productInfoItem;
    this.productInfoText = productInfoText;
    this.radioBtn = radioBtn;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductIssueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductIssueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached by the inflater. It is added through addView only when
    // attachToParent is true, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.product_issue_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductIssueListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is updated before every lookup, so the thrown message names the first missing view. For
    // example, if checkbox is found but prod_info_img is not, the message names prod_info_img.
    missingId: {
      id = com.iherc.R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_info_img;
      // findViewById is generic here, so the result is cast to CustomImageViewWithProgressBar on
      // assignment. A view of another type under this id throws ClassCastException, not the
      // missing-view error.
      CustomImageViewWithProgressBar prodInfoImg = rootView.findViewById(id);
      if (prodInfoImg == null) {
        break missingId;
      }

      id = R.id.prod_qty;
      CustomTextView prodQty = rootView.findViewById(id);
      if (prodQty == null) {
        break missingId;
      }

      // The root fills this field directly. It is not looked up and not null-checked, and id keeps
      // the value from the previous lookup.
      LinearLayout productInfoItem = (LinearLayout) rootView;

      id = com.iherc.R.id.product_info_text;
      CustomTextView productInfoText = rootView.findViewById(id);
      if (productInfoText == null) {
        break missingId;
      }

      id = com.iherc.R.id.radio_btn;
      RadioButton radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.total_price;
      CustomTextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // rootView and productInfoItem are passed the same object. getRoot and productInfoItem
      // therefore return the same view.
      return new ProductIssueListItemBinding((LinearLayout) rootView, checkbox, prodInfoImg,
          prodQty, productInfoItem, productInfoText, radioBtn, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
