/*
 * Connects an OrderDetailFragment's view fields and click handling to the views of its inflated
 * layout. The constructor looks up each id in source and stores the view in the matching field of
 * the fragment. For the clickable views it also keeps the view in a private field and routes its
 * clicks to the fragment's single onClick method. unbind reverses this: it drops the target, nulls
 * every field it set and removes each listener through the private copies, and it can run only
 * once per binding.
 */
package com.melvovan.activities.myaccount.orderdetails.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;

/**
 * In the form ButterKnife generates: binds the annotated view fields; forwards clicks to onClick.
 * A required view missing from the layout throws while binding.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderDetailFragment target;

  /**
   * Each click-bound view is kept here as well as in the fragment, so unbind can still remove its
   * listener after the fragment's fields are nulled; tv_copy has only this copy.
   */
  private View viewCancelBtn1;

  private View viewCancelBtn2;

  private View viewUpdatePaymentInfoBtn;

  private View viewCompletePaymentBtn;

  private View viewModifyBtn1;

  private View viewModifyBtn2;

  private View viewReorderBtn1;

  private View viewReorderBtn2;

  private View viewTvCopy;

  /**
   * Must run on the main thread after the layout is inflated, since source must already contain
   * every id looked up here. The fragment's fields must not be private, as they are assigned
   * directly from this class.
   */
  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    // Reused for each click-bound view, so the same value can go to the fragment field, the
    // private copy and setOnClickListener.
    View view;
    view = Utils.findRequiredView(source, R.id.reorder_btn1, "field 'reorderBtn1' and method 'onClick'");
    target.reorderBtn1 = view;
    viewReorderBtn1 = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous one has been
    // handled, then passes the view on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound button calls the same onClick with the clicked view, so the fragment must
        // tell the buttons apart from that view, for example by id.
        target.onClick(p0);
      }
    });
    // The second reorder button is bound the same way and shares the one onClick handler with the
    // first.
    view = Utils.findRequiredView(source, R.id.reorder_btn2, "field 'reorderBtn2' and method 'onClick'");
    target.reorderBtn2 = view;
    viewReorderBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The payment buttons follow the same pattern: a fragment field, a private copy for unbind and
    // a debounced listener.
    view = Utils.findRequiredView(source, R.id.update_payment_info_btn, "field 'updatePaymentInfoBtn' and method 'onClick'");
    target.updatePaymentInfoBtn = view;
    viewUpdatePaymentInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_payment_btn, "field 'completePaymentBtn' and method 'onClick'");
    target.completePaymentBtn = view;
    viewCompletePaymentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rmaBtn gets only a field and no listener, so nothing in this binding reacts to its clicks.
    target.rmaBtn = Utils.findRequiredView(source, R.id.rma_btn, "field 'rmaBtn'");
    view = Utils.findRequiredView(source, R.id.modify_btn1, "field 'modifyBtn1' and method 'onClick'");
    target.modifyBtn1 = view;
    viewModifyBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_btn2, "field 'modifyBtn2' and method 'onClick'");
    target.modifyBtn2 = view;
    viewModifyBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order of these lookups has no effect on the result, except that the first missing id
    // stops binding and leaves the earlier fields already set.
    view = Utils.findRequiredView(source, R.id.cancel_btn1, "field 'cancelBtn1' and method 'onClick'");
    target.cancelBtn1 = view;
    viewCancelBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn2, "field 'cancelBtn2' and method 'onClick'");
    target.cancelBtn2 = view;
    viewCancelBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are only assigned. findRequiredView returns a plain View where the field
    // is a View.
    target.externalPaymentWrapper = Utils.findRequiredView(source, R.id.external_payment_wrapper, "field 'externalPaymentWrapper'");
    // findRequiredViewAsType also checks the view's class and throws if the layout has a different
    // type under this id.
    target.externalPaymentMessage = Utils.findRequiredViewAsType(source, R.id.external_payment_msg, "field 'externalPaymentMessage'", TextView.class);
    target.externalPaymentText = Utils.findRequiredViewAsType(source, R.id.external_payment_text, "field 'externalPaymentText'", TextView.class);
    // Typed as ViewGroup, so the layout may use any container class here.
    target.rmaContainer = Utils.findRequiredViewAsType(source, R.id.rma_container, "field 'rmaContainer'", ViewGroup.class);
    target.orderNumberWrapper = Utils.findRequiredView(source, R.id.order_number_wrapper, "field 'orderNumberWrapper'");
    target.orderSummaryTopDivider = Utils.findRequiredView(source, R.id.order_summary_top_divider, "field 'orderSummaryTopDivider'");
    target.estimatedDeliveryWrapper = Utils.findRequiredView(source, R.id.estimated_delivery_wrapper, "field 'estimatedDeliveryWrapper'");
    target.estimatedDeliveryContentWrapper = Utils.findRequiredViewAsType(source, R.id.estimated_delivery_content_wrapper, "field 'estimatedDeliveryContentWrapper'", LinearLayout.class);
    target.statusWrapper = Utils.findRequiredView(source, R.id.status_wrapper, "field 'statusWrapper'");
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.originalOrderNumberWrapper = Utils.findRequiredView(source, R.id.original_order_number_wrapper, "field 'originalOrderNumberWrapper'");
    target.originalOrderNumberTitle = Utils.findRequiredViewAsType(source, R.id.original_order_number_title, "field 'originalOrderNumberTitle'", TextView.class);
    target.originalOrderNumberMessage = Utils.findRequiredViewAsType(source, R.id.original_order_number_msg, "field 'originalOrderNumberMessage'", TextView.class);
    // Bound as a ProgressBar, so the layout must use that class or a subclass of it.
    target.orderDetailLoadingBar = Utils.findRequiredViewAsType(source, R.id.order_detail_loading_bar, "field 'orderDetailLoadingBar'", ProgressBar.class);
    // Billing address views; each is a TextView except the wrapper, which stays a plain View.
    target.billWrapper = Utils.findRequiredView(source, R.id.bill_wrapper, "field 'billWrapper'");
    target.billPhone = Utils.findRequiredViewAsType(source, R.id.bill_phone, "field 'billPhone'", TextView.class);
    target.billCountry = Utils.findRequiredViewAsType(source, R.id.bill_country, "field 'billCountry'", TextView.class);
    target.billCity = Utils.findRequiredViewAsType(source, R.id.bill_city, "field 'billCity'", TextView.class);
    target.billAddr3 = Utils.findRequiredViewAsType(source, R.id.bill_addr3, "field 'billAddr3'", TextView.class);
    target.billAddr2 = Utils.findRequiredViewAsType(source, R.id.bill_addr2, "field 'billAddr2'", TextView.class);
    target.billAddr1 = Utils.findRequiredViewAsType(source, R.id.bill_addr1, "field 'billAddr1'", TextView.class);
    target.billName = Utils.findRequiredViewAsType(source, R.id.bill_name, "field 'billName'", TextView.class);
    // The shipping address block mirrors the billing one, using ship_ ids.
    target.shipAddrWrapper = Utils.findRequiredView(source, R.id.ship_addr_wrapper, "field 'shipAddrWrapper'");
    target.shipPhone = Utils.findRequiredViewAsType(source, R.id.ship_phone, "field 'shipPhone'", TextView.class);
    target.shipCountry = Utils.findRequiredViewAsType(source, R.id.ship_country, "field 'shipCountry'", TextView.class);
    target.shipCity = Utils.findRequiredViewAsType(source, R.id.ship_city, "field 'shipCity'", TextView.class);
    target.shipAddr3 = Utils.findRequiredViewAsType(source, R.id.ship_addr3, "field 'shipAddr3'", TextView.class);
    target.shipAddr2 = Utils.findRequiredViewAsType(source, R.id.ship_addr2, "field 'shipAddr2'", TextView.class);
    target.shipAddr1 = Utils.findRequiredViewAsType(source, R.id.ship_addr1, "field 'shipAddr1'", TextView.class);
    target.shipName = Utils.findRequiredViewAsType(source, R.id.ship_name, "field 'shipName'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.shipMethWrapper = Utils.findRequiredView(source, R.id.ship_meth_wrapper, "field 'shipMethWrapper'");
    target.shipMethodsList = Utils.findRequiredViewAsType(source, R.id.ship_methods_list, "field 'shipMethodsList'", LinearLayout.class);
    target.paymetMethWrapper = Utils.findRequiredView(source, R.id.payment_meth_wrapper, "field 'paymetMethWrapper'");
    target.cardExp = Utils.findRequiredViewAsType(source, R.id.card_exp, "field 'cardExp'", TextView.class);
    target.cardDesc = Utils.findRequiredViewAsType(source, R.id.card_desc, "field 'cardDesc'", TextView.class);
    // cardImg must be a CustomImageViewWithProgressBarGlide in the layout; a plain ImageView would
    // fail the type check.
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardImg'", CustomImageViewWithProgressBarGlide.class);
    // m_llPackWrap is bound to the packages_list id and must be a LinearLayout.
    target.m_llPackWrap = Utils.findRequiredViewAsType(source, R.id.packages_list, "field 'm_llPackWrap'", LinearLayout.class);
    target.rewards = Utils.findRequiredViewAsType(source, R.id.rewards, "field 'rewards'", TextView.class);
    target.loyalty = Utils.findRequiredViewAsType(source, R.id.loyalty, "field 'loyalty'", TextView.class);
    target.loyaltyCreditContainer = Utils.findRequiredView(source, R.id.loyalty_credit_container, "field 'loyaltyCreditContainer'");
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.taxLabel = Utils.findRequiredViewAsType(source, R.id.tax_label, "field 'taxLabel'", TextView.class);
    // Row fields such as taxRow are plain Views, while their values and labels are TextViews.
    target.taxRow = Utils.findRequiredView(source, R.id.tax_row, "field 'taxRow'");
    target.shippingDiscountRow = Utils.findRequiredView(source, R.id.shipping_discount_row, "field 'shippingDiscountRow'");
    target.shipping = Utils.findRequiredViewAsType(source, R.id.shipping, "field 'shipping'", TextView.class);
    target.subtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotal'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.dutyTaxesFees = Utils.findRequiredViewAsType(source, R.id.duty_taxes_fees, "field 'dutyTaxesFees'", TextView.class);
    target.dutyTaxesFeesLbl = Utils.findRequiredViewAsType(source, R.id.duty_taxes_fees_lbl, "field 'dutyTaxesFeesLbl'", TextView.class);
    target.dutyTaxesFeesRow = Utils.findRequiredView(source, R.id.duty_taxes_fees_row, "field 'dutyTaxesFeesRow'");
    target.dutyTaxesFeesArrow = Utils.findRequiredView(source, R.id.duty_taxes_fees_arrow, "field 'dutyTaxesFeesArrow'");
    target.totalCancelled = Utils.findRequiredViewAsType(source, R.id.total_cancelled, "field 'totalCancelled'", TextView.class);
    target.totalSavings = Utils.findRequiredViewAsType(source, R.id.order_summary_total_savings, "field 'totalSavings'", TextView.class);
    target.shippingInformationWrapper = Utils.findRequiredView(source, R.id.shipping_information_wrapper, "field 'shippingInformationWrapper'");
    target.totalCancelledWrapper = Utils.findRequiredView(source, R.id.total_cancelled_wrapper, "field 'totalCancelledWrapper'");
    target.passportTitle = Utils.findRequiredViewAsType(source, R.id.passport_title, "field 'passportTitle'", TextView.class);
    target.passportNumber = Utils.findRequiredViewAsType(source, R.id.passport_number, "field 'passportNumber'", TextView.class);
    // tv_copy has a click handler but no fragment field, so the view is reachable only through
    // viewTvCopy.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared through it after this.target is set to
    // null.
    OrderDetailFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected while the fragment object lives on; the
    // fields must not be read after this.
    target.reorderBtn1 = null;
    target.reorderBtn2 = null;
    target.updatePaymentInfoBtn = null;
    target.completePaymentBtn = null;
    target.rmaBtn = null;
    target.modifyBtn1 = null;
    target.modifyBtn2 = null;
    target.cancelBtn1 = null;
    target.cancelBtn2 = null;
    // Views without a click handler need only their fragment field cleared.
    target.externalPaymentWrapper = null;
    target.externalPaymentMessage = null;
    target.externalPaymentText = null;
    target.rmaContainer = null;
    target.orderNumberWrapper = null;
    target.orderSummaryTopDivider = null;
    target.estimatedDeliveryWrapper = null;
    target.estimatedDeliveryContentWrapper = null;
    target.statusWrapper = null;
    target.orderNumber = null;
    target.status = null;
    target.originalOrderNumberWrapper = null;
    target.originalOrderNumberTitle = null;
    target.originalOrderNumberMessage = null;
    target.orderDetailLoadingBar = null;
    target.billWrapper = null;
    target.billPhone = null;
    target.billCountry = null;
    target.billCity = null;
    target.billAddr3 = null;
    target.billAddr2 = null;
    target.billAddr1 = null;
    target.billName = null;
    target.shipAddrWrapper = null;
    target.shipPhone = null;
    target.shipCountry = null;
    target.shipCity = null;
    target.shipAddr3 = null;
    target.shipAddr2 = null;
    target.shipAddr1 = null;
    target.shipName = null;
    target.swipeRefreshLayout = null;
    target.shipMethWrapper = null;
    target.shipMethodsList = null;
    target.paymetMethWrapper = null;
    target.cardExp = null;
    target.cardDesc = null;
    target.cardImg = null;
    target.m_llPackWrap = null;
    target.rewards = null;
    target.loyalty = null;
    target.loyaltyCreditContainer = null;
    target.tax = null;
    target.taxLabel = null;
    target.taxRow = null;
    target.shippingDiscountRow = null;
    target.shipping = null;
    target.subtotal = null;
    target.total = null;
    target.dutyTaxesFees = null;
    target.dutyTaxesFeesLbl = null;
    target.dutyTaxesFeesRow = null;
    target.dutyTaxesFeesArrow = null;
    target.totalCancelled = null;
    target.totalSavings = null;
    target.shippingInformationWrapper = null;
    target.totalCancelledWrapper = null;
    target.passportTitle = null;
    target.passportNumber = null;

    // Listeners are removed through the private copies, since the fragment's fields are already
    // null. Removing them also drops each listener's reference to target.
    viewCancelBtn1.setOnClickListener(null);
    viewCancelBtn1 = null;

    viewCancelBtn2.setOnClickListener(null);
    viewCancelBtn2 = null;

    viewUpdatePaymentInfoBtn.setOnClickListener(null);
    viewUpdatePaymentInfoBtn = null;

    viewCompletePaymentBtn.setOnClickListener(null);
    viewCompletePaymentBtn = null;

    viewModifyBtn1.setOnClickListener(null);
    viewModifyBtn1 = null;

    viewModifyBtn2.setOnClickListener(null);
    viewModifyBtn2 = null;

    viewReorderBtn1.setOnClickListener(null);
    viewReorderBtn1 = null;

    viewReorderBtn2.setOnClickListener(null);
    viewReorderBtn2 = null;

    // viewTvCopy has no fragment field, so this is the only place its listener is cleared.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
