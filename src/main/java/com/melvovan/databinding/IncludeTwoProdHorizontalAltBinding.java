/*
 * Gives typed access to a RelativeLayout-rooted layout holding two ProdVerticalTileAltBinding
 * tiles, two SeparatorHGray1005Binding separators, an ImageView separator, a LinearLayout, a
 * nested RelativeLayout and several TextViews. inflate loads the layout and hands its root to
 * bind. bind looks up fourteen children in a fixed order and wraps the four included ones in their
 * own bindings as it goes. It takes twoProdContainer from the root itself. The first missing id
 * stops the build with an exception that names it, so a returned instance has all fifteen public
 * fields set.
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

public final class IncludeTwoProdHorizontalAltBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, although the name suggests a button.
   */
  @NonNull
  public final TextView comboOfferAddToCartBtn;

  @NonNull
  public final TextView descriptionBody;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final LinearLayout descriptionWrapper;

  /**
   * Nested binding; the separator's own views are reached through it, not as fields here.
   */
  @NonNull
  public final SeparatorHGray1005Binding horizontalSeparator1;

  @NonNull
  public final SeparatorHGray1005Binding horizontalSeparator2;

  /**
   * Nested binding for the first included tile; the tile's inner views are accessed through this
   * object.
   */
  @NonNull
  public final ProdVerticalTileAltBinding prodVerticalTile1;

  @NonNull
  public final ProdVerticalTileAltBinding prodVerticalTile2;

  @NonNull
  public final TextView saveDesc;

  @NonNull
  public final TextView saveDesc1;

  @NonNull
  public final TextView saveDesc2;

  /**
   * Same object as rootView, because bind casts the root into this field.
   */
  @NonNull
  public final RelativeLayout twoProdContainer;

  /**
   * Found by id as a descendant, unlike twoProdContainer, which is the root.
   */
  @NonNull
  public final RelativeLayout twoProdTileWrapper;

  @NonNull
  public final TextView twoProdTitle;

  @NonNull
  public final ImageView verticalSeparator;

  private IncludeTwoProdHorizontalAltBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView comboOfferAddToCartBtn, @NonNull TextView descriptionBody,
      @NonNull TextView descriptionTitle, @NonNull LinearLayout descriptionWrapper,
      @NonNull SeparatorHGray1005Binding horizontalSeparator1,
      @NonNull SeparatorHGray1005Binding horizontalSeparator2,
      @NonNull ProdVerticalTileAltBinding prodVerticalTile1,
      @NonNull ProdVerticalTileAltBinding prodVerticalTile2, @NonNull TextView saveDesc,
      @NonNull TextView saveDesc1, @NonNull TextView saveDesc2,
      @NonNull RelativeLayout twoProdContainer, @NonNull RelativeLayout twoProdTileWrapper,
      @NonNull TextView twoProdTitle, @NonNull ImageView verticalSeparator) {
    this.rootView = rootView;
    this.comboOfferAddToCartBtn = comboOfferAddToCartBtn;
    this.descriptionBody = descriptionBody;
    this.descriptionTitle = descriptionTitle;
    this.descriptionWrapper = descriptionWrapper;
    this.horizontalSeparator1 = horizontalSeparator1;
    this.horizontalSeparator2 = horizontalSeparator2;
    this.prodVerticalTile1 = prodVerticalTile1;
    this.prodVerticalTile2 = prodVerticalTile2;
    this.saveDesc = saveDesc;
    this.saveDesc1 = saveDesc1;
    this.saveDesc2 = saveDesc2;
    this.twoProdContainer = twoProdContainer;
    this.twoProdTileWrapper = twoProdTileWrapper;
    this.twoProdTitle = twoProdTitle;
    this.verticalSeparator = verticalSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTwoProdHorizontalAltBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the view is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTwoProdHorizontalAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_two_prod_horizontal_alt, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTwoProdHorizontalAltBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.iherc.R.id.combo_offer_addToCart_btn;
      TextView comboOfferAddToCartBtn = rootView.findViewById(id);
      if (comboOfferAddToCartBtn == null) {
        break missingId;
      }

      id = com.iherc.R.id.description_body;
      TextView descriptionBody = rootView.findViewById(id);
      if (descriptionBody == null) {
        break missingId;
      }

      id = com.iherc.R.id.description_title;
      TextView descriptionTitle = rootView.findViewById(id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = com.iherc.R.id.description_wrapper;
      LinearLayout descriptionWrapper = rootView.findViewById(id);
      if (descriptionWrapper == null) {
        break missingId;
      }

      id = R.id.horizontal_separator1;
      View horizontalSeparator1 = rootView.findViewById(id);
      if (horizontalSeparator1 == null) {
        break missingId;
      }
      // Each nested bind runs right after its view is found, so a separator or tile missing its
      // own required views throws here, before later siblings are checked.
      SeparatorHGray1005Binding binding_horizontalSeparator1 = SeparatorHGray1005Binding.bind(horizontalSeparator1);

      id = R.id.horizontal_separator2;
      View horizontalSeparator2 = rootView.findViewById(id);
      if (horizontalSeparator2 == null) {
        break missingId;
      }
      SeparatorHGray1005Binding binding_horizontalSeparator2 = SeparatorHGray1005Binding.bind(horizontalSeparator2);

      id = com.iherc.R.id.prod_vertical_tile_1;
      View prodVerticalTile1 = rootView.findViewById(id);
      if (prodVerticalTile1 == null) {
        break missingId;
      }
      // Binding the included tile delegates to ProdVerticalTileAltBinding, whose failure ends this
      // bind as well.
      ProdVerticalTileAltBinding binding_prodVerticalTile1 = ProdVerticalTileAltBinding.bind(prodVerticalTile1);

      id = com.iherc.R.id.prod_vertical_tile_2;
      View prodVerticalTile2 = rootView.findViewById(id);
      if (prodVerticalTile2 == null) {
        break missingId;
      }
      ProdVerticalTileAltBinding binding_prodVerticalTile2 = ProdVerticalTileAltBinding.bind(prodVerticalTile2);

      id = R.id.save_desc;
      TextView saveDesc = rootView.findViewById(id);
      if (saveDesc == null) {
        break missingId;
      }

      id = R.id.save_desc1;
      TextView saveDesc1 = rootView.findViewById(id);
      if (saveDesc1 == null) {
        break missingId;
      }

      id = R.id.save_desc2;
      TextView saveDesc2 = rootView.findViewById(id);
      if (saveDesc2 == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws only after
      // the earlier children were found.
      RelativeLayout twoProdContainer = (RelativeLayout) rootView;

      id = R.id.two_prod_tile_wrapper;
      RelativeLayout twoProdTileWrapper = rootView.findViewById(id);
      if (twoProdTileWrapper == null) {
        break missingId;
      }

      id = com.iherc.R.id.two_prod_title;
      TextView twoProdTitle = rootView.findViewById(id);
      if (twoProdTitle == null) {
        break missingId;
      }

      id = R.id.vertical_separator;
      ImageView verticalSeparator = rootView.findViewById(id);
      if (verticalSeparator == null) {
        break missingId;
      }

      return new IncludeTwoProdHorizontalAltBinding((RelativeLayout) rootView, comboOfferAddToCartBtn,
          descriptionBody, descriptionTitle, descriptionWrapper, binding_horizontalSeparator1,
          binding_horizontalSeparator2, binding_prodVerticalTile1, binding_prodVerticalTile2,
          saveDesc, saveDesc1, saveDesc2, twoProdContainer, twoProdTileWrapper, twoProdTitle,
          verticalSeparator);
    }
    // Only the first failure is reported: if both save_desc and save_desc1 were absent, the block
    // exits at save_desc, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
