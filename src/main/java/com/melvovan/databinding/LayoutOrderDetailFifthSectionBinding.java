/*
 * Holds typed references to the child views of one order-detail layout: a collapsed group, an
 * expanded group and a hide-full-address text. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up 23 child views by ID in a fixed order and calls the private
 * constructor only once every lookup has returned a view. So an instance always carries a non-null
 * reference for each field, and no instance is created when any view is absent. The class only
 * finds and holds views; callers decide what each one shows and when, since nothing here changes
 * visibility or text.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class LayoutOrderDetailFifthSectionBinding implements ViewBinding {
    /**
     * The root that bind received, cast to LinearLayout. Every other field was found inside its
     * hierarchy by findViewById, so all of them live only as long as this view tree does.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container of the collapsed group. The fields from here through
     * orderFifthSectionCollapsedTitle are the views bind found for that group, each looked up by
     * its own ID rather than through this container.
     */
    @NonNull
    public final ConstraintLayout orderFifthSectionCollapsed;

    @NonNull
    public final CustomTextView orderFifthSectionCollapsedPaymentMethodCardNumber;

    @NonNull
    public final CustomTextView orderFifthSectionCollapsedPaymentMethodCardNumberExp;

    @NonNull
    public final LinearLayout orderFifthSectionCollapsedPaymentMethodCardNumberLayout;

    @NonNull
    public final CustomTextView orderFifthSectionCollapsedPaymentMethodClickable;

    @NonNull
    public final ImageView orderFifthSectionCollapsedPaymentMethodIcon;

    @NonNull
    public final CustomTextView orderFifthSectionCollapsedPaymentMethodName;

    @NonNull
    public final LinearLayout orderFifthSectionCollapsedPaymentMethodNameCard;

    @NonNull
    public final CustomTextView orderFifthSectionCollapsedTitle;

    /**
     * Container of the expanded group, holding address, card and title views. bind found the
     * fields from here through orderFifthSectionExpandedTitle in this order, after all of the
     * collapsed group's views.
     */
    @NonNull
    public final ConstraintLayout orderFifthSectionExpanded;

    @NonNull
    public final CustomTextView orderFifthSectionExpandedPaymentMethodAddress1;

    @NonNull
    public final CustomTextView orderFifthSectionExpandedPaymentMethodAddress2;

    @NonNull
    public final CustomTextView orderFifthSectionExpandedPaymentMethodAddress3;

    @NonNull
    public final CustomTextView orderFifthSectionExpandedPaymentMethodAddressCity;

    @NonNull
    public final CustomTextView orderFifthSectionExpandedPaymentMethodAddressCountry;

    @NonNull
    public final CustomTextView orderFifthSectionExpandedPaymentMethodAddressName;

    @NonNull
    public final CustomTextView orderFifthSectionExpandedPaymentMethodAddressPhone;

    @NonNull
    public final CustomTextView orderFifthSectionExpandedPaymentMethodCardNumber;

    @NonNull
    public final ImageView orderFifthSectionExpandedPaymentMethodIcon;

    @NonNull
    public final CustomTextView orderFifthSectionExpandedPaymentMethodName;

    @NonNull
    public final LinearLayout orderFifthSectionExpandedPaymentMethodNameCard;

    @NonNull
    public final CustomTextView orderFifthSectionExpandedTitle;

    /**
     * The last view bind looks up. Like every other field, its absence makes bind throw instead of
     * building a binding.
     */
    @NonNull
    public final CustomTextView orderFifthSectionPaymentMethodHideFullAddress;

    /**
     * Reached only from bind, which has already rejected every null. Most parameters share the
     * type CustomTextView, so a reordered argument in bind would still compile but would store the
     * wrong view in a field. Keep the two lists in the same order.
     */
    private LayoutOrderDetailFifthSectionBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout orderFifthSectionCollapsed,
            @NonNull CustomTextView orderFifthSectionCollapsedPaymentMethodCardNumber,
            @NonNull CustomTextView orderFifthSectionCollapsedPaymentMethodCardNumberExp,
            @NonNull LinearLayout orderFifthSectionCollapsedPaymentMethodCardNumberLayout,
            @NonNull CustomTextView orderFifthSectionCollapsedPaymentMethodClickable,
            @NonNull ImageView orderFifthSectionCollapsedPaymentMethodIcon,
            @NonNull CustomTextView orderFifthSectionCollapsedPaymentMethodName,
            @NonNull LinearLayout orderFifthSectionCollapsedPaymentMethodNameCard,
            @NonNull CustomTextView orderFifthSectionCollapsedTitle,
            @NonNull ConstraintLayout orderFifthSectionExpanded,
            @NonNull CustomTextView orderFifthSectionExpandedPaymentMethodAddress1,
            @NonNull CustomTextView orderFifthSectionExpandedPaymentMethodAddress2,
            @NonNull CustomTextView orderFifthSectionExpandedPaymentMethodAddress3,
            @NonNull CustomTextView orderFifthSectionExpandedPaymentMethodAddressCity,
            @NonNull CustomTextView orderFifthSectionExpandedPaymentMethodAddressCountry,
            @NonNull CustomTextView orderFifthSectionExpandedPaymentMethodAddressName,
            @NonNull CustomTextView orderFifthSectionExpandedPaymentMethodAddressPhone,
            @NonNull CustomTextView orderFifthSectionExpandedPaymentMethodCardNumber,
            @NonNull ImageView orderFifthSectionExpandedPaymentMethodIcon,
            @NonNull CustomTextView orderFifthSectionExpandedPaymentMethodName,
            @NonNull LinearLayout orderFifthSectionExpandedPaymentMethodNameCard,
            @NonNull CustomTextView orderFifthSectionExpandedTitle,
            @NonNull CustomTextView orderFifthSectionPaymentMethodHideFullAddress) {
        // Plain assignments without checks, because bind guarantees non-null arguments. Every
        // field is final, so the views stay fixed for the life of the instance.
        this.rootView = rootView;
        this.orderFifthSectionCollapsed = orderFifthSectionCollapsed;
        this.orderFifthSectionCollapsedPaymentMethodCardNumber = orderFifthSectionCollapsedPaymentMethodCardNumber;
        this.orderFifthSectionCollapsedPaymentMethodCardNumberExp = orderFifthSectionCollapsedPaymentMethodCardNumberExp;
        this.orderFifthSectionCollapsedPaymentMethodCardNumberLayout = orderFifthSectionCollapsedPaymentMethodCardNumberLayout;
        this.orderFifthSectionCollapsedPaymentMethodClickable = orderFifthSectionCollapsedPaymentMethodClickable;
        this.orderFifthSectionCollapsedPaymentMethodIcon = orderFifthSectionCollapsedPaymentMethodIcon;
        this.orderFifthSectionCollapsedPaymentMethodName = orderFifthSectionCollapsedPaymentMethodName;
        this.orderFifthSectionCollapsedPaymentMethodNameCard = orderFifthSectionCollapsedPaymentMethodNameCard;
        this.orderFifthSectionCollapsedTitle = orderFifthSectionCollapsedTitle;
        this.orderFifthSectionExpanded = orderFifthSectionExpanded;
        this.orderFifthSectionExpandedPaymentMethodAddress1 = orderFifthSectionExpandedPaymentMethodAddress1;
        this.orderFifthSectionExpandedPaymentMethodAddress2 = orderFifthSectionExpandedPaymentMethodAddress2;
        this.orderFifthSectionExpandedPaymentMethodAddress3 = orderFifthSectionExpandedPaymentMethodAddress3;
        this.orderFifthSectionExpandedPaymentMethodAddressCity = orderFifthSectionExpandedPaymentMethodAddressCity;
        this.orderFifthSectionExpandedPaymentMethodAddressCountry = orderFifthSectionExpandedPaymentMethodAddressCountry;
        this.orderFifthSectionExpandedPaymentMethodAddressName = orderFifthSectionExpandedPaymentMethodAddressName;
        this.orderFifthSectionExpandedPaymentMethodAddressPhone = orderFifthSectionExpandedPaymentMethodAddressPhone;
        this.orderFifthSectionExpandedPaymentMethodCardNumber = orderFifthSectionExpandedPaymentMethodCardNumber;
        this.orderFifthSectionExpandedPaymentMethodIcon = orderFifthSectionExpandedPaymentMethodIcon;
        this.orderFifthSectionExpandedPaymentMethodName = orderFifthSectionExpandedPaymentMethodName;
        this.orderFifthSectionExpandedPaymentMethodNameCard = orderFifthSectionExpandedPaymentMethodNameCard;
        this.orderFifthSectionExpandedTitle = orderFifthSectionExpandedTitle;
        this.orderFifthSectionPaymentMethodHideFullAddress = orderFifthSectionPaymentMethodHideFullAddress;
    }

    /**
     * Returns the same LinearLayout on every call. The ViewBinding contract requires it, so
     * callers can place or return the inflated hierarchy without knowing this class's fields.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach. Without a parent, the root's layout_*
     * attributes produce no LayoutParams until the caller adds the view to a container with its
     * own params.
     */
    @NonNull
    public static LayoutOrderDetailFifthSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view. When it is false, parent only supplies layout parameters and may be null.
     */
    @NonNull
    public static LayoutOrderDetailFifthSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on purpose. With true, inflate would return the parent instead of
        // the inflated root, and bind would search from the wrong view and cast it to
        // LinearLayout. Passing parent still lets the root's layout attributes become LayoutParams
        // that suit that parent.
        View root = inflater.inflate(R.layout.layout_order_detail_fifth_section, parent, false);
        // Attaches by hand after inflation, so the parent ends up holding the view just as
        // inflating with attachToRoot true would. Meanwhile the variable root stays the inflated
        // view itself.
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout lacks a required ID, bind throws here. When attachToParent was true, the
        // view has already been added to parent at that point.
        return bind(root);
    }

    /**
     * Preconditions are that rootView is a LinearLayout and that it, or a view below it, carries
     * each of the 23 IDs with a view of the declared type. A wrong type fails on assignment from
     * the generic findViewById with ClassCastException, while a missing ID ends in the throw
     * below.
     */
    @NonNull
    public static LayoutOrderDetailFifthSectionBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Each break jumps past the return to the throw, with id still holding the ID of the
        // lookup that failed. The block cannot finish normally, because its last statement
        // returns.
        missingId: {
            // id is set before each lookup and never after, so a break always reports the current
            // view. For example, if the first lookup returns null, the message names
            // order_fifth_section_collapsed and no later lookup runs.
            id = com.iherc.R.id.order_fifth_section_collapsed;
            ConstraintLayout orderFifthSectionCollapsed = rootView.findViewById(id);
            if (orderFifthSectionCollapsed == null) {
                break missingId;
            }

            // The first null stops binding, so when several views are missing, only the earliest
            // in this sequence is reported.
            id = com.iherc.R.id.order_fifth_section_collapsed_payment_method_card_number;
            CustomTextView orderFifthSectionCollapsedPaymentMethodCardNumber = rootView.findViewById(id);
            if (orderFifthSectionCollapsedPaymentMethodCardNumber == null) {
                break missingId;
            }

            id = R.id.order_fifth_section_collapsed_payment_method_card_number_exp;
            CustomTextView orderFifthSectionCollapsedPaymentMethodCardNumberExp = rootView.findViewById(id);
            if (orderFifthSectionCollapsedPaymentMethodCardNumberExp == null) {
                break missingId;
            }

            id = R.id.order_fifth_section_collapsed_payment_method_card_number_layout;
            LinearLayout orderFifthSectionCollapsedPaymentMethodCardNumberLayout = rootView.findViewById(id);
            if (orderFifthSectionCollapsedPaymentMethodCardNumberLayout == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fifth_section_collapsed_payment_method_clickable;
            CustomTextView orderFifthSectionCollapsedPaymentMethodClickable = rootView.findViewById(id);
            if (orderFifthSectionCollapsedPaymentMethodClickable == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fifth_section_collapsed_payment_method_icon;
            ImageView orderFifthSectionCollapsedPaymentMethodIcon = rootView.findViewById(id);
            if (orderFifthSectionCollapsedPaymentMethodIcon == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fifth_section_collapsed_payment_method_name;
            CustomTextView orderFifthSectionCollapsedPaymentMethodName = rootView.findViewById(id);
            if (orderFifthSectionCollapsedPaymentMethodName == null) {
                break missingId;
            }

            id = R.id.order_fifth_section_collapsed_payment_method_name_card;
            LinearLayout orderFifthSectionCollapsedPaymentMethodNameCard = rootView.findViewById(id);
            if (orderFifthSectionCollapsedPaymentMethodNameCard == null) {
                break missingId;
            }

            // Last lookup of the collapsed group. Every view in that group is checked before any
            // expanded-group view, so a layout missing views from both groups reports a collapsed
            // one.
            id = R.id.order_fifth_section_collapsed_title;
            CustomTextView orderFifthSectionCollapsedTitle = rootView.findViewById(id);
            if (orderFifthSectionCollapsedTitle == null) {
                break missingId;
            }

            // The expanded group starts here, and its views are found independently of the
            // collapsed container above. An ID repeated under both containers would make
            // findViewById return whichever match it reaches first.
            id = com.iherc.R.id.order_fifth_section_expanded;
            ConstraintLayout orderFifthSectionExpanded = rootView.findViewById(id);
            if (orderFifthSectionExpanded == null) {
                break missingId;
            }

            // The expanded group's address views, one lookup per line: three street lines, then
            // city, country, name and phone. None of them is optional.
            id = com.iherc.R.id.order_fifth_section_expanded_payment_method_address_1;
            CustomTextView orderFifthSectionExpandedPaymentMethodAddress1 = rootView.findViewById(id);
            if (orderFifthSectionExpandedPaymentMethodAddress1 == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fifth_section_expanded_payment_method_address_2;
            CustomTextView orderFifthSectionExpandedPaymentMethodAddress2 = rootView.findViewById(id);
            if (orderFifthSectionExpandedPaymentMethodAddress2 == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fifth_section_expanded_payment_method_address_3;
            CustomTextView orderFifthSectionExpandedPaymentMethodAddress3 = rootView.findViewById(id);
            if (orderFifthSectionExpandedPaymentMethodAddress3 == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fifth_section_expanded_payment_method_address_city;
            CustomTextView orderFifthSectionExpandedPaymentMethodAddressCity = rootView.findViewById(id);
            if (orderFifthSectionExpandedPaymentMethodAddressCity == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fifth_section_expanded_payment_method_address_country;
            CustomTextView orderFifthSectionExpandedPaymentMethodAddressCountry = rootView.findViewById(id);
            if (orderFifthSectionExpandedPaymentMethodAddressCountry == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fifth_section_expanded_payment_method_address_name;
            CustomTextView orderFifthSectionExpandedPaymentMethodAddressName = rootView.findViewById(id);
            if (orderFifthSectionExpandedPaymentMethodAddressName == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fifth_section_expanded_payment_method_address_phone;
            CustomTextView orderFifthSectionExpandedPaymentMethodAddressPhone = rootView.findViewById(id);
            if (orderFifthSectionExpandedPaymentMethodAddressPhone == null) {
                break missingId;
            }

            // The expanded card number is a separate view from the collapsed card number, with its
            // own ID and its own field.
            id = com.iherc.R.id.order_fifth_section_expanded_payment_method_card_number;
            CustomTextView orderFifthSectionExpandedPaymentMethodCardNumber = rootView.findViewById(id);
            if (orderFifthSectionExpandedPaymentMethodCardNumber == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fifth_section_expanded_payment_method_icon;
            ImageView orderFifthSectionExpandedPaymentMethodIcon = rootView.findViewById(id);
            if (orderFifthSectionExpandedPaymentMethodIcon == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fifth_section_expanded_payment_method_name;
            CustomTextView orderFifthSectionExpandedPaymentMethodName = rootView.findViewById(id);
            if (orderFifthSectionExpandedPaymentMethodName == null) {
                break missingId;
            }

            id = R.id.order_fifth_section_expanded_payment_method_name_card;
            LinearLayout orderFifthSectionExpandedPaymentMethodNameCard = rootView.findViewById(id);
            if (orderFifthSectionExpandedPaymentMethodNameCard == null) {
                break missingId;
            }

            id = R.id.order_fifth_section_expanded_title;
            CustomTextView orderFifthSectionExpandedTitle = rootView.findViewById(id);
            if (orderFifthSectionExpandedTitle == null) {
                break missingId;
            }

            // Passing this check means all 23 lookups returned views, so the constructor below
            // receives no nulls.
            id = com.iherc.R.id.order_fifth_section_payment_method_hide_full_address;
            CustomTextView orderFifthSectionPaymentMethodHideFullAddress = rootView.findViewById(id);
            if (orderFifthSectionPaymentMethodHideFullAddress == null) {
                break missingId;
            }

            // The cast comes only after every lookup has succeeded. A root of another type
            // therefore throws ClassCastException here, even though all the IDs were found. The
            // argument order follows the constructor's parameter list exactly.
            return new LayoutOrderDetailFifthSectionBinding((LinearLayout) rootView, orderFifthSectionCollapsed,
                    orderFifthSectionCollapsedPaymentMethodCardNumber,
                    orderFifthSectionCollapsedPaymentMethodCardNumberExp,
                    orderFifthSectionCollapsedPaymentMethodCardNumberLayout,
                    orderFifthSectionCollapsedPaymentMethodClickable,
                    orderFifthSectionCollapsedPaymentMethodIcon,
                    orderFifthSectionCollapsedPaymentMethodName,
                    orderFifthSectionCollapsedPaymentMethodNameCard,
                    orderFifthSectionCollapsedTitle, orderFifthSectionExpanded,
                    orderFifthSectionExpandedPaymentMethodAddress1,
                    orderFifthSectionExpandedPaymentMethodAddress2,
                    orderFifthSectionExpandedPaymentMethodAddress3,
                    orderFifthSectionExpandedPaymentMethodAddressCity,
                    orderFifthSectionExpandedPaymentMethodAddressCountry,
                    orderFifthSectionExpandedPaymentMethodAddressName,
                    orderFifthSectionExpandedPaymentMethodAddressPhone,
                    orderFifthSectionExpandedPaymentMethodCardNumber,
                    orderFifthSectionExpandedPaymentMethodIcon,
                    orderFifthSectionExpandedPaymentMethodName,
                    orderFifthSectionExpandedPaymentMethodNameCard,
                    orderFifthSectionExpandedTitle,
                    orderFifthSectionPaymentMethodHideFullAddress);
        }
        // Reached only through a break. getResources().getResourceName turns the integer ID into a
        // readable package:type/entry name. If the integer matches no resource, it throws
        // Resources.NotFoundException before the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not as a null return, so callers
        // never see a partly bound instance. For example, a layout without the expanded title
        // gives a message ending in id/order_fifth_section_expanded_title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
