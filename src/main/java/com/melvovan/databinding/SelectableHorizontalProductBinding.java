/*
 * Binds a selectable product row layout to typed fields. inflate loads the layout and passes its
 * root to bind. bind must find seven children, in a fixed order: checkbox, name, price, rating
 * image, rating container, rating count and product image. The root RelativeLayout is kept only as
 * the root, with no alias field. Lookup stops at the first child that is null, and that child's ID
 * is reported in a NullPointerException.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

/**
 * Holds seven child views plus the root; none of the children is the root itself, so each must
 * exist under its own ID.
 */
public final class SelectableHorizontalProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox productCheckbox;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final ImageView productRating;

  /**
   * A ConstraintLayout found by ID; the layout must use that class or a subclass under this ID.
   */
  @NonNull
  public final ConstraintLayout productRatingCl;

  @NonNull
  public final TextView productRatingCount;

  @NonNull
  public final ImageView selectableProdImg;

  private SelectableHorizontalProductBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox productCheckbox, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull ImageView productRating,
      @NonNull ConstraintLayout productRatingCl, @NonNull TextView productRatingCount,
      @NonNull ImageView selectableProdImg) {
    this.rootView = rootView;
    this.productCheckbox = productCheckbox;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productRating = productRating;
    this.productRatingCl = productRatingCl;
    this.productRatingCount = productRatingCount;
    this.selectableProdImg = selectableProdImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableHorizontalProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableHorizontalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView below runs just when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.selectable_horizontal_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableHorizontalProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Seven lookups share one id variable, and each break leaves it on the failing view. Example:
    // if the price is missing, id holds the price ID and none of the four rating and image lookups
    // after it run.
    missingId: {
      id = R.id.product_checkbox;
      CheckBox productCheckbox = rootView.findViewById(id);
      if (productCheckbox == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_rating;
      ImageView productRating = rootView.findViewById(id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.product_rating_cl;
      // Each findViewById result is assigned to its declared type, so a view of another class
      // under this ID throws ClassCastException rather than reaching the null check.
      ConstraintLayout productRatingCl = rootView.findViewById(id);
      if (productRatingCl == null) {
        break missingId;
      }

      id = R.id.product_rating_count;
      TextView productRatingCount = rootView.findViewById(id);
      if (productRatingCount == null) {
        break missingId;
      }

      id = R.id.selectable_prod_img;
      ImageView selectableProdImg = rootView.findViewById(id);
      if (selectableProdImg == null) {
        break missingId;
      }

      // The root is cast only here, after all seven children are found, so a wrong root type is
      // noticed last.
      return new SelectableHorizontalProductBinding((RelativeLayout) rootView, productCheckbox,
          productName, productPrice, productRating, productRatingCl, productRatingCount,
          selectableProdImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException whose message names the first missing child's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
