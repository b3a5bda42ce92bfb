/*
 * Connects RmaIssueTypeFragment's fields to views inside a given layout root and sends clicks on
 * three of those views to the fragment's single onClick method, which tells them apart by view id.
 * The constructor does all lookups and listener wiring at once. unbind() reverses that work and
 * may run only once per binding.
 */
package com.melvovan.rma;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public class RmaIssueTypeFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind(), which is how a second unbind() call is detected.
     */
    private RmaIssueTypeFragment target;

    /**
     * Each of these holds a clicked view only so unbind() can remove its listener later.
     */
    private View view7f09028c;
    private View view7f09093d;
    private View view7f09093f;

    public RmaIssueTypeFragment_ViewBinding(final RmaIssueTypeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string is
        // quoted in that error so the missing field or method can be identified.
        view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onClick'");
        // castView fails in the same way if the view is not a TextView, so a layout change that
        // swaps the widget type breaks binding here.
        target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", TextView.class);
        view7f09028c = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on continue reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.orderRadioButton = Utils.findRequiredViewAsType(source, R.id.entire_order_radio_btn, "field 'orderRadioButton'", RadioButton.class);
        target.itemRadioButton = Utils.findRequiredViewAsType(source, R.id.individual_items_radio_btn, "field 'itemRadioButton'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.rma_entire_order, "field 'rmaEntireOrderContainer' and method 'onClick'");
        target.rmaEntireOrderContainer = Utils.castView(view, R.id.rma_entire_order, "field 'rmaEntireOrderContainer'", LinearLayout.class);
        view7f09093d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rmaEntireOrderSeparator = Utils.findRequiredView(source, R.id.rma_entire_order_separator, "field 'rmaEntireOrderSeparator'");
        // This view is wired for clicks only and gets no field on the fragment.
        view = Utils.findRequiredView(source, R.id.rma_individual_products, "method 'onClick'");
        view7f09093f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RmaIssueTypeFragment target = this.target;
        // A second call throws instead of quietly doing nothing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields lets the views be collected even if the fragment
        // outlives its layout.
        target.continueButton = null;
        target.orderRadioButton = null;
        target.itemRadioButton = null;
        target.rmaEntireOrderContainer = null;
        target.rmaEntireOrderSeparator = null;

        // Removing each listener stops the views from keeping the fragment reachable through the
        // anonymous listeners.
        view7f09028c.setOnClickListener(null);
        view7f09028c = null;
        view7f09093d.setOnClickListener(null);
        view7f09093d = null;
        view7f09093f.setOnClickListener(null);
        view7f09093f = null;
    }
}
