/*
 * Binds one product row's views into the public fields of an ItemViewHolder and wires click
 * listeners that forward to the holder's handler methods. The constructor does all of this once
 * per holder, and unbind reverses it. Required lookups throw if the layout lacks the id, so a
 * missing required view fails when the holder is created. Optional lookups and plain findViewById
 * leave the field null, and the adapter must check those fields before using them. Only views that
 * received a listener are kept here, so unbind can detach exactly those listeners.
 */
package com.melvovan.catalog.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.customview.CustomDiscountLabelFlowLayout;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;
import com.iherc.R;
import com.mobile.app.customview.CustomPriceView.CustomPriceView;

public class BaseRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the holder's fields; it becomes null after the first unbind, which
   * marks the binding as spent.
   */
  private BaseRecyclerAdapter.ItemViewHolder target;

  /**
   * These four fields keep only the views given click listeners, so unbind can remove them.
   */
  private View prodWrapView;

  private View addCartIconView;

  private View checkboxView;

  private View overflowMenuView;

  public BaseRecyclerAdapter$ItemViewHolder_ViewBinding(BaseRecyclerAdapter.ItemViewHolder target,
      View view) {
    this.target = target;

    // findRequiredView throws if product_info_item is absent, and the quoted field name goes into
    // the error message.
    View prodWrapView = Utils.findRequiredView(view, R.id.product_info_item, "field 'llProd_wrap'");
    target.llProd_wrap = prodWrapView;
    this.prodWrapView = prodWrapView;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap opens the item once.
    prodWrapView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemViewOnClick(p0);
      }
    });
    target.tvProdName = Utils.findRequiredViewAsType(view, R.id.product_info_text, "field 'tvProdName'", TextView.class);
    target.tvRatingCount = Utils.findRequiredViewAsType(view, R.id.rating, "field 'tvRatingCount'", TextView.class);
    target.tvStockStatus = Utils.findRequiredViewAsType(view, R.id.stock_status, "field 'tvStockStatus'", TextView.class);
    target.llRating_wrap = Utils.findRequiredView(view, com.melvovan.R.id.rating_container, "field 'llRating_wrap'");
    target.llPrice_wrap = Utils.findRequiredViewAsType(view, R.id.price_container, "field 'llPrice_wrap'", LinearLayout.class);
    // Optional lookups return null when the id is missing, so price_container, tvProdQty and
    // tvAvailDate may be null in the adapter.
    target.price_container = Utils.findOptionalViewAsType(view, com.melvovan.R.id.custom_price_container, "field 'price_container'", CustomPriceView.class);
    target.tvProdQty = Utils.findOptionalViewAsType(view, R.id.prod_qty_picker, "field 'tvProdQty'", TextView.class);
    target.tvAvailDate = Utils.findOptionalViewAsType(view, com.melvovan.R.id.avail_date, "field 'tvAvailDate'", TextView.class);
    target.ivRating = Utils.findRequiredViewAsType(view, R.id.rating_img, "field 'ivRating'", ImageView.class);
    target.ivProdImg = Utils.findRequiredViewAsType(view, R.id.prod_info_img, "field 'ivProdImg'", CustomImageViewWithProgressBarGlide.class);
    target.mCustomDiscountLabelFlowLayout = Utils.findRequiredViewAsType(view, R.id.discount_label_list, "field 'mCustomDiscountLabelFlowLayout'", CustomDiscountLabelFlowLayout.class);
    // A plain findViewById, so mShippingSaveContainer is null when the layout has no such view;
    // the adapter checks for this.
    target.mShippingSaveContainer = view.findViewById(R.id.shipping_saver_container);
    target.tvDiscountPercentage = Utils.findRequiredViewAsType(view, com.melvovan.R.id.discount_percentage, "field 'tvDiscountPercentage'", TextView.class);
    target.claimedProgressBar = Utils.findRequiredViewAsType(view, com.melvovan.R.id.percentage_claimed_bar, "field 'claimedProgressBar'", ProgressBar.class);
    target.claimedText = Utils.findRequiredViewAsType(view, com.melvovan.R.id.percentage_claimed_text, "field 'claimedText'", TextView.class);
    // Looked up as a plain View first so the same reference can hold the listener and be stored
    // for unbind; it is then cast for the typed field.
    View addCartIconView = Utils.findRequiredView(view, com.melvovan.R.id.add_cart_icon, "field 'ivAddCartIcon'");
    target.ivAddCartIcon = Utils.castView(addCartIconView, com.melvovan.R.id.add_cart_icon, "field 'ivAddCartIcon'", ImageView.class);
    this.addCartIconView = addCartIconView;
    addCartIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCartIconClick(p0);
      }
    });
    target.saveInCart = Utils.findOptionalViewAsType(view, com.melvovan.R.id.saveInCart, "field 'saveInCart'", TextView.class);
    // The checkbox is optional: its listener is set and the view remembered only when it exists,
    // which is why unbind guards it.
    View checkboxView = view.findViewById(R.id.checkbox);
    target.cbProdChk = Utils.castView(checkboxView, R.id.checkbox, "field 'cbProdChk'", CheckBox.class);
    if (checkboxView != null) {
      this.checkboxView = checkboxView;
      checkboxView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.checkboxClick(p0);
        }
      });
    }
    // The overflow menu view is optional in the same way as the checkbox.
    View overflowMenuView = view.findViewById(com.melvovan.R.id.overflow_menu);
    target.ivOverflowMenu = overflowMenuView;
    if (overflowMenuView != null) {
      this.overflowMenuView = overflowMenuView;
      overflowMenuView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.overflowOnClick(p0);
        }
      });
    }
    target.fdCountdownText = Utils.findOptionalViewAsType(view, R.id.flashdeal_countdown_text, "field 'fdCountdownText'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views.
    target.llProd_wrap = null;
    target.tvProdName = null;
    target.tvRatingCount = null;
    target.tvStockStatus = null;
    target.llRating_wrap = null;
    target.llPrice_wrap = null;
    target.price_container = null;
    target.tvProdQty = null;
    target.tvAvailDate = null;
    target.ivRating = null;
    target.ivProdImg = null;
    target.mCustomDiscountLabelFlowLayout = null;
    target.mShippingSaveContainer = null;
    target.tvDiscountPercentage = null;
    target.claimedProgressBar = null;
    target.claimedText = null;
    target.ivAddCartIcon = null;
    target.saveInCart = null;
    target.cbProdChk = null;
    target.ivOverflowMenu = null;
    target.fdCountdownText = null;

    // These two views were required lookups, so they are non-null here; the checkbox and overflow
    // menu may never have been stored.
    prodWrapView.setOnClickListener(null);
    prodWrapView = null;
    addCartIconView.setOnClickListener(null);
    addCartIconView = null;
    if (checkboxView != null) {
      checkboxView.setOnClickListener(null);
      checkboxView = null;
    }
    if (overflowMenuView != null) {
      overflowMenuView.setOnClickListener(null);
      overflowMenuView = null;
    }
  }
}
