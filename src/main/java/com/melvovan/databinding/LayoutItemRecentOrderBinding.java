/*
 * Holds typed references to twelve children of a ConstraintLayout root: one FrameLayout, four
 * ImageViews, one LinearLayout, one TextView and five AppCompatTextViews. inflate creates the
 * layout, adds it to a parent when asked, and passes the root to bind. bind looks each child up in
 * field order, stops at the first one missing and throws with that id's resource name; otherwise
 * it returns an instance with every field set.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class LayoutItemRecentOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and set once in the constructor to the view bind found under the
     * matching id.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView iv4;

    @NonNull
    public final LinearLayout llButtonContainer;

    /**
     * Declared as TextView while the other text fields are AppCompatTextView; since
     * AppCompatTextView extends TextView, either class under tv_4 passes this lookup.
     */
    @NonNull
    public final TextView tv4;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvDetails;

    @NonNull
    public final AppCompatTextView tvOrderStatusDisplay;

    @NonNull
    public final AppCompatTextView tvOrderStatusInfo;

    @NonNull
    public final AppCompatTextView tvRightStatus;

    /**
     * iv1 to iv4 are four adjacent ImageView parameters, and the five trailing text parameters
     * share a type too, so swapped arguments still compile; keep the order matched to the
     * assignments.
     */
    private LayoutItemRecentOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull ImageView iv1, @NonNull ImageView iv2,
            @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull LinearLayout llButtonContainer,
            @NonNull TextView tv4, @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvOrderStatusDisplay,
            @NonNull AppCompatTextView tvOrderStatusInfo,
            @NonNull AppCompatTextView tvRightStatus) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.llButtonContainer = llButtonContainer;
        this.tv4 = tv4;
        this.tvDate = tvDate;
        this.tvDetails = tvDetails;
        this.tvOrderStatusDisplay = tvOrderStatusDisplay;
        this.tvOrderStatusInfo = tvOrderStatusInfo;
        this.tvRightStatus = tvRightStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same ConstraintLayout instance bind received.
        return rootView;
    }

    @NonNull
    public static LayoutItemRecentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a ViewGroup and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemRecentOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, which needs a non-null parent when
        // attachToParent is true; bind runs after it, so on a failed lookup the root stays
        // attached.
        View root = inflater.inflate(R.layout.layout_item_recent_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemRecentOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Example: if iv_1 and iv_2 are found but iv_3 is not, id holds iv_3's value at the break,
        // the remaining eight lookups are skipped, and the message names iv_3.
        missingId: {
            id = com.iherc.R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = com.iherc.R.id.iv_1;
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = com.iherc.R.id.iv_2;
            ImageView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
                break missingId;
            }

            id = com.iherc.R.id.iv_3;
            ImageView iv3 = rootView.findViewById(id);
            if (iv3 == null) {
                break missingId;
            }

            id = com.iherc.R.id.iv_4;
            ImageView iv4 = rootView.findViewById(id);
            if (iv4 == null) {
                break missingId;
            }

            // A view under this id that is not a LinearLayout fails this assignment with
            // ClassCastException rather than taking the null break.
            id = R.id.ll_button_container;
            LinearLayout llButtonContainer = rootView.findViewById(id);
            if (llButtonContainer == null) {
                break missingId;
            }

            id = com.iherc.R.id.tv_4;
            TextView tv4 = rootView.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }

            id = com.iherc.R.id.tv_date;
            AppCompatTextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = com.iherc.R.id.tv_details;
            AppCompatTextView tvDetails = rootView.findViewById(id);
            if (tvDetails == null) {
                break missingId;
            }

            id = com.iherc.R.id.tv_order_status_display;
            AppCompatTextView tvOrderStatusDisplay = rootView.findViewById(id);
            if (tvOrderStatusDisplay == null) {
                break missingId;
            }

            id = com.iherc.R.id.tv_order_status_info;
            AppCompatTextView tvOrderStatusInfo = rootView.findViewById(id);
            if (tvOrderStatusInfo == null) {
                break missingId;
            }

            id = com.iherc.R.id.tv_right_status;
            AppCompatTextView tvRightStatus = rootView.findViewById(id);
            if (tvRightStatus == null) {
                break missingId;
            }

            // Reached only after twelve non-null lookups; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new LayoutItemRecentOrderBinding((ConstraintLayout) rootView, flContainer, iv1,
                    iv2, iv3, iv4, llButtonContainer, tv4, tvDate, tvDetails, tvOrderStatusDisplay,
                    tvOrderStatusInfo, tvRightStatus);
        }
        // Converts the failing id into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
