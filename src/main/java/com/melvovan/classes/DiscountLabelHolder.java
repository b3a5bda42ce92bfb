package com.melvovan.classes;

import android.view.View;

import com.melvovan.customview.CustomDiscountLabelFlowLayout;

/**
 * A product row or page with discount labels: Utils.showDiscountLabels fills its flow layout and
 * shows the shipping-saver badge when it has one (null when not).
 */
public interface DiscountLabelHolder {

    CustomDiscountLabelFlowLayout getDiscountLabelFlowLayout();

    View getShippingSaverContainer();
}
