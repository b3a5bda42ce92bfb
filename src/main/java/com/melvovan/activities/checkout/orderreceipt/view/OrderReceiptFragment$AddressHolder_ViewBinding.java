/*
 * Wires an AddressHolder's seven address TextViews to views found by resource id under a given
 * root, and releases them again. The constructor fills every field at once and unbind clears them,
 * so the holder's fields are set only between those two calls.
 */
package com.melvovan.activities.checkout.orderreceipt.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

// Named so that ButterKnife finds it for OrderReceiptFragment.AddressHolder.
public final class OrderReceiptFragment$AddressHolder_ViewBinding implements Unbinder {
    private OrderReceiptFragment.AddressHolder target;

    /**
     * Each lookup throws if the id is missing under view or the view is not a TextView; the quoted
     * field name only labels that error.
     */
    public OrderReceiptFragment$AddressHolder_ViewBinding(OrderReceiptFragment.AddressHolder target, View view) {
        this.target = target;
        target.mNameTextView = Utils.findRequiredViewAsType(view, R.id.name_textview, "field 'mNameTextView'",
                TextView.class);
        target.mLineOneTextView = Utils.findRequiredViewAsType(view, R.id.line_one_textview, "field 'mLineOneTextView'",
                TextView.class);
        target.mLineTwoTextView = Utils.findRequiredViewAsType(view, R.id.line_two_textview, "field 'mLineTwoTextView'",
                TextView.class);
        target.mLineThreeTextView = Utils.findRequiredViewAsType(view, R.id.line_three_textview,
                "field 'mLineThreeTextView'", TextView.class);
        target.mCityStatePostalTextView = Utils.findRequiredViewAsType(view, R.id.city_state_postal_textview,
                "field 'mCityStatePostalTextView'", TextView.class);
        target.mCountryTextView = Utils.findRequiredViewAsType(view, R.id.country_textview,
                "field 'mCountryTextView'", TextView.class);
        target.mPhoneNumberTextView = Utils.findRequiredViewAsType(view, R.id.phone_number_textview,
                "field 'mPhoneNumberTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderReceiptFragment.AddressHolder target = this.target;
        // A second unbind throws instead of clearing an already detached holder again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before clearing the fields makes the null check fail on any later
        // call.
        this.target = null;

        target.mNameTextView = null;
        target.mLineOneTextView = null;
        target.mLineTwoTextView = null;
        target.mLineThreeTextView = null;
        target.mCityStatePostalTextView = null;
        target.mCountryTextView = null;
        target.mPhoneNumberTextView = null;
    }
}
