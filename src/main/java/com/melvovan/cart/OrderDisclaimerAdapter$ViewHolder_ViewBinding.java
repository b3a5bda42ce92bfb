/*
 * Binds the three views of an order disclaimer row to the view holder's fields and clears them
 * again on unbind. The constructor looks up each view by id and type, and fails with the quoted
 * field name if a view is missing or has the wrong class. unbind may run only once, after which
 * the holder's fields are null.
 */
package com.melvovan.cart;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class OrderDisclaimerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderDisclaimerAdapter.ViewHolder target;

    public OrderDisclaimerAdapter$ViewHolder_ViewBinding(OrderDisclaimerAdapter.ViewHolder target, View view) {
        this.target = target;
        target.mOrdersummaryTextLayout = Utils.findRequiredViewAsType(view, R.id.ordersummary_text_layout, "field 'mOrdersummaryTextLayout'", RelativeLayout.class);
        target.mOrderDisclaimerTextView = Utils.findRequiredViewAsType(view, R.id.ordersummary_text_orderdisclaimer, "field 'mOrderDisclaimerTextView'", TextView.class);
        target.mOrderDisclaimerMoreView = Utils.findRequiredViewAsType(view, R.id.ordersummary_text_orderdisclaimermore, "field 'mOrderDisclaimerMoreView'", Button.class);
    }

    @Override
    public void unbind() {
        OrderDisclaimerAdapter.ViewHolder target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.mOrdersummaryTextLayout = null;
        target.mOrderDisclaimerTextView = null;
        target.mOrderDisclaimerMoreView = null;
    }
}
