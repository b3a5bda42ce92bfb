/*
 * Fills the seven view fields of a TrackingStatusAdapter.ViewHolder from one row's inflated views,
 * and clears them again on unbind. The constructor looks up each field by its resource id under
 * the given view. Unbind first drops the stored holder and then nulls every field, so the holder
 * is released and a second unbind call fails.
 */
package com.melvovan.activities.myaccount.ordertracking.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.mikepenz.iconics.view.IconicsImageView;

public final class TrackingStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TrackingStatusAdapter.ViewHolder target;

    public TrackingStatusAdapter$ViewHolder_ViewBinding(
            TrackingStatusAdapter.ViewHolder target,
            View view) {
        this.target = target;

        // These ButterKnife helpers throw when the id is not found under view. The quoted field
        // name goes into that error message, and the typed variant also casts the view to the
        // given class.
        target.shippingCircle = Utils.findRequiredViewAsType(view,
                R.id.image_shipping_circle, "field 'shippingCircle'",
                IconicsImageView.class);
        target.connectorTop = Utils.findRequiredView(view,
                R.id.connector_top, "field 'connectorTop'");
        target.connectorBottom = Utils.findRequiredView(view,
                R.id.connector_bottom, "field 'connectorBottom'");
        target.timestamp = Utils.findRequiredViewAsType(view,
                R.id.text_timestamp, "field 'timestamp'", TextView.class);
        target.location = Utils.findRequiredViewAsType(view,
                R.id.text_location, "field 'location'", TextView.class);
        target.comment = Utils.findRequiredViewAsType(view,
                R.id.text_comment, "field 'comment'", TextView.class);
        target.separatorBottom = Utils.findRequiredView(view,
                R.id.separator_bottom, "field 'separatorBottom'");
    }

    @Override
    public void unbind() {
        TrackingStatusAdapter.ViewHolder _target = this.target;
        if (_target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind fail the check above.
        this.target = null;

        _target.shippingCircle = null;
        _target.connectorTop = null;
        _target.connectorBottom = null;
        _target.timestamp = null;
        _target.location = null;
        _target.comment = null;
        _target.separatorBottom = null;
    }
}
