/*
 * Binds the compare_product_item layout, a RelativeLayout whose children show a product's title,
 * prices, rating, image and detail text views. The details cover dimensions, expiry date, potency,
 * serving figures, shipping weight and supplement facts. The inflate overloads inflate that tree
 * and hand it to bind, which resolves each child once. One child, divider_1, is exposed as a
 * nested SeparatorHGray10Binding rather than a bare view. The root appears twice, as getRoot and
 * as the root field.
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
import com.melvovan.customview.CustomTextView;

public final class CompareProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dimensionTxt;

  @NonNull
  public final CustomTextView discountedPrice;

  /**
   * Holds the binding built from the view found under divider_1, not that view itself.
   */
  @NonNull
  public final SeparatorHGray10Binding divider1;

  @NonNull
  public final TextView expDateTxt;

  @NonNull
  public final CustomTextView listPrice;

  @NonNull
  public final LinearLayout midContainer;

  @NonNull
  public final TextView packageQty;

  @NonNull
  public final TextView potencyTxt;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView pricePerUnitText;

  @NonNull
  public final ImageView prodInfoImg;

  @NonNull
  public final CustomTextView productTitle;

  @NonNull
  public final CustomTextView rating;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final ImageView ratingImg;

  /**
   * Refers to the same object as rootView, cast to RelativeLayout during bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView servingSizeTxt;

  @NonNull
  public final TextView servingsPerContainerTxt;

  @NonNull
  public final TextView shippingWeightTxt;

  @NonNull
  public final TextView supplementFacts;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so none
   * of the 21 arguments is null.
   */
  private CompareProductItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dimensionTxt, @NonNull CustomTextView discountedPrice,
      @NonNull SeparatorHGray10Binding divider1, @NonNull TextView expDateTxt,
      @NonNull CustomTextView listPrice, @NonNull LinearLayout midContainer,
      @NonNull TextView packageQty, @NonNull TextView potencyTxt,
      @NonNull LinearLayout priceContainer, @NonNull TextView pricePerUnitText,
      @NonNull ImageView prodInfoImg, @NonNull CustomTextView productTitle,
      @NonNull CustomTextView rating, @NonNull LinearLayout ratingContainer,
      @NonNull ImageView ratingImg, @NonNull RelativeLayout root,
      @NonNull TextView servingSizeTxt, @NonNull TextView servingsPerContainerTxt,
      @NonNull TextView shippingWeightTxt, @NonNull TextView supplementFacts) {
    this.rootView = rootView;
    this.dimensionTxt = dimensionTxt;
    this.discountedPrice = discountedPrice;
    this.divider1 = divider1;
    this.expDateTxt = expDateTxt;
    this.listPrice = listPrice;
    this.midContainer = midContainer;
    this.packageQty = packageQty;
    this.potencyTxt = potencyTxt;
    this.priceContainer = priceContainer;
    this.pricePerUnitText = pricePerUnitText;
    this.prodInfoImg = prodInfoImg;
    this.productTitle = productTitle;
    this.rating = rating;
    this.ratingContainer = ratingContainer;
    this.ratingImg = ratingImg;
    this.root = root;
    this.servingSizeTxt = servingSizeTxt;
    this.servingsPerContainerTxt = servingsPerContainerTxt;
    this.shippingWeightTxt = shippingWeightTxt;
    this.supplementFacts = supplementFacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompareProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompareProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and parent only shapes its layout parameters. A true
    // attachToParent adds it on the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.compare_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompareProductItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups follow field order, and the first null leaves the block with id still set. The
    // message therefore names exactly one view even when several are missing. For example, if both
    // potency_txt and rating are absent, only potency_txt is reported.
    missingId: {
      // Ids come from two R classes, this app's R and com.iherc.R, chosen per view. Every lookup
      // still searches the same rootView tree.
      id = R.id.dimension_txt;
      TextView dimensionTxt = rootView.findViewById(id);
      if (dimensionTxt == null) {
        break missingId;
      }

      id = com.iherc.R.id.discounted_price;
      CustomTextView discountedPrice = rootView.findViewById(id);
      if (discountedPrice == null) {
        break missingId;
      }

      // divider_1 is fetched as a plain View because only its presence is checked here. It reaches
      // SeparatorHGray10Binding.bind only after the null check, so that call never receives null.
      // The resulting wrapper, not the view, goes to the constructor.
      id = R.id.divider_1;
      View divider1;
      divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }
      SeparatorHGray10Binding divider1Binding = SeparatorHGray10Binding.bind(divider1);

      id = R.id.exp_date_txt;
      TextView expDateTxt = rootView.findViewById(id);
      if (expDateTxt == null) {
        break missingId;
      }

      id = com.iherc.R.id.list_price;
      CustomTextView listPrice = rootView.findViewById(id);
      if (listPrice == null) {
        break missingId;
      }

      id = R.id.mid_container;
      LinearLayout midContainer = rootView.findViewById(id);
      if (midContainer == null) {
        break missingId;
      }

      id = R.id.package_qty;
      TextView packageQty = rootView.findViewById(id);
      if (packageQty == null) {
        break missingId;
      }

      id = R.id.potency_txt;
      TextView potencyTxt = rootView.findViewById(id);
      if (potencyTxt == null) {
        break missingId;
      }

      id = com.iherc.R.id.price_container;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_per_unit_text;
      TextView pricePerUnitText = rootView.findViewById(id);
      if (pricePerUnitText == null) {
        break missingId;
      }

      id = com.iherc.R.id.prod_info_img;
      ImageView prodInfoImg = rootView.findViewById(id);
      if (prodInfoImg == null) {
        break missingId;
      }

      id = R.id.product_title;
      CustomTextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating;
      CustomTextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.rating_img;
      ImageView ratingImg = rootView.findViewById(id);
      if (ratingImg == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here once the first fifteen views are found, before serving_size_txt
      // and the rest are searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.serving_size_txt;
      TextView servingSizeTxt = rootView.findViewById(id);
      if (servingSizeTxt == null) {
        break missingId;
      }

      id = R.id.servings_per_container_txt;
      TextView servingsPerContainerTxt = rootView.findViewById(id);
      if (servingsPerContainerTxt == null) {
        break missingId;
      }

      id = R.id.shipping_weight_txt;
      TextView shippingWeightTxt = rootView.findViewById(id);
      if (shippingWeightTxt == null) {
        break missingId;
      }

      id = R.id.supplement_facts;
      TextView supplementFacts = rootView.findViewById(id);
      if (supplementFacts == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout a second time here, so the first constructor argument
      // and root are one object.
      return new CompareProductItemBinding((RelativeLayout) rootView, dimensionTxt,
          discountedPrice, divider1Binding, expDateTxt, listPrice, midContainer, packageQty,
          potencyTxt, priceContainer, pricePerUnitText, prodInfoImg, productTitle, rating,
          ratingContainer, ratingImg, root, servingSizeTxt, servingsPerContainerTxt,
          shippingWeightTxt, supplementFacts);
    }
    // getResourceName turns the int id kept from the failing lookup back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
