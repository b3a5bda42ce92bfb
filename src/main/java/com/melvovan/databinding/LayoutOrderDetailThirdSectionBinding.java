/*
 * Binds a view tree inflated from the layout_order_detail_third_section resource to typed, final
 * view references, so callers can reach each part of the order detail third section without
 * repeated lookups. Callers enter through either inflate overload, which inflates the layout and
 * passes the root to bind, or they call bind directly on a root they already inflated. bind looks
 * up thirty-nine child views by id in a fixed order. Only if every one is found does it hand them
 * to the private constructor, which stores them in public final fields. If any lookup returns
 * null, no binding is built and a NullPointerException naming the first missing id is thrown
 * instead, so a returned binding never holds a null field.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

/**
 * Instances can only be created through bind, directly or via inflate, because the constructor is
 * private. Each field is assigned once and never changes, so one binding stays tied to the view
 * tree it was built from. Binding a freshly inflated tree requires a new instance.
 */
public final class LayoutOrderDetailThirdSectionBinding implements ViewBinding {
    /**
     * The LinearLayout that bind received as its argument, kept private and exposed only through
     * getRoot. It is the tree in which every other field was found, either this view or one of its
     * descendants.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Container found under the order_third_section_collapsed id. It sits beside
     * orderThirdSectionExpanded; this class only exposes both and leaves any switching between
     * them to its callers.
     */
    @NonNull
    public final ConstraintLayout orderThirdSectionCollapsed;
    /**
     * Typed as plain View, so any widget class with this id satisfies the lookup in bind. The same
     * holds for the second decoration below.
     */
    @NonNull
    public final View orderThirdSectionDecoration1;
    @NonNull
    public final View orderThirdSectionDecoration2;
    /**
     * Unlike the row containers, this one is typed LinearLayout, so the view under its id must be
     * a LinearLayout for the assignment in bind to succeed.
     */
    @NonNull
    public final LinearLayout orderThirdSectionExpanded;
    /**
     * Each numbered line follows the same pattern: a ConstraintLayout row plus a Left and a Right
     * CustomTextView found by separate ids. The row and its two texts are separate lookups, so any
     * one of them missing fails the whole bind.
     */
    @NonNull
    public final ConstraintLayout orderThirdSectionLine1;
    @NonNull
    public final CustomTextView orderThirdSectionLine1Left;
    @NonNull
    public final CustomTextView orderThirdSectionLine1Right;
    @NonNull
    public final ConstraintLayout orderThirdSectionLine2;
    @NonNull
    public final CustomTextView orderThirdSectionLine2Left;
    @NonNull
    public final CustomTextView orderThirdSectionLine2Right;
    @NonNull
    public final ConstraintLayout orderThirdSectionLine3;
    @NonNull
    public final CustomTextView orderThirdSectionLine3Left;
    @NonNull
    public final CustomTextView orderThirdSectionLine3Right;
    @NonNull
    public final ConstraintLayout orderThirdSectionLine4;
    @NonNull
    public final CustomTextView orderThirdSectionLine4Left;
    @NonNull
    public final CustomTextView orderThirdSectionLine4Right;
    /**
     * Line5 has a nested variant, Line51, whose ids carry an extra _1
     * (order_third_section_line_5_1). Its fields are declared between the Line5 row and the Line5
     * texts, and the constructor and bind keep that same order.
     */
    @NonNull
    public final ConstraintLayout orderThirdSectionLine5;
    @NonNull
    public final ConstraintLayout orderThirdSectionLine51;
    @NonNull
    public final CustomTextView orderThirdSectionLine51Left;
    @NonNull
    public final CustomTextView orderThirdSectionLine51Right;
    @NonNull
    public final CustomTextView orderThirdSectionLine5Left;
    @NonNull
    public final CustomTextView orderThirdSectionLine5Right;
    @NonNull
    public final ConstraintLayout orderThirdSectionLine6;
    @NonNull
    public final CustomTextView orderThirdSectionLine6Left;
    @NonNull
    public final CustomTextView orderThirdSectionLine6Right;
    @NonNull
    public final ConstraintLayout orderThirdSectionLine7;
    @NonNull
    public final CustomTextView orderThirdSectionLine7Left;
    @NonNull
    public final CustomTextView orderThirdSectionLine7Right;
    /**
     * A row container for the total line. It has no Left or Right fields named after it; the total
     * texts are the separate orderThirdSectionTotalLeft and orderThirdSectionTotalRight fields at
     * the end.
     */
    @NonNull
    public final ConstraintLayout orderThirdSectionLineTotal;
    /**
     * The summary row follows the same container plus Left and Right text pattern as the numbered
     * lines.
     */
    @NonNull
    public final ConstraintLayout orderThirdSectionSummary;
    @NonNull
    public final CustomTextView orderThirdSectionSummaryLeft;
    @NonNull
    public final CustomTextView orderThirdSectionSummaryRight;
    /**
     * Row for the cancelled total, again split into a Left and a Right text view below.
     */
    @NonNull
    public final ConstraintLayout orderThirdSectionTotalCancelled;
    @NonNull
    public final CustomTextView orderThirdSectionTotalCancelledLeft;
    @NonNull
    public final CustomTextView orderThirdSectionTotalCancelledRight;
    /**
     * These two texts have no matching container field of their own. Any parent they share is not
     * exposed by this class.
     */
    @NonNull
    public final CustomTextView orderThirdSectionTotalCollapsedLeft;
    @NonNull
    public final CustomTextView orderThirdSectionTotalCollapsedRight;
    /**
     * Last pair resolved in bind. If either is absent, every earlier lookup has already succeeded,
     * and the exception still names this id.
     */
    @NonNull
    public final CustomTextView orderThirdSectionTotalLeft;
    @NonNull
    public final CustomTextView orderThirdSectionTotalRight;

    /**
     * Takes one argument per field, in declaration order, and does no checks of its own. Non-null
     * values are guaranteed only because bind calls it after every lookup has succeeded.
     */
    private LayoutOrderDetailThirdSectionBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout orderThirdSectionCollapsed,
            @NonNull View orderThirdSectionDecoration1,
            @NonNull View orderThirdSectionDecoration2,
            @NonNull LinearLayout orderThirdSectionExpanded,
            @NonNull ConstraintLayout orderThirdSectionLine1,
            @NonNull CustomTextView orderThirdSectionLine1Left,
            @NonNull CustomTextView orderThirdSectionLine1Right,
            @NonNull ConstraintLayout orderThirdSectionLine2,
            @NonNull CustomTextView orderThirdSectionLine2Left,
            @NonNull CustomTextView orderThirdSectionLine2Right,
            @NonNull ConstraintLayout orderThirdSectionLine3,
            @NonNull CustomTextView orderThirdSectionLine3Left,
            @NonNull CustomTextView orderThirdSectionLine3Right,
            @NonNull ConstraintLayout orderThirdSectionLine4,
            @NonNull CustomTextView orderThirdSectionLine4Left,
            @NonNull CustomTextView orderThirdSectionLine4Right,
            @NonNull ConstraintLayout orderThirdSectionLine5,
            @NonNull ConstraintLayout orderThirdSectionLine51,
            @NonNull CustomTextView orderThirdSectionLine51Left,
            @NonNull CustomTextView orderThirdSectionLine51Right,
            @NonNull CustomTextView orderThirdSectionLine5Left,
            @NonNull CustomTextView orderThirdSectionLine5Right,
            @NonNull ConstraintLayout orderThirdSectionLine6,
            @NonNull CustomTextView orderThirdSectionLine6Left,
            @NonNull CustomTextView orderThirdSectionLine6Right,
            @NonNull ConstraintLayout orderThirdSectionLine7,
            @NonNull CustomTextView orderThirdSectionLine7Left,
            @NonNull CustomTextView orderThirdSectionLine7Right,
            @NonNull ConstraintLayout orderThirdSectionLineTotal,
            @NonNull ConstraintLayout orderThirdSectionSummary,
            @NonNull CustomTextView orderThirdSectionSummaryLeft,
            @NonNull CustomTextView orderThirdSectionSummaryRight,
            @NonNull ConstraintLayout orderThirdSectionTotalCancelled,
            @NonNull CustomTextView orderThirdSectionTotalCancelledLeft,
            @NonNull CustomTextView orderThirdSectionTotalCancelledRight,
            @NonNull CustomTextView orderThirdSectionTotalCollapsedLeft,
            @NonNull CustomTextView orderThirdSectionTotalCollapsedRight,
            @NonNull CustomTextView orderThirdSectionTotalLeft,
            @NonNull CustomTextView orderThirdSectionTotalRight) {
        // Each parameter is copied into the field of the same name. Because the fields are final,
        // each must be assigned exactly once here or the class will not compile.
        this.rootView = rootView;
        this.orderThirdSectionCollapsed = orderThirdSectionCollapsed;
        this.orderThirdSectionDecoration1 = orderThirdSectionDecoration1;
        this.orderThirdSectionDecoration2 = orderThirdSectionDecoration2;
        this.orderThirdSectionExpanded = orderThirdSectionExpanded;
        this.orderThirdSectionLine1 = orderThirdSectionLine1;
        this.orderThirdSectionLine1Left = orderThirdSectionLine1Left;
        this.orderThirdSectionLine1Right = orderThirdSectionLine1Right;
        this.orderThirdSectionLine2 = orderThirdSectionLine2;
        this.orderThirdSectionLine2Left = orderThirdSectionLine2Left;
        this.orderThirdSectionLine2Right = orderThirdSectionLine2Right;
        this.orderThirdSectionLine3 = orderThirdSectionLine3;
        this.orderThirdSectionLine3Left = orderThirdSectionLine3Left;
        this.orderThirdSectionLine3Right = orderThirdSectionLine3Right;
        this.orderThirdSectionLine4 = orderThirdSectionLine4;
        this.orderThirdSectionLine4Left = orderThirdSectionLine4Left;
        this.orderThirdSectionLine4Right = orderThirdSectionLine4Right;
        this.orderThirdSectionLine5 = orderThirdSectionLine5;
        this.orderThirdSectionLine51 = orderThirdSectionLine51;
        this.orderThirdSectionLine51Left = orderThirdSectionLine51Left;
        this.orderThirdSectionLine51Right = orderThirdSectionLine51Right;
        this.orderThirdSectionLine5Left = orderThirdSectionLine5Left;
        this.orderThirdSectionLine5Right = orderThirdSectionLine5Right;
        this.orderThirdSectionLine6 = orderThirdSectionLine6;
        this.orderThirdSectionLine6Left = orderThirdSectionLine6Left;
        this.orderThirdSectionLine6Right = orderThirdSectionLine6Right;
        this.orderThirdSectionLine7 = orderThirdSectionLine7;
        this.orderThirdSectionLine7Left = orderThirdSectionLine7Left;
        this.orderThirdSectionLine7Right = orderThirdSectionLine7Right;
        this.orderThirdSectionLineTotal = orderThirdSectionLineTotal;
        this.orderThirdSectionSummary = orderThirdSectionSummary;
        this.orderThirdSectionSummaryLeft = orderThirdSectionSummaryLeft;
        this.orderThirdSectionSummaryRight = orderThirdSectionSummaryRight;
        this.orderThirdSectionTotalCancelled = orderThirdSectionTotalCancelled;
        this.orderThirdSectionTotalCancelledLeft = orderThirdSectionTotalCancelledLeft;
        this.orderThirdSectionTotalCancelledRight = orderThirdSectionTotalCancelledRight;
        this.orderThirdSectionTotalCollapsedLeft = orderThirdSectionTotalCollapsedLeft;
        this.orderThirdSectionTotalCollapsedRight = orderThirdSectionTotalCollapsedRight;
        this.orderThirdSectionTotalLeft = orderThirdSectionTotalLeft;
        this.orderThirdSectionTotalRight = orderThirdSectionTotalRight;
    }

    /**
     * Returns the stored root with its LinearLayout type, not just View, so callers get the
     * narrower type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and attachToParent false. The root is therefore inflated without layout
     * params from a parent and is left detached, for the caller to add somewhere later.
     */
    @NonNull
    public static LayoutOrderDetailThirdSectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false. If attachToParent is true and
     * parent is null, the addView call throws a NullPointerException after inflation has already
     * happened.
     */
    @NonNull
    public static LayoutOrderDetailThirdSectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. The parent is still used
        // to build layout params, and the returned View is the layout's own root instead of the
        // parent. That difference matters because bind must receive the layout root.
        View root = inflater.inflate(R.layout.layout_order_detail_third_section, parent, false);
        // Attaching manually after inflation adds the root as the last child of parent, using the
        // layout params created from it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes bind throw. In that case the root may already have been added to
        // parent at this point.
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of this layout. A root of another type passes every
     * lookup only if it holds views with all the ids, and then fails with a ClassCastException at
     * the constructor call.
     */
    @NonNull
    public static LayoutOrderDetailThirdSectionBinding bind(@NonNull View rootView) {
        // Looks up every required view; leaves the block with the id of the first one missing.
        int id;
        // The labelled block acts as an early exit. A break skips straight to the code after the
        // block, carrying the current id with it, and a normal exit is only possible through the
        // return at its end.
        missingId: {
            // id is assigned before each lookup so that, when a break happens, it holds exactly
            // the id that failed. For example, if the view for order_third_section_decoration_2 is
            // absent, the break comes with id set to that constant, and the message names it.
            id = com.iherc.R.id.order_third_section_collapsed;
            ConstraintLayout orderThirdSectionCollapsed = rootView.findViewById(id);
            if (orderThirdSectionCollapsed == null) {
                break missingId;
            }

            // Lookups may come from the imported R class or from com.iherc.R. Either way the value
            // is an int passed to findViewById, which searches rootView and its descendants.
            id = R.id.order_third_section_decoration_1;
            View orderThirdSectionDecoration1 = rootView.findViewById(id);
            if (orderThirdSectionDecoration1 == null) {
                break missingId;
            }

            id = R.id.order_third_section_decoration_2;
            View orderThirdSectionDecoration2 = rootView.findViewById(id);
            if (orderThirdSectionDecoration2 == null) {
                break missingId;
            }

            // The result is assigned to a LinearLayout local. A view with this id of another class
            // would throw a ClassCastException here and would not reach the missing-id path.
            id = com.iherc.R.id.order_third_section_expanded;
            LinearLayout orderThirdSectionExpanded = rootView.findViewById(id);
            if (orderThirdSectionExpanded == null) {
                break missingId;
            }

            id = R.id.order_third_section_line_1;
            ConstraintLayout orderThirdSectionLine1 = rootView.findViewById(id);
            if (orderThirdSectionLine1 == null) {
                break missingId;
            }

            id = R.id.order_third_section_line_1_left;
            CustomTextView orderThirdSectionLine1Left = rootView.findViewById(id);
            if (orderThirdSectionLine1Left == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_1_right;
            CustomTextView orderThirdSectionLine1Right = rootView.findViewById(id);
            if (orderThirdSectionLine1Right == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_2;
            ConstraintLayout orderThirdSectionLine2 = rootView.findViewById(id);
            if (orderThirdSectionLine2 == null) {
                break missingId;
            }

            id = R.id.order_third_section_line_2_left;
            CustomTextView orderThirdSectionLine2Left = rootView.findViewById(id);
            if (orderThirdSectionLine2Left == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_2_right;
            CustomTextView orderThirdSectionLine2Right = rootView.findViewById(id);
            if (orderThirdSectionLine2Right == null) {
                break missingId;
            }

            id = R.id.order_third_section_line_3;
            ConstraintLayout orderThirdSectionLine3 = rootView.findViewById(id);
            if (orderThirdSectionLine3 == null) {
                break missingId;
            }

            id = R.id.order_third_section_line_3_left;
            CustomTextView orderThirdSectionLine3Left = rootView.findViewById(id);
            if (orderThirdSectionLine3Left == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_3_right;
            CustomTextView orderThirdSectionLine3Right = rootView.findViewById(id);
            if (orderThirdSectionLine3Right == null) {
                break missingId;
            }

            id = R.id.order_third_section_line_4;
            ConstraintLayout orderThirdSectionLine4 = rootView.findViewById(id);
            if (orderThirdSectionLine4 == null) {
                break missingId;
            }

            id = R.id.order_third_section_line_4_left;
            CustomTextView orderThirdSectionLine4Left = rootView.findViewById(id);
            if (orderThirdSectionLine4Left == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_4_right;
            CustomTextView orderThirdSectionLine4Right = rootView.findViewById(id);
            if (orderThirdSectionLine4Right == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_5;
            ConstraintLayout orderThirdSectionLine5 = rootView.findViewById(id);
            if (orderThirdSectionLine5 == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_5_1;
            ConstraintLayout orderThirdSectionLine51 = rootView.findViewById(id);
            if (orderThirdSectionLine51 == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_5_1_left;
            CustomTextView orderThirdSectionLine51Left = rootView.findViewById(id);
            if (orderThirdSectionLine51Left == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_5_1_right;
            CustomTextView orderThirdSectionLine51Right = rootView.findViewById(id);
            if (orderThirdSectionLine51Right == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_5_left;
            CustomTextView orderThirdSectionLine5Left = rootView.findViewById(id);
            if (orderThirdSectionLine5Left == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_5_right;
            CustomTextView orderThirdSectionLine5Right = rootView.findViewById(id);
            if (orderThirdSectionLine5Right == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_6;
            ConstraintLayout orderThirdSectionLine6 = rootView.findViewById(id);
            if (orderThirdSectionLine6 == null) {
                break missingId;
            }

            id = R.id.order_third_section_line_6_left;
            CustomTextView orderThirdSectionLine6Left = rootView.findViewById(id);
            if (orderThirdSectionLine6Left == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_6_right;
            CustomTextView orderThirdSectionLine6Right = rootView.findViewById(id);
            if (orderThirdSectionLine6Right == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_7;
            ConstraintLayout orderThirdSectionLine7 = rootView.findViewById(id);
            if (orderThirdSectionLine7 == null) {
                break missingId;
            }

            id = R.id.order_third_section_line_7_left;
            CustomTextView orderThirdSectionLine7Left = rootView.findViewById(id);
            if (orderThirdSectionLine7Left == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_line_7_right;
            CustomTextView orderThirdSectionLine7Right = rootView.findViewById(id);
            if (orderThirdSectionLine7Right == null) {
                break missingId;
            }

            // This row container is looked up on its own, with no paired texts under its id
            // prefix.
            id = R.id.order_third_section_line_total;
            ConstraintLayout orderThirdSectionLineTotal = rootView.findViewById(id);
            if (orderThirdSectionLineTotal == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_summary;
            ConstraintLayout orderThirdSectionSummary = rootView.findViewById(id);
            if (orderThirdSectionSummary == null) {
                break missingId;
            }

            id = R.id.order_third_section_summary_left;
            CustomTextView orderThirdSectionSummaryLeft = rootView.findViewById(id);
            if (orderThirdSectionSummaryLeft == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_summary_right;
            CustomTextView orderThirdSectionSummaryRight = rootView.findViewById(id);
            if (orderThirdSectionSummaryRight == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_total_cancelled;
            ConstraintLayout orderThirdSectionTotalCancelled = rootView.findViewById(id);
            if (orderThirdSectionTotalCancelled == null) {
                break missingId;
            }

            id = R.id.order_third_section_total_cancelled_left;
            CustomTextView orderThirdSectionTotalCancelledLeft = rootView.findViewById(id);
            if (orderThirdSectionTotalCancelledLeft == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_total_cancelled_right;
            CustomTextView orderThirdSectionTotalCancelledRight = rootView.findViewById(id);
            if (orderThirdSectionTotalCancelledRight == null) {
                break missingId;
            }

            // The collapsed total texts are looked up like the rest, so they are required even
            // when only the expanded content is shown.
            id = com.iherc.R.id.order_third_section_total_collapsed_left;
            CustomTextView orderThirdSectionTotalCollapsedLeft = rootView.findViewById(id);
            if (orderThirdSectionTotalCollapsedLeft == null) {
                break missingId;
            }

            id = com.iherc.R.id.order_third_section_total_collapsed_right;
            CustomTextView orderThirdSectionTotalCollapsedRight = rootView.findViewById(id);
            if (orderThirdSectionTotalCollapsedRight == null) {
                break missingId;
            }

            id = R.id.order_third_section_total_left;
            CustomTextView orderThirdSectionTotalLeft = rootView.findViewById(id);
            if (orderThirdSectionTotalLeft == null) {
                break missingId;
            }

            // Final lookup. After it succeeds, all thirty-nine locals are non-null, and the block
            // can only end through the return below.
            id = com.iherc.R.id.order_third_section_total_right;
            CustomTextView orderThirdSectionTotalRight = rootView.findViewById(id);
            if (orderThirdSectionTotalRight == null) {
                break missingId;
            }

            // The cast narrows rootView to LinearLayout for the root field. The arguments match
            // the constructor's parameter order one to one, so inserting a view means updating the
            // field list, the constructor, the lookups and this call together.
            return new LayoutOrderDetailThirdSectionBinding((LinearLayout) rootView,
                    orderThirdSectionCollapsed, orderThirdSectionDecoration1,
                    orderThirdSectionDecoration2, orderThirdSectionExpanded,
                    orderThirdSectionLine1, orderThirdSectionLine1Left, orderThirdSectionLine1Right,
                    orderThirdSectionLine2, orderThirdSectionLine2Left, orderThirdSectionLine2Right,
                    orderThirdSectionLine3, orderThirdSectionLine3Left, orderThirdSectionLine3Right,
                    orderThirdSectionLine4, orderThirdSectionLine4Left, orderThirdSectionLine4Right,
                    orderThirdSectionLine5, orderThirdSectionLine51, orderThirdSectionLine51Left,
                    orderThirdSectionLine51Right, orderThirdSectionLine5Left,
                    orderThirdSectionLine5Right, orderThirdSectionLine6, orderThirdSectionLine6Left,
                    orderThirdSectionLine6Right, orderThirdSectionLine7, orderThirdSectionLine7Left,
                    orderThirdSectionLine7Right, orderThirdSectionLineTotal,
                    orderThirdSectionSummary, orderThirdSectionSummaryLeft,
                    orderThirdSectionSummaryRight, orderThirdSectionTotalCancelled,
                    orderThirdSectionTotalCancelledLeft, orderThirdSectionTotalCancelledRight,
                    orderThirdSectionTotalCollapsedLeft, orderThirdSectionTotalCollapsedRight,
                    orderThirdSectionTotalLeft, orderThirdSectionTotalRight);
        }
        // Reached only by a break. getResourceName turns the int id into its full resource name,
        // such as package:id/entry, so the message is readable. It would itself throw if the id
        // could not be resolved through rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so inflate and bind never hand
        // back a partial binding. The message ends with the resource name of the first missing
        // view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
