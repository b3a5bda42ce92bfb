/*
 * Connects an EditCartFragment to the views of its inflated layout and keeps the links for later
 * release. The constructor looks up each view by id under the given root and writes it into a
 * fragment field. It also attaches debounced click listeners to two of those views and copies
 * several string resources into the fragment. unbind later nulls the same view fields and removes
 * both listeners; it may run only once per binding, and it leaves the string fields as set.
 */
package com.melvovan.cart;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public class EditCartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set in the constructor and nulled by the first unbind, which is
   * how a second unbind is detected.
   */
  private EditCartFragment target;

  /**
   * Kept only so unbind can remove the listener set on the loyalty credit tooltip; the fragment's
   * own field holds the same view cast to ImageButton.
   */
  private View loyalCreditButtonView;
  /**
   * Same role for the duty, taxes and fees row, whose listener is also removed in unbind.
   */
  private View dutyTaxesFeesRowView;

  /**
   * Every lookup is required: if an id is missing under source, or the view is not of the field's
   * type, ButterKnife throws IllegalStateException whose message quotes the description string. A
   * layout change that drops or retypes one of these views therefore fails here at bind time
   * rather than later as a null field. Lookups run in order, so the first failing view stops all
   * the ones after it.
   */
  public EditCartFragment_ViewBinding(final EditCartFragment target, View source) {
    this.target = target;

    target.mProductCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_info_list, "field 'mProductCartRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.iButton = Utils.findRequiredViewAsType(source, R.id.i_button, "field 'iButton'", ImageButton.class);
    // The description names both the field and the click method, so a failure message points at
    // each use of this view. The view is fetched untyped first because it also needs a listener.
    View view = Utils.findRequiredView(source, R.id.loyalty_credit_tooltip, "field 'loyalCreditButton' and method 'onClick'");
    target.loyalCreditButton = Utils.castView(view, R.id.loyalty_credit_tooltip, "field 'loyalCreditButton'", ImageButton.class);
    // Must be stored before the local view variable is reassigned to the duty row further down;
    // otherwise this field would point at the wrong view.
    loyalCreditButtonView = view;
    // The debouncing listener drops a tap that arrives before ButterKnife re-enables clicks on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures the final target, so the view keeps the fragment
        // reachable until unbind clears the listener.
        target.onClick(clickedView);
      }
    });
    // Plain View lookups such as this one skip the cast, so any view type in the layout satisfies
    // the field.
    target.basketErrorsWrapper = Utils.findRequiredView(source, R.id.basket_errors_wrapper, "field 'basketErrorsWrapper'");
    target.basketErrorsTxt = Utils.findRequiredViewAsType(source, R.id.basket_errors_txt, "field 'basketErrorsTxt'", TextView.class);
    target.itemInCartLbl = Utils.findRequiredViewAsType(source, R.id.item_in_cart_lbl, "field 'itemInCartLbl'", TextView.class);
    target.itemInCart = Utils.findRequiredViewAsType(source, R.id.item_in_cart, "field 'itemInCart'", TextView.class);
    target.cartTotalLbl = Utils.findRequiredViewAsType(source, R.id.cart_total_lbl, "field 'cartTotalLbl'", TextView.class);
    target.cartTotal = Utils.findRequiredViewAsType(source, R.id.cart_total, "field 'cartTotal'", TextView.class);
    target.orderSavingsContainer = Utils.findRequiredView(source, R.id.container_order_savings, "field 'orderSavingsContainer'");
    target.orderValue = Utils.findRequiredViewAsType(source, R.id.text_order_value, "field 'orderValue'", TextView.class);
    target.savingsTitle = Utils.findRequiredViewAsType(source, R.id.savings_title, "field 'savingsTitle'", TextView.class);
    target.orderSavings = Utils.findRequiredViewAsType(source, R.id.text_savings, "field 'orderSavings'", TextView.class);
    target.subTotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subTotal'", TextView.class);
    target.loyaltyCreditTitle = Utils.findRequiredViewAsType(source, R.id.loyalty_credit_title, "field 'loyaltyCreditTitle'", TextView.class);
    target.loyaltyCredit = Utils.findRequiredViewAsType(source, R.id.loyalty_credit, "field 'loyaltyCredit'", TextView.class);
    target.loyaltyCreditContainer = Utils.findRequiredView(source, R.id.loyalty_credit_container, "field 'loyaltyCreditContainer'");
    target.shipping = Utils.findRequiredViewAsType(source, R.id.shipping, "field 'shipping'", TextView.class);
    target.totalEst = Utils.findRequiredViewAsType(source, R.id.total_est, "field 'totalEst'", TextView.class);
    target.totalSavings = Utils.findRequiredViewAsType(source, R.id.order_summary_total_savings, "field 'totalSavings'", TextView.class);
    target.calculateText = Utils.findRequiredViewAsType(source, R.id.calculate_text, "field 'calculateText'", TextView.class);
    target.ddpDduTextView = Utils.findRequiredViewAsType(source, R.id.ddu_textview, "field 'ddpDduTextView'", TextView.class);
    target.rewardsTitle = Utils.findRequiredViewAsType(source, R.id.rewards_title, "field 'rewardsTitle'", TextView.class);
    target.rewards = Utils.findRequiredViewAsType(source, R.id.rewards, "field 'rewards'", TextView.class);
    target.dutyTaxesFees = Utils.findRequiredViewAsType(source, R.id.duty_taxes_fees, "field 'dutyTaxesFees'", TextView.class);
    target.dutyTaxesFeesLbl = Utils.findRequiredViewAsType(source, R.id.duty_taxes_fees_lbl, "field 'dutyTaxesFeesLbl'", TextView.class);
    // The row itself is the click target, so taps anywhere on it call dutyTaxesFees_OnClick. Like
    // the tooltip, its view is both stored in the fragment and kept in this binding for unbind.
    view = Utils.findRequiredView(source, R.id.duty_taxes_fees_row, "field 'dutyTaxesFeesRow' and method 'dutyTaxesFees_OnClick'");
    target.dutyTaxesFeesRow = view;
    dutyTaxesFeesRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dutyTaxesFees_OnClick(clickedView);
      }
    });
    target.dutyTaxesFeesArrow = Utils.findRequiredView(source, R.id.duty_taxes_fees_arrow, "field 'dutyTaxesFeesArrow'");
    target.taxRow = Utils.findRequiredView(source, R.id.tax_row, "field 'taxRow'");
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.taxLabel = Utils.findRequiredViewAsType(source, R.id.tax_label, "field 'taxLabel'", TextView.class);
    target.taxInfoButton = Utils.findRequiredViewAsType(source, R.id.tax_info_button, "field 'taxInfoButton'", ImageButton.class);
    target.orderSummarWeightTxt = Utils.findRequiredViewAsType(source, R.id.order_summary_weight_txt, "field 'orderSummarWeightTxt'", TextView.class);
    target.shippingDiscountRow = Utils.findRequiredView(source, R.id.shipping_discount_row, "field 'shippingDiscountRow'");
    target.shippingDiscountLabel = Utils.findRequiredViewAsType(source, R.id.shipping_discount_label, "field 'shippingDiscountLabel'", TextView.class);
    target.shippingDiscountAmount = Utils.findRequiredViewAsType(source, R.id.shipping_discount_amount, "field 'shippingDiscountAmount'", TextView.class);
    // Typed as LinearLayout, so the layout must put a LinearLayout or a subclass under this id;
    // any other container fails the cast at bind time.
    target.discountMessagesWrap = Utils.findRequiredViewAsType(source, R.id.discount_messages_wrap, "field 'discountMessagesWrap'", LinearLayout.class);
    target.addCoupon = Utils.findRequiredViewAsType(source, R.id.applycoupon_addcoupon, "field 'addCoupon'", Button.class);
    target.emptyCoupon = Utils.findRequiredView(source, R.id.applycoupon_emptycoupon, "field 'emptyCoupon'");
    // Typed only as ViewGroup, so any container under this id satisfies the field.
    target.appliedCouponsContainer = Utils.findRequiredViewAsType(source, R.id.codes_container, "field 'appliedCouponsContainer'", ViewGroup.class);
    target.cartView = Utils.findRequiredViewAsType(source, R.id.cart_view, "field 'cartView'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.error_view = Utils.findRequiredViewAsType(source, com.iherc.R.id.error_view, "field 'error_view'", RelativeLayout.class);
    target.tvErrorStatus = Utils.findRequiredViewAsType(source, com.iherc.R.id.tv_error_status, "field 'tvErrorStatus'", TextView.class);
    target.btnErrorRecover = Utils.findRequiredViewAsType(source, com.iherc.R.id.btn_error_recover, "field 'btnErrorRecover'", Button.class);
    target.recentlyViewedWrapper = Utils.findRequiredViewAsType(source, R.id.homepage_recentlyviewed_wrapper, "field 'recentlyViewedWrapper'", LinearLayout.class);
    target.recentlyViewedTitleTextView = Utils.findRequiredViewAsType(source, R.id.homepage_recentlyviewed_title_textview, "field 'recentlyViewedTitleTextView'", TextView.class);
    target.recentlyViewedTitleButton = Utils.findRequiredViewAsType(source, R.id.homepage_recentlyviewed_textview, "field 'recentlyViewedTitleButton'", Button.class);
    target.recentlyViewedRecyclerView = Utils.findRequiredViewAsType(source, com.iherc.R.id.homepage_recentlyviewed_recyclerview, "field 'recentlyViewedRecyclerView'", RecyclerView.class);
    target.recentlyViewedDivider = Utils.findRequiredView(source, R.id.recentlyviewed_divider, "field 'recentlyViewedDivider'");
    target.mRecommendationWrapper = Utils.findRequiredView(source, R.id.homepage_recommendations_wrapper, "field 'mRecommendationWrapper'");
    target.mRecommendationMoreButtonTextView = Utils.findRequiredViewAsType(source, R.id.homepage_more_button_textview, "field 'mRecommendationMoreButtonTextView'", Button.class);
    target.mRecommendationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.homepage_recommendations_recyclerview, "field 'mRecommendationsRecyclerView'", RecyclerView.class);
    target.mRecommendationTitleTextView = Utils.findRequiredViewAsType(source, R.id.homepage_recommendations_title_textview, "field 'mRecommendationTitleTextView'", TextView.class);
    target.recommendationDivider = Utils.findRequiredView(source, R.id.recommendation_divider, "field 'recommendationDivider'");
    target.recommendationDivider2 = Utils.findRequiredView(source, R.id.recommendation_divider_2, "field 'recommendationDivider2'");
    target.orderDisclaimerRecyclerView = Utils.findRequiredViewAsType(source, R.id.ordersummary_recyclerview_orderdisclaimer, "field 'orderDisclaimerRecyclerView'", RecyclerView.class);

    // Strings are read once, at bind time, from the resources of the root view's context. A later
    // configuration change is not reflected in these fields until the fragment is bound again.
    Resources res = source.getContext().getResources();
    target.stringLoyaltyCredit = res.getString(R.string.loyalty_credit);
    target.stringLoyaltyProgramMessage = res.getString(R.string.loyalty_program_message);
    target.stringGotIt = res.getString(R.string.got_it);
    target.stringNetworkErrorServerUnavailable = res.getString(R.string.network_error_server_unavailable);
    target.stringNetworkErrorTryAgain = res.getString(R.string.network_error_try_again);
    target.stringNetworkErrorNoInternet = res.getString(R.string.network_error_no_internet);
    target.stringNetworkErrorCheckConnection = res.getString(R.string.network_error_check_connection);
  }

  @Override
  public void unbind() {
    EditCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without holding on to
    // it. The seven string fields set in the constructor are not cleared and keep their values.
    target.mProductCartRecyclerView = null;
    target.mScrollView = null;
    target.iButton = null;
    target.loyalCreditButton = null;
    target.basketErrorsWrapper = null;
    target.basketErrorsTxt = null;
    target.itemInCartLbl = null;
    target.itemInCart = null;
    target.cartTotalLbl = null;
    target.cartTotal = null;
    target.orderSavingsContainer = null;
    target.orderValue = null;
    target.savingsTitle = null;
    target.orderSavings = null;
    target.subTotal = null;
    target.loyaltyCreditTitle = null;
    target.loyaltyCredit = null;
    target.loyaltyCreditContainer = null;
    target.shipping = null;
    target.totalEst = null;
    target.totalSavings = null;
    target.calculateText = null;
    target.ddpDduTextView = null;
    target.rewardsTitle = null;
    target.rewards = null;
    target.dutyTaxesFees = null;
    target.dutyTaxesFeesLbl = null;
    target.dutyTaxesFeesRow = null;
    target.dutyTaxesFeesArrow = null;
    target.taxRow = null;
    target.tax = null;
    target.taxLabel = null;
    target.taxInfoButton = null;
    target.orderSummarWeightTxt = null;
    target.shippingDiscountRow = null;
    target.shippingDiscountLabel = null;
    target.shippingDiscountAmount = null;
    target.discountMessagesWrap = null;
    target.addCoupon = null;
    target.emptyCoupon = null;
    target.appliedCouponsContainer = null;
    target.cartView = null;
    target.emptyView = null;
    target.error_view = null;
    target.tvErrorStatus = null;
    target.btnErrorRecover = null;
    target.recentlyViewedWrapper = null;
    target.recentlyViewedTitleTextView = null;
    target.recentlyViewedTitleButton = null;
    target.recentlyViewedRecyclerView = null;
    target.recentlyViewedDivider = null;
    target.mRecommendationWrapper = null;
    target.mRecommendationMoreButtonTextView = null;
    target.mRecommendationsRecyclerView = null;
    target.mRecommendationTitleTextView = null;
    target.recommendationDivider = null;
    target.recommendationDivider2 = null;
    target.orderDisclaimerRecyclerView = null;

    // Removing the listeners drops the anonymous instances that captured target, so these views no
    // longer reference the fragment. Both fields are always set by the constructor, so they are
    // non-null on the first unbind.
    loyalCreditButtonView.setOnClickListener(null);
    loyalCreditButtonView = null;
    dutyTaxesFeesRowView.setOnClickListener(null);
    dutyTaxesFeesRowView = null;
  }
}
