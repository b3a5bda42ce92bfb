/*
 * Wraps the inflated order receipt layout in one object that holds a typed reference to each view
 * the receipt screen uses. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated root to bind; both paths end in bind, which looks up every
 * view by id and hands them all to the private constructor. Both address card areas are wrapped in
 * their own nested AddressItemCardViewBinding instead of being kept as plain views. If any lookup
 * comes back null, bind throws instead of returning a partly filled binding, so every public field
 * of a returned instance holds a view found in that root.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentOrderReceiptBinding implements ViewBinding {
    /**
     * Root of the inflated layout, handed out by getRoot; bind fills it by casting the view it was
     * given, so that view has to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding built from the view with id billing_address_container, giving access to the
     * views inside that address card through its own fields.
     */
    @NonNull
    public final AddressItemCardViewBinding billingAddressContainer;

    @NonNull
    public final RelativeLayout completeOrderSurveyEntrance;

    @NonNull
    public final TextView confirmationEmailTextview;

    /**
     * Holds the same object as rootView: bind casts the root itself rather than looking up a
     * child, so there is no separate view behind this field.
     */
    @NonNull
    public final RelativeLayout containerOuter;

    @NonNull
    public final AppCompatButton continueShoppingButton;

    @NonNull
    public final TextView customersAlsoBoughtLabel;

    /**
     * bind only locates this RecyclerView; nothing in this class sets an adapter or layout manager
     * on it, so it shows nothing until the caller supplies them.
     */
    @NonNull
    public final RecyclerView customersAlsoBoughtRv;

    @NonNull
    public final PercentRelativeLayout dutyContainer;

    @NonNull
    public final TextView dutyLabelTextview;

    @NonNull
    public final TextView dutyTotalTextview;

    @NonNull
    public final TextView loyaltyCreditAppliedTextview;

    @NonNull
    public final PercentRelativeLayout loyaltyCreditContainer;

    @NonNull
    public final LinearLayout loyaltyCreditEarnedContainer;

    @NonNull
    public final TextView loyaltyCreditEarnedTextview;

    @NonNull
    public final TextView loyaltyProgramMessageTextview;

    @NonNull
    public final TextView manageOrder;

    @NonNull
    public final TextView orderDateTextview;

    @NonNull
    public final TextView orderNumberTextview;

    @NonNull
    public final LinearLayout orderShare;

    @NonNull
    public final TextView orderTotalTextview;

    @NonNull
    public final TextView paymentMethodCardNameTextview;

    @NonNull
    public final TextView paymentMethodDigitsTextview;

    @NonNull
    public final TextView paymentMethodExpirationDateTextview;

    @NonNull
    public final ImageView paymentMethodIconImageview;

    /**
     * Like customersAlsoBoughtRv, this list is only located by bind and left unconfigured by this
     * class.
     */
    @NonNull
    public final RecyclerView receiptProductList;

    @NonNull
    public final TextView rewardsAppliedTextview;

    @NonNull
    public final ImageView shareImage;

    /**
     * Nested binding built from the view with id shipping_address_container, the same card type as
     * billingAddressContainer, wrapped separately so the two addresses can be filled
     * independently.
     */
    @NonNull
    public final AddressItemCardViewBinding shippingAddressContainer;

    @NonNull
    public final TextView shippingCostTextview;

    @NonNull
    public final TextView shippingMethodDeliveryDateTextview;

    @NonNull
    public final ImageView shippingMethodIconImageview;

    @NonNull
    public final TextView shippingMethodNameTextview;

    @NonNull
    public final TextView subtotalTextview;

    @NonNull
    public final TextView takeSurveyLabel;

    @NonNull
    public final PercentRelativeLayout taxContainer;

    @NonNull
    public final TextView taxLabelTextview;

    @NonNull
    public final TextView taxTotalTextview;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor itself only copies the references into final fields and checks
     * nothing.
     */
    private FragmentOrderReceiptBinding(@NonNull RelativeLayout rootView,
            @NonNull AddressItemCardViewBinding billingAddressContainer,
            @NonNull RelativeLayout completeOrderSurveyEntrance,
            @NonNull TextView confirmationEmailTextview, @NonNull RelativeLayout containerOuter,
            @NonNull AppCompatButton continueShoppingButton,
            @NonNull TextView customersAlsoBoughtLabel,
            @NonNull RecyclerView customersAlsoBoughtRv,
            @NonNull PercentRelativeLayout dutyContainer, @NonNull TextView dutyLabelTextview,
            @NonNull TextView dutyTotalTextview, @NonNull TextView loyaltyCreditAppliedTextview,
            @NonNull PercentRelativeLayout loyaltyCreditContainer,
            @NonNull LinearLayout loyaltyCreditEarnedContainer,
            @NonNull TextView loyaltyCreditEarnedTextview,
            @NonNull TextView loyaltyProgramMessageTextview, @NonNull TextView manageOrder,
            @NonNull TextView orderDateTextview, @NonNull TextView orderNumberTextview,
            @NonNull LinearLayout orderShare, @NonNull TextView orderTotalTextview,
            @NonNull TextView paymentMethodCardNameTextview,
            @NonNull TextView paymentMethodDigitsTextview,
            @NonNull TextView paymentMethodExpirationDateTextview,
            @NonNull ImageView paymentMethodIconImageview,
            @NonNull RecyclerView receiptProductList, @NonNull TextView rewardsAppliedTextview,
            @NonNull ImageView shareImage,
            @NonNull AddressItemCardViewBinding shippingAddressContainer,
            @NonNull TextView shippingCostTextview,
            @NonNull TextView shippingMethodDeliveryDateTextview,
            @NonNull ImageView shippingMethodIconImageview,
            @NonNull TextView shippingMethodNameTextview, @NonNull TextView subtotalTextview,
            @NonNull TextView takeSurveyLabel, @NonNull PercentRelativeLayout taxContainer,
            @NonNull TextView taxLabelTextview, @NonNull TextView taxTotalTextview) {
        this.rootView = rootView;
        this.billingAddressContainer = billingAddressContainer;
        this.completeOrderSurveyEntrance = completeOrderSurveyEntrance;
        this.confirmationEmailTextview = confirmationEmailTextview;
        this.containerOuter = containerOuter;
        this.continueShoppingButton = continueShoppingButton;
        this.customersAlsoBoughtLabel = customersAlsoBoughtLabel;
        this.customersAlsoBoughtRv = customersAlsoBoughtRv;
        this.dutyContainer = dutyContainer;
        this.dutyLabelTextview = dutyLabelTextview;
        this.dutyTotalTextview = dutyTotalTextview;
        this.loyaltyCreditAppliedTextview = loyaltyCreditAppliedTextview;
        this.loyaltyCreditContainer = loyaltyCreditContainer;
        this.loyaltyCreditEarnedContainer = loyaltyCreditEarnedContainer;
        this.loyaltyCreditEarnedTextview = loyaltyCreditEarnedTextview;
        this.loyaltyProgramMessageTextview = loyaltyProgramMessageTextview;
        this.manageOrder = manageOrder;
        this.orderDateTextview = orderDateTextview;
        this.orderNumberTextview = orderNumberTextview;
        this.orderShare = orderShare;
        this.orderTotalTextview = orderTotalTextview;
        this.paymentMethodCardNameTextview = paymentMethodCardNameTextview;
        this.paymentMethodDigitsTextview = paymentMethodDigitsTextview;
        this.paymentMethodExpirationDateTextview = paymentMethodExpirationDateTextview;
        this.paymentMethodIconImageview = paymentMethodIconImageview;
        this.receiptProductList = receiptProductList;
        this.rewardsAppliedTextview = rewardsAppliedTextview;
        this.shareImage = shareImage;
        this.shippingAddressContainer = shippingAddressContainer;
        this.shippingCostTextview = shippingCostTextview;
        this.shippingMethodDeliveryDateTextview = shippingMethodDeliveryDateTextview;
        this.shippingMethodIconImageview = shippingMethodIconImageview;
        this.shippingMethodNameTextview = shippingMethodNameTextview;
        this.subtotalTextview = subtotalTextview;
        this.takeSurveyLabel = takeSurveyLabel;
        this.taxContainer = taxContainer;
        this.taxLabelTextview = taxLabelTextview;
        this.taxTotalTextview = taxTotalTextview;
    }

    /**
     * Meets the ViewBinding contract; the returned view is the same object as containerOuter.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's
     * layout_ attributes stay unapplied until some later parent assigns params when the view is
     * added.
     */
    @NonNull
    public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is needed when attachToParent is true, because addView is then called on
     * it; with false the parent only supplies layout params and may be null.
     */
    @NonNull
    public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root itself while still letting the
        // parent generate layout params for it; attaching is done by hand below so the same root
        // can then go through bind.
        View root = inflater.inflate(R.layout.fragment_order_receipt, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child, using the layout params built during
            // inflation.
            parent.addView(root);
        }
        // Every path to a binding ends here, so the missing view check in bind also covers
        // inflated layouts.
        return bind(root);
    }

    /**
     * Finds each required view under rootView by id with findViewById, in field order, and returns
     * a binding only when all are present. The first missing view ends the search and raises an
     * exception naming its id; views after it are never looked up.
     */
    @NonNull
    public static FragmentOrderReceiptBinding bind(@NonNull View rootView) {
        // Always holds the id of the most recent lookup, so after a break it names the view that
        // was not found; any new lookup added here must set it before calling findViewById, or a
        // failure would report the wrong id.
        int id;
        // Labeled block used as a single failure exit: each null check breaks out of it, skipping
        // the return and landing on the throw below.
        missingId: {
            View billingAddressContainer;
            id = R.id.billing_address_container;
            billingAddressContainer = rootView.findViewById(id);
            if (billingAddressContainer == null) {
                break missingId;
            }
            // Only reached once the card view is known to exist, so the nested binding is always
            // built on a real view.
            AddressItemCardViewBinding binding_billingAddressContainer = AddressItemCardViewBinding.bind(billingAddressContainer);
            // Resolved from com.iherc.R rather than the R imported by this file, so this id and
            // the layout's id have to refer to the same resource for the lookup to succeed.
            id = com.iherc.R.id.complete_order_survey_entrance;
            RelativeLayout completeOrderSurveyEntrance = rootView.findViewById(id);
            if (completeOrderSurveyEntrance == null) {
                break missingId;
            }
            id = R.id.confirmation_email_textview;
            TextView confirmationEmailTextview = rootView.findViewById(id);
            if (confirmationEmailTextview == null) {
                break missingId;
            }
            // Not a lookup, so id is left untouched and no null check is needed; a root that is
            // not a RelativeLayout fails here with a ClassCastException rather than the missing
            // view exception.
            RelativeLayout containerOuter = (RelativeLayout) rootView;
            id = R.id.continue_shopping_button;
            AppCompatButton continueShoppingButton = rootView.findViewById(id);
            if (continueShoppingButton == null) {
                break missingId;
            }
            id = R.id.customers_also_bought_label;
            TextView customersAlsoBoughtLabel = rootView.findViewById(id);
            if (customersAlsoBoughtLabel == null) {
                break missingId;
            }
            id = R.id.customers_also_bought_rv;
            RecyclerView customersAlsoBoughtRv = rootView.findViewById(id);
            if (customersAlsoBoughtRv == null) {
                break missingId;
            }
            id = R.id.duty_container;
            PercentRelativeLayout dutyContainer = rootView.findViewById(id);
            if (dutyContainer == null) {
                break missingId;
            }
            id = R.id.duty_label_textview;
            TextView dutyLabelTextview = rootView.findViewById(id);
            if (dutyLabelTextview == null) {
                break missingId;
            }
            id = R.id.duty_total_textview;
            TextView dutyTotalTextview = rootView.findViewById(id);
            if (dutyTotalTextview == null) {
                break missingId;
            }
            id = R.id.loyalty_credit_applied_textview;
            TextView loyaltyCreditAppliedTextview = rootView.findViewById(id);
            if (loyaltyCreditAppliedTextview == null) {
                break missingId;
            }
            id = R.id.loyalty_credit_container;
            PercentRelativeLayout loyaltyCreditContainer = rootView.findViewById(id);
            if (loyaltyCreditContainer == null) {
                break missingId;
            }
            id = R.id.loyalty_credit_earned_container;
            LinearLayout loyaltyCreditEarnedContainer = rootView.findViewById(id);
            if (loyaltyCreditEarnedContainer == null) {
                break missingId;
            }
            id = R.id.loyalty_credit_earned_textview;
            TextView loyaltyCreditEarnedTextview = rootView.findViewById(id);
            if (loyaltyCreditEarnedTextview == null) {
                break missingId;
            }
            id = R.id.loyalty_program_message_textview;
            TextView loyaltyProgramMessageTextview = rootView.findViewById(id);
            if (loyaltyProgramMessageTextview == null) {
                break missingId;
            }
            id = R.id.manage_order;
            TextView manageOrder = rootView.findViewById(id);
            if (manageOrder == null) {
                break missingId;
            }
            id = R.id.order_date_textview;
            TextView orderDateTextview = rootView.findViewById(id);
            if (orderDateTextview == null) {
                break missingId;
            }
            id = R.id.order_number_textview;
            TextView orderNumberTextview = rootView.findViewById(id);
            if (orderNumberTextview == null) {
                break missingId;
            }
            id = R.id.order_share;
            LinearLayout orderShare = rootView.findViewById(id);
            if (orderShare == null) {
                break missingId;
            }
            id = R.id.order_total_textview;
            TextView orderTotalTextview = rootView.findViewById(id);
            if (orderTotalTextview == null) {
                break missingId;
            }
            id = R.id.payment_method_card_name_textview;
            TextView paymentMethodCardNameTextview = rootView.findViewById(id);
            if (paymentMethodCardNameTextview == null) {
                break missingId;
            }
            id = R.id.payment_method_digits_textview;
            TextView paymentMethodDigitsTextview = rootView.findViewById(id);
            if (paymentMethodDigitsTextview == null) {
                break missingId;
            }
            id = R.id.payment_method_expiration_date_textview;
            TextView paymentMethodExpirationDateTextview = rootView.findViewById(id);
            if (paymentMethodExpirationDateTextview == null) {
                break missingId;
            }
            id = R.id.payment_method_icon_imageview;
            ImageView paymentMethodIconImageview = rootView.findViewById(id);
            if (paymentMethodIconImageview == null) {
                break missingId;
            }
            id = R.id.receipt_product_list;
            RecyclerView receiptProductList = rootView.findViewById(id);
            if (receiptProductList == null) {
                break missingId;
            }
            id = R.id.rewards_applied_textview;
            TextView rewardsAppliedTextview = rootView.findViewById(id);
            if (rewardsAppliedTextview == null) {
                break missingId;
            }
            // Also resolved through com.iherc.R; the same rule as for
            // complete_order_survey_entrance applies.
            id = com.iherc.R.id.share_image;
            ImageView shareImage = rootView.findViewById(id);
            if (shareImage == null) {
                break missingId;
            }
            id = R.id.shipping_address_container;
            // Found as a plain View because only the nested binding below needs its concrete type.
            View shippingAddressContainer = rootView.findViewById(id);
            if (shippingAddressContainer == null) {
                break missingId;
            }
            AddressItemCardViewBinding binding_shippingAddressContainer = AddressItemCardViewBinding.bind(shippingAddressContainer);
            id = R.id.shipping_cost_textview;
            TextView shippingCostTextview = rootView.findViewById(id);
            if (shippingCostTextview == null) {
                break missingId;
            }
            id = R.id.shipping_method_delivery_date_textview;
            TextView shippingMethodDeliveryDateTextview = rootView.findViewById(id);
            if (shippingMethodDeliveryDateTextview == null) {
                break missingId;
            }
            id = R.id.shipping_method_icon_imageview;
            ImageView shippingMethodIconImageview = rootView.findViewById(id);
            if (shippingMethodIconImageview == null) {
                break missingId;
            }
            id = R.id.shipping_method_name_textview;
            TextView shippingMethodNameTextview = rootView.findViewById(id);
            if (shippingMethodNameTextview == null) {
                break missingId;
            }
            id = R.id.subtotal_textview;
            TextView subtotalTextview = rootView.findViewById(id);
            if (subtotalTextview == null) {
                break missingId;
            }
            // Third id taken from com.iherc.R instead of the imported R.
            id = com.iherc.R.id.take_survey_label;
            TextView takeSurveyLabel = rootView.findViewById(id);
            if (takeSurveyLabel == null) {
                break missingId;
            }
            id = R.id.tax_container;
            PercentRelativeLayout taxContainer = rootView.findViewById(id);
            if (taxContainer == null) {
                break missingId;
            }
            id = R.id.tax_label_textview;
            TextView taxLabelTextview = rootView.findViewById(id);
            if (taxLabelTextview == null) {
                break missingId;
            }
            id = R.id.tax_total_textview;
            TextView taxTotalTextview = rootView.findViewById(id);
            if (taxTotalTextview == null) {
                break missingId;
            }

            // Argument order has to match the constructor's parameter order exactly; both address
            // cards go in as nested bindings, and the root is passed twice, as rootView and as
            // containerOuter.
            return new FragmentOrderReceiptBinding((RelativeLayout) rootView, binding_billingAddressContainer, completeOrderSurveyEntrance, confirmationEmailTextview, containerOuter, continueShoppingButton, customersAlsoBoughtLabel, customersAlsoBoughtRv, dutyContainer, dutyLabelTextview, dutyTotalTextview, loyaltyCreditAppliedTextview, loyaltyCreditContainer, loyaltyCreditEarnedContainer, loyaltyCreditEarnedTextview, loyaltyProgramMessageTextview, manageOrder, orderDateTextview, orderNumberTextview, orderShare, orderTotalTextview, paymentMethodCardNameTextview, paymentMethodDigitsTextview, paymentMethodExpirationDateTextview, paymentMethodIconImageview, receiptProductList, rewardsAppliedTextview, shareImage, binding_shippingAddressContainer, shippingCostTextview, shippingMethodDeliveryDateTextview, shippingMethodIconImageview, shippingMethodNameTextview, subtotalTextview, takeSurveyLabel, taxContainer, taxLabelTextview, taxTotalTextview);
        }
        // Turns the numeric id left by the last lookup into its full resource name, in
        // package:type/entry form. For example, if tax_label_textview is absent, the break happens
        // right after that lookup and the name ends in id/tax_label_textview.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying that name, so the message identifies which
        // view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
