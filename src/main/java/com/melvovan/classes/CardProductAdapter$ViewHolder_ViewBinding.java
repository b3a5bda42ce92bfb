/*
 * View binding for CardProductAdapter.ViewHolder. The constructor finds each view in the item
 * layout and stores it in the holder's fields. unbind() clears those fields again. Required
 * lookups fail if their view is missing, optional ones leave the field null, and unbind may run
 * only once per binding.
 */
package com.melvovan.classes;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.customview.CustomRatingStars;
import com.iherc.R;

public class CardProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets this to null so that a second unbind can be
   * detected.
   */
  private CardProductAdapter.ViewHolder target;

  public CardProductAdapter$ViewHolder_ViewBinding(CardProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if source has no view with this id or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.productInfoImage = Utils.findRequiredViewAsType(source, R.id.prod_info_img, "field 'productInfoImage'", ImageView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, com.melvovan.R.id.product_title, "field 'productTitle'", TextView.class);
    target.overflowMenu = Utils.findRequiredViewAsType(source, com.melvovan.R.id.overflow_menu, "field 'overflowMenu'", ImageButton.class);
    target.ratingImg = Utils.findRequiredViewAsType(source, R.id.item_review_stars, "field 'ratingImg'", CustomRatingStars.class);
    target.productPrice = Utils.findRequiredViewAsType(source, com.melvovan.R.id.discounted_product_price, "field 'productPrice'", TextView.class);
    // An optional lookup leaves the field null when the layout has no such view, which is why the
    // adapter null-checks these fields before using them.
    target.listProductPrice = Utils.findOptionalViewAsType(source, com.melvovan.R.id.list_product_price, "field 'listProductPrice'", TextView.class);
    target.ratingCountText = Utils.findOptionalViewAsType(source, com.melvovan.R.id.rating_count_text, "field 'ratingCountText'", TextView.class);
    // Plain lookup with no type check; it yields null when the layout has no flash deal area.
    target.flashdealArea = source.findViewById(com.melvovan.R.id.flashdeal_area);
    target.fdProgressBar = Utils.findOptionalViewAsType(source, R.id.flashdeal_percentage_claimed_bar, "field 'fdProgressBar'", ProgressBar.class);
    target.fdPercentClaimedText = Utils.findOptionalViewAsType(source, R.id.flashdeal_percent_claimed_text, "field 'fdPercentClaimedText'", TextView.class);
    target.fdCountdownText = Utils.findOptionalViewAsType(source, R.id.flashdeal_countdown_text, "field 'fdCountdownText'", TextView.class);
  }

  @Override
  public void unbind() {
    CardProductAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productInfoImage = null;
    target.productTitle = null;
    target.overflowMenu = null;
    target.ratingImg = null;
    target.productPrice = null;
    target.listProductPrice = null;
    target.ratingCountText = null;
    target.flashdealArea = null;
    target.fdProgressBar = null;
    target.fdPercentClaimedText = null;
    target.fdCountdownText = null;
  }
}
