/*
 * Connects an OrderReceiptFragment to the views of its receipt layout. The constructor looks up
 * each view by resource ID under a given root and writes it into the matching fragment field.
 * Unbind writes null to every field the constructor set, so the fragment must not use them after
 * that.
 */
package com.melvovan.activities.checkout.orderreceipt.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

/**
 * Implements Unbinder directly and has no base binding, so the constructor and unbind here cover
 * all of this fragment's bound views.
 */
public final class OrderReceiptFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is non-null from construction until the first unbind.
     */
    private OrderReceiptFragment target;

    /**
     * The fragment fields are assigned from here, so they cannot be private. The source view must
     * already hold the receipt layout.
     */
    public OrderReceiptFragment_ViewBinding(OrderReceiptFragment target, View source) {
        this.target = target;

        // Each findRequiredView call throws IllegalStateException if the ID is missing under
        // source, and the message names the field. One missing view therefore stops the whole
        // binding.
        target.mContainerOuterView = Utils.findRequiredView(source, R.id.container_outer, "field 'mContainerOuterView'");
        // The AsType lookups also cast the view and throw if it has a different class, so a layout
        // change of view type fails here and not later in the fragment.
        target.mConfirmationEmailTextView = Utils.findRequiredViewAsType(source, R.id.confirmation_email_textview, "field 'mConfirmationEmailTextView'", TextView.class);
        target.mOrderNumberTextView = Utils.findRequiredViewAsType(source, R.id.order_number_textview, "field 'mOrderNumberTextView'", TextView.class);
        target.mOrderDateTextView = Utils.findRequiredViewAsType(source, R.id.order_date_textview, "field 'mOrderDateTextView'", TextView.class);
        // The loyalty credit earned text, the program message, and their container are bound
        // together.
        target.mLoyaltyCreditEarnedTextView = Utils.findRequiredViewAsType(source, R.id.loyalty_credit_earned_textview, "field 'mLoyaltyCreditEarnedTextView'", TextView.class);
        target.mLoyaltyProgramMessageTextView = Utils.findRequiredViewAsType(source, R.id.loyalty_program_message_textview, "field 'mLoyaltyProgramMessageTextView'", TextView.class);
        target.mLoyaltyCreditEarnedContainerView = Utils.findRequiredView(source, R.id.loyalty_credit_earned_container, "field 'mLoyaltyCreditEarnedContainerView'");
        // The shipping address container, then the shipping method's name, delivery date, and
        // icon.
        target.mShippingAddressLinearLayout = Utils.findRequiredViewAsType(source, R.id.shipping_address_container, "field 'mShippingAddressLinearLayout'", LinearLayout.class);
        target.mShippingMethodNameTextView = Utils.findRequiredViewAsType(source, R.id.shipping_method_name_textview, "field 'mShippingMethodNameTextView'", TextView.class);
        target.mShippingMethodDeliveryDateTextView = Utils.findRequiredViewAsType(source, R.id.shipping_method_delivery_date_textview, "field 'mShippingMethodDeliveryDateTextView'", TextView.class);
        target.mShippingMethodIconImageView = Utils.findRequiredViewAsType(source, R.id.shipping_method_icon_imageview, "field 'mShippingMethodIconImageView'", ImageView.class);
        // The billing address container, then the payment method's card name, digits, expiration
        // date, and icon.
        target.mBillingAddressLinearLayout = Utils.findRequiredViewAsType(source, R.id.billing_address_container, "field 'mBillingAddressLinearLayout'", LinearLayout.class);
        target.mPaymentMethodCardNameTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_card_name_textview, "field 'mPaymentMethodCardNameTextView'", TextView.class);
        target.mPaymentMethodDigitsTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_digits_textview, "field 'mPaymentMethodDigitsTextView'", TextView.class);
        target.mPaymentMethodExpirationDateTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_expiration_date_textview, "field 'mPaymentMethodExpirationDateTextView'", TextView.class);
        target.mPaymentMethodIconImageView = Utils.findRequiredViewAsType(source, R.id.payment_method_icon_imageview, "field 'mPaymentMethodIconImageView'", ImageView.class);
        // The receipt product list is bound only as a RecyclerView; its adapter and layout manager
        // are not set here.
        target.mReceiptProductListRecyclerView = Utils.findRequiredViewAsType(source, R.id.receipt_product_list, "field 'mReceiptProductListRecyclerView'", RecyclerView.class);
        // The applied loyalty credit text and its container.
        target.mLoyaltyCreditAppliedTextView = Utils.findRequiredViewAsType(source, R.id.loyalty_credit_applied_textview, "field 'mLoyaltyCreditAppliedTextView'", TextView.class);
        target.mLoyaltyCreditContainerView = Utils.findRequiredView(source, R.id.loyalty_credit_container, "field 'mLoyaltyCreditContainerView'");
        // The subtotal and shipping cost lines, then the duty and tax rows, each as a container
        // plus label and total texts, then rewards applied and the order total.
        target.mSubtotalTextView = Utils.findRequiredViewAsType(source, R.id.subtotal_textview, "field 'mSubtotalTextView'", TextView.class);
        target.mShippingCostTextView = Utils.findRequiredViewAsType(source, R.id.shipping_cost_textview, "field 'mShippingCostTextView'", TextView.class);
        // The duty and tax containers are bound as plain views, apart from their label and total
        // texts.
        target.mDutyContainer = Utils.findRequiredView(source, R.id.duty_container, "field 'mDutyContainer'");
        target.mDutyLabelTextView = Utils.findRequiredViewAsType(source, R.id.duty_label_textview, "field 'mDutyLabelTextView'", TextView.class);
        target.mDutyTotalTextView = Utils.findRequiredViewAsType(source, R.id.duty_total_textview, "field 'mDutyTotalTextView'", TextView.class);
        target.mTaxContainer = Utils.findRequiredView(source, R.id.tax_container, "field 'mTaxContainer'");
        target.mTaxLabelTextView = Utils.findRequiredViewAsType(source, R.id.tax_label_textview, "field 'mTaxLabelTextView'", TextView.class);
        target.mTaxTotalTextView = Utils.findRequiredViewAsType(source, R.id.tax_total_textview, "field 'mTaxTotalTextView'", TextView.class);
        target.mRewardsAppliedTextView = Utils.findRequiredViewAsType(source, R.id.rewards_applied_textview, "field 'mRewardsAppliedTextView'", TextView.class);
        target.mOrderTotalTextView = Utils.findRequiredViewAsType(source, R.id.order_total_textview, "field 'mOrderTotalTextView'", TextView.class);
        // The customers-also-bought label and its list.
        target.mCustomersAlsoBoughtLabel = Utils.findRequiredView(source, R.id.customers_also_bought_label, "field 'mCustomersAlsoBoughtLabel'");
        target.mCustomersAlsoBoughtView = Utils.findRequiredViewAsType(source, R.id.customers_also_bought_rv, "field 'mCustomersAlsoBoughtView'", RecyclerView.class);
        // The continue shopping, order share, share image, and manage order views. Any click
        // listeners are attached elsewhere, because this binding attaches none.
        target.mContinueShoppingView = Utils.findRequiredView(source, R.id.continue_shopping_button, "field 'mContinueShoppingView'");
        target.mOrderShareView = Utils.findRequiredView(source, R.id.order_share, "field 'mOrderShareView'");
        target.mShareImageView = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'mShareImageView'", ImageView.class);
        target.mManageOrderView = Utils.findRequiredView(source, R.id.manage_order, "field 'mManageOrderView'");
    }

    @Override
    public void unbind() {
        OrderReceiptFragment target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeat call fail at the check above and not
        // partway through.
        this.target = null;

        // Clears the same fields the constructor set, in the same order. A field added to the
        // constructor needs a matching null here so the fragment keeps no view references after
        // unbind.
        target.mContainerOuterView = null;
        target.mConfirmationEmailTextView = null;
        target.mOrderNumberTextView = null;
        target.mOrderDateTextView = null;
        target.mLoyaltyCreditEarnedTextView = null;
        target.mLoyaltyProgramMessageTextView = null;
        target.mLoyaltyCreditEarnedContainerView = null;
        target.mShippingAddressLinearLayout = null;
        target.mShippingMethodNameTextView = null;
        target.mShippingMethodDeliveryDateTextView = null;
        target.mShippingMethodIconImageView = null;
        target.mBillingAddressLinearLayout = null;
        target.mPaymentMethodCardNameTextView = null;
        target.mPaymentMethodDigitsTextView = null;
        target.mPaymentMethodExpirationDateTextView = null;
        target.mPaymentMethodIconImageView = null;
        target.mReceiptProductListRecyclerView = null;
        target.mLoyaltyCreditAppliedTextView = null;
        target.mLoyaltyCreditContainerView = null;
        target.mSubtotalTextView = null;
        target.mShippingCostTextView = null;
        target.mDutyContainer = null;
        target.mDutyLabelTextView = null;
        target.mDutyTotalTextView = null;
        target.mTaxContainer = null;
        target.mTaxLabelTextView = null;
        target.mTaxTotalTextView = null;
        target.mRewardsAppliedTextView = null;
        target.mOrderTotalTextView = null;
        target.mCustomersAlsoBoughtLabel = null;
        target.mCustomersAlsoBoughtView = null;
        target.mContinueShoppingView = null;
        target.mOrderShareView = null;
        target.mShareImageView = null;
        target.mManageOrderView = null;
    }
}
