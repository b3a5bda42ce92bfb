/*
 * First page of the return flow, where the user chooses between the entire order and individual
 * products. Tapping a row stores the issue type in the RmaHandler and checks the matching radio
 * button, and continue asks the handler to open the info page. The entire order row and its
 * separator are hidden when the canRmaWholeOrder argument is false.
 */
package com.melvovan.rma;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvovan.R;
import com.melvovan.classes.Constants;

public class RmaIssueTypeFragment extends RmaFragment {
    @BindView(R.id.continue_button)
    TextView continueButton;

    @BindView(R.id.entire_order_radio_btn)
    RadioButton orderRadioButton;

    @BindView(R.id.individual_items_radio_btn)
    RadioButton itemRadioButton;

    @BindView(R.id.rma_entire_order)
    LinearLayout rmaEntireOrderContainer;

    @BindView(R.id.rma_entire_order_separator)
    View rmaEntireOrderSeparator;

    private boolean canCreateWholeOrderRMA;

    /**
     * The flag travels in the fragment arguments, so it survives fragment recreation.
     */
    public static RmaIssueTypeFragment newInstance(boolean canRmaWholeOrder) {
        RmaIssueTypeFragment frag = new RmaIssueTypeFragment();
        Bundle args = new Bundle();
        args.putBoolean("canRmaWholeOrder", canRmaWholeOrder);
        frag.setArguments(args);
        return frag;
    }

    public RmaIssueTypeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_rma_issue_type, container, false);
        bindView(rootView);

        if (getArguments() != null) {
            // A missing flag defaults to true, keeping the entire order row visible.
            boolean canRmaWholeOrder = getArguments().getBoolean("canRmaWholeOrder", true);
            if (!canRmaWholeOrder) {
                rmaEntireOrderContainer.setVisibility(View.GONE);
                rmaEntireOrderSeparator.setVisibility(View.GONE);
            }
         }

        return rootView;

    }

    /**
     * Clicks are bound to the rows rather than the radio buttons, so setOrderRadioButtons keeps
     * exactly one button checked. Continuing without a choice leaves the type null, which
     * RmaActivity.goToInfo sends to the item page.
     */
    @OnClick({R.id.rma_entire_order, R.id.rma_individual_products, R.id.continue_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rma_entire_order:
                getRmaHandler().setIssueType(Constants.RmaType.ORDER_LEVEL);
                setOrderRadioButtons(true);
                break;
            case R.id.rma_individual_products:
                getRmaHandler().setIssueType(Constants.RmaType.ITEM_LEVEL);
                setOrderRadioButtons(false);
                break;
            case R.id.continue_button:
                getRmaHandler().goToInfo();
                break;
        }

    }

    private void setOrderRadioButtons(boolean entire_order) {
        orderRadioButton.setChecked(entire_order);
        itemRadioButton.setChecked(!entire_order);
    }

}
