/*
 * Ties the views of an order-detail layout section to typed fields so callers can reach them
 * without repeated lookups. A caller gets an instance in one of two ways: by inflating the layout
 * with one of the two inflate overloads, or by passing an already inflated root to bind. Both
 * routes end in bind. That method looks up twenty child views by ID and casts each one to its
 * expected widget type. It builds the object only when every lookup succeeds, and otherwise throws
 * with the first missing ID. All fields are final and set once by the private constructor, so an
 * instance keeps the views that existed when it was bound.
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

/**
 * Holds the root view plus twenty child views. Nothing in the class reassigns them after
 * construction, so repeated reads of a field always return the same view object for the life of
 * the binding.
 */
public final class LayoutOrderDetailFourthSectionBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind
     * casts the root to that type, so the layout's top element must be a LinearLayout or binding
     * fails.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout orderFourthSectionCollapsed;

    @NonNull
    public final CustomTextView orderFourthSectionCollapsedShippingMethodAddress;

    @NonNull
    public final CustomTextView orderFourthSectionCollapsedShippingMethodClickable;

    @NonNull
    public final ImageView orderFourthSectionCollapsedShippingMethodIcon;

    @NonNull
    public final CustomTextView orderFourthSectionCollapsedShippingMethodName;

    @NonNull
    public final LinearLayout orderFourthSectionCollapsedShippingMethodTracking;

    @NonNull
    public final CustomTextView orderFourthSectionCollapsedTitle;

    @NonNull
    public final ConstraintLayout orderFourthSectionExpanded;

    @NonNull
    public final LinearLayout orderFourthSectionExpandedShippingMethodAddressTracking;

    @NonNull
    public final ImageView orderFourthSectionExpandedShippingMethodIcon;

    @NonNull
    public final CustomTextView orderFourthSectionExpandedShippingMethodName;

    @NonNull
    public final CustomTextView orderFourthSectionExpandedTitle;

    @NonNull
    public final CustomTextView orderFourthSectionShippingMethodAddressCity;

    @NonNull
    public final CustomTextView orderFourthSectionShippingMethodAddressCountry;

    @NonNull
    public final CustomTextView orderFourthSectionShippingMethodAddressLine1;

    @NonNull
    public final CustomTextView orderFourthSectionShippingMethodAddressLine2;

    @NonNull
    public final CustomTextView orderFourthSectionShippingMethodAddressLine3;

    @NonNull
    public final CustomTextView orderFourthSectionShippingMethodAddressName;

    @NonNull
    public final CustomTextView orderFourthSectionShippingMethodAddressPhone;

    @NonNull
    public final CustomTextView orderFourthSectionShippingMethodHideFullAddress;

    /**
     * Only bind can call this constructor, since it is private. Most parameters share the
     * CustomTextView type, so if two arguments were swapped in bind's call the code would still
     * compile but the fields would point at the wrong views. The argument order there must match
     * this parameter list exactly.
     */
    private LayoutOrderDetailFourthSectionBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout orderFourthSectionCollapsed, @NonNull CustomTextView orderFourthSectionCollapsedShippingMethodAddress, @NonNull CustomTextView orderFourthSectionCollapsedShippingMethodClickable, @NonNull ImageView orderFourthSectionCollapsedShippingMethodIcon, @NonNull CustomTextView orderFourthSectionCollapsedShippingMethodName, @NonNull LinearLayout orderFourthSectionCollapsedShippingMethodTracking, @NonNull CustomTextView orderFourthSectionCollapsedTitle, @NonNull ConstraintLayout orderFourthSectionExpanded, @NonNull LinearLayout orderFourthSectionExpandedShippingMethodAddressTracking, @NonNull ImageView orderFourthSectionExpandedShippingMethodIcon, @NonNull CustomTextView orderFourthSectionExpandedShippingMethodName, @NonNull CustomTextView orderFourthSectionExpandedTitle, @NonNull CustomTextView orderFourthSectionShippingMethodAddressCity, @NonNull CustomTextView orderFourthSectionShippingMethodAddressCountry, @NonNull CustomTextView orderFourthSectionShippingMethodAddressLine1, @NonNull CustomTextView orderFourthSectionShippingMethodAddressLine2, @NonNull CustomTextView orderFourthSectionShippingMethodAddressLine3, @NonNull CustomTextView orderFourthSectionShippingMethodAddressName, @NonNull CustomTextView orderFourthSectionShippingMethodAddressPhone, @NonNull CustomTextView orderFourthSectionShippingMethodHideFullAddress) {
        this.rootView = rootView;
        this.orderFourthSectionCollapsed = orderFourthSectionCollapsed;
        this.orderFourthSectionCollapsedShippingMethodAddress = orderFourthSectionCollapsedShippingMethodAddress;
        this.orderFourthSectionCollapsedShippingMethodClickable = orderFourthSectionCollapsedShippingMethodClickable;
        this.orderFourthSectionCollapsedShippingMethodIcon = orderFourthSectionCollapsedShippingMethodIcon;
        this.orderFourthSectionCollapsedShippingMethodName = orderFourthSectionCollapsedShippingMethodName;
        this.orderFourthSectionCollapsedShippingMethodTracking = orderFourthSectionCollapsedShippingMethodTracking;
        this.orderFourthSectionCollapsedTitle = orderFourthSectionCollapsedTitle;
        this.orderFourthSectionExpanded = orderFourthSectionExpanded;
        this.orderFourthSectionExpandedShippingMethodAddressTracking = orderFourthSectionExpandedShippingMethodAddressTracking;
        this.orderFourthSectionExpandedShippingMethodIcon = orderFourthSectionExpandedShippingMethodIcon;
        this.orderFourthSectionExpandedShippingMethodName = orderFourthSectionExpandedShippingMethodName;
        this.orderFourthSectionExpandedTitle = orderFourthSectionExpandedTitle;
        this.orderFourthSectionShippingMethodAddressCity = orderFourthSectionShippingMethodAddressCity;
        this.orderFourthSectionShippingMethodAddressCountry = orderFourthSectionShippingMethodAddressCountry;
        this.orderFourthSectionShippingMethodAddressLine1 = orderFourthSectionShippingMethodAddressLine1;
        this.orderFourthSectionShippingMethodAddressLine2 = orderFourthSectionShippingMethodAddressLine2;
        this.orderFourthSectionShippingMethodAddressLine3 = orderFourthSectionShippingMethodAddressLine3;
        this.orderFourthSectionShippingMethodAddressName = orderFourthSectionShippingMethodAddressName;
        this.orderFourthSectionShippingMethodAddressPhone = orderFourthSectionShippingMethodAddressPhone;
        this.orderFourthSectionShippingMethodHideFullAddress = orderFourthSectionShippingMethodHideFullAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root instance that was passed to bind, on every call.
        return rootView;
    }

    @NonNull
    public static LayoutOrderDetailFourthSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach. The root is therefore inflated without
        // parent layout params and left detached, and the caller must add it to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or the addView call
     * below throws NullPointerException.
     */
    @NonNull
    public static LayoutOrderDetailFourthSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asked to. When parent is
        // non-null it still supplies layout params for the root. Attaching manually below means
        // the value handed to bind is always the inflated root. With attach set to true, the
        // inflater would instead return the parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.layout_order_detail_fourth_section, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs. This does not change the lookups, because bind
            // searches only from the inflated root downward.
            parent.addView(root);
        }
        // If the layout lacks any required view, the exception from bind surfaces here. In that
        // case an attached root stays in the parent even though no binding is returned.
        return bind(root);
    }

    /**
     * Accepts any view, so it also works on a root inflated elsewhere or included in a larger
     * layout. findViewById searches the given view and its descendants. Each cast below is
     * unchecked: a view whose ID matches but whose class differs raises ClassCastException at that
     * line, not the missing-view exception at the end.
     */
    @NonNull
    public static LayoutOrderDetailFourthSectionBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Uses a labeled block as a jump target. Any failed lookup breaks out past the return,
        // with id still holding the failing ID. When all twenty checks pass, the return inside the
        // block runs, so the code after the block runs only on failure.
        missingId: {
            // The order of these lookups decides which ID is reported when several views are
            // missing, because the block exits at the first null. For example, if both the
            // collapsed and expanded containers are absent, the message names only the collapsed
            // one. Reordering these steps changes the reported name but not the outcome.
            id = com.iherc.R.id.order_fourth_section_collapsed;
            ConstraintLayout orderFourthSectionCollapsed = (ConstraintLayout) rootView.findViewById(id);
            if (orderFourthSectionCollapsed == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_collapsed_shipping_method_address;
            CustomTextView orderFourthSectionCollapsedShippingMethodAddress = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionCollapsedShippingMethodAddress == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_collapsed_shipping_method_clickable;
            CustomTextView orderFourthSectionCollapsedShippingMethodClickable = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionCollapsedShippingMethodClickable == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_collapsed_shipping_method_icon;
            ImageView orderFourthSectionCollapsedShippingMethodIcon = (ImageView) rootView.findViewById(id);
            if (orderFourthSectionCollapsedShippingMethodIcon == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_collapsed_shipping_method_name;
            CustomTextView orderFourthSectionCollapsedShippingMethodName = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionCollapsedShippingMethodName == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_collapsed_shipping_method_tracking;
            LinearLayout orderFourthSectionCollapsedShippingMethodTracking = (LinearLayout) rootView.findViewById(id);
            if (orderFourthSectionCollapsedShippingMethodTracking == null) {
                break missingId;
            }

            id = R.id.order_fourth_section_collapsed_title;
            CustomTextView orderFourthSectionCollapsedTitle = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionCollapsedTitle == null) {
                break missingId;
            }

            // If this and the earlier collapsed lookup both succeed, both containers exist in the
            // same inflated tree at the same time. Any choice of which one is visible is left to
            // the caller.
            id = com.iherc.R.id.order_fourth_section_expanded;
            ConstraintLayout orderFourthSectionExpanded = (ConstraintLayout) rootView.findViewById(id);
            if (orderFourthSectionExpanded == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_expanded_shipping_method_address_tracking;
            LinearLayout orderFourthSectionExpandedShippingMethodAddressTracking = (LinearLayout) rootView.findViewById(id);
            if (orderFourthSectionExpandedShippingMethodAddressTracking == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_expanded_shipping_method_icon;
            ImageView orderFourthSectionExpandedShippingMethodIcon = (ImageView) rootView.findViewById(id);
            if (orderFourthSectionExpandedShippingMethodIcon == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_expanded_shipping_method_name;
            CustomTextView orderFourthSectionExpandedShippingMethodName = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionExpandedShippingMethodName == null) {
                break missingId;
            }

            id = R.id.order_fourth_section_expanded_title;
            CustomTextView orderFourthSectionExpandedTitle = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionExpandedTitle == null) {
                break missingId;
            }

            // The lookups from here to the end of the block are not prefixed with collapsed or
            // expanded. Each resolves to a single view shared by the whole section rather than one
            // per container.
            id = com.iherc.R.id.order_fourth_section_shipping_method_address_city;
            CustomTextView orderFourthSectionShippingMethodAddressCity = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionShippingMethodAddressCity == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_shipping_method_address_country;
            CustomTextView orderFourthSectionShippingMethodAddressCountry = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionShippingMethodAddressCountry == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_shipping_method_address_line_1;
            CustomTextView orderFourthSectionShippingMethodAddressLine1 = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionShippingMethodAddressLine1 == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_shipping_method_address_line_2;
            CustomTextView orderFourthSectionShippingMethodAddressLine2 = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionShippingMethodAddressLine2 == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_shipping_method_address_line_3;
            CustomTextView orderFourthSectionShippingMethodAddressLine3 = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionShippingMethodAddressLine3 == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_shipping_method_address_name;
            CustomTextView orderFourthSectionShippingMethodAddressName = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionShippingMethodAddressName == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_fourth_section_shipping_method_address_phone;
            CustomTextView orderFourthSectionShippingMethodAddressPhone = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionShippingMethodAddressPhone == null) {
                break missingId;
            }

            // This is the last of the twenty checks. If it passes, every local above is non-null,
            // so the constructor call below receives no nulls.
            id = com.iherc.R.id.order_fourth_section_shipping_method_hide_full_address;
            CustomTextView orderFourthSectionShippingMethodHideFullAddress = (CustomTextView) rootView.findViewById(id);
            if (orderFourthSectionShippingMethodHideFullAddress == null) {
                break missingId;
            }

            // Casts the root only after all child lookups have succeeded. A root that is not a
            // LinearLayout therefore fails here with ClassCastException, even though every child
            // view was found.
            return new LayoutOrderDetailFourthSectionBinding((LinearLayout) rootView, orderFourthSectionCollapsed,
                    orderFourthSectionCollapsedShippingMethodAddress,
                    orderFourthSectionCollapsedShippingMethodClickable,
                    orderFourthSectionCollapsedShippingMethodIcon,
                    orderFourthSectionCollapsedShippingMethodName,
                    orderFourthSectionCollapsedShippingMethodTracking,
                    orderFourthSectionCollapsedTitle, orderFourthSectionExpanded,
                    orderFourthSectionExpandedShippingMethodAddressTracking,
                    orderFourthSectionExpandedShippingMethodIcon,
                    orderFourthSectionExpandedShippingMethodName,
                    orderFourthSectionExpandedTitle, orderFourthSectionShippingMethodAddressCity,
                    orderFourthSectionShippingMethodAddressCountry,
                    orderFourthSectionShippingMethodAddressLine1,
                    orderFourthSectionShippingMethodAddressLine2,
                    orderFourthSectionShippingMethodAddressLine3,
                    orderFourthSectionShippingMethodAddressName,
                    orderFourthSectionShippingMethodAddressPhone,
                    orderFourthSectionShippingMethodHideFullAddress);
        }
        // Converts the numeric ID of the first missing view into its full resource name, in the
        // package:type/entry form, so the message shows a readable name rather than an integer.
        // getResourceName throws Resources.NotFoundException if the ID is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is signalled as a NullPointerException carrying the resource name. A caller
        // that wants to recover from a layout without the expected views must catch that type and
        // read the message to learn which view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
