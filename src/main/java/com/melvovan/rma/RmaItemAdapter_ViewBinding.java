/*
 * Wires the six interactive controls of one item row to RmaItemAdapter.onClick, which uses each
 * view's id and tag to choose the action and the row. RmaItemAdapter.getView creates one binding
 * per row it inflates, so each instance holds the views of a single row. unbind() removes the
 * listeners and may run only once.
 */
package com.melvovan.rma;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public class RmaItemAdapter_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind(), which is how a second call is detected.
     */
    private RmaItemAdapter target;

    /**
     * These hold the bound views only so unbind() can detach their listeners.
     */
    private View view7f090953;
    private View view7f090951;
    private View view7f090950;
    private View view7f09094e;
    private View view7f090952;
    private View view7f09094b;

    public RmaItemAdapter_ViewBinding(final RmaItemAdapter target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the row layout lacks this id, naming the method in the error;
        // every one of the six controls must be present.
        view = Utils.findRequiredView(source, R.id.rma_item_remove, "method 'onClick'");
        view7f090953 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so for example a double tap on remove
        // cannot delete two rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rma_item_product_spinner, "method 'onClick'");
        view7f090951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rma_item_problem_spinner, "method 'onClick'");
        view7f090950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rma_item_photo, "method 'onClick'");
        view7f09094e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rma_item_quantity_spinner, "method 'onClick'");
        view7f090952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rma_item_message_text, "method 'onClick'");
        view7f09094b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RmaItemAdapter target = this.target;
        // A repeated unbind() throws instead of detaching the listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listeners breaks the link from row views back to the adapter.
        view7f090953.setOnClickListener(null);
        view7f090953 = null;
        view7f090951.setOnClickListener(null);
        view7f090951 = null;
        view7f090950.setOnClickListener(null);
        view7f090950 = null;
        view7f09094e.setOnClickListener(null);
        view7f09094e = null;
        view7f090952.setOnClickListener(null);
        view7f090952 = null;
        view7f09094b.setOnClickListener(null);
        view7f09094b = null;
    }
}
