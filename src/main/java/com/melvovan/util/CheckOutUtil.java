/*
 * Fills a LinearLayout with one row per shipping method, or with a single bold "none" message when
 * the list is null or empty. BaseActivity builds each row with createShippingMethodItemLayout and
 * inserts it with addShipMethodToList. An exception is reported and logged, and any rows already
 * added stay in place. The layout is not cleared first, so a second call appends below the
 * existing content.
 */
package com.melvovan.util;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;
import com.melvovan.models.shipping.ShippingMethodModel;

import java.util.List;

public class CheckOutUtil {
    public static void createShippingMethodsList(BaseActivity baseActivity, LinearLayout baseListLayout, List<ShippingMethodModel> methodList, int refreshId) {

        try {
            if (methodList == null || methodList.size() == 0) {
                // Create text when there are no shipping methods available
                TextView noShippingMethods = (TextView) LayoutInflater.from(baseActivity).inflate(R.layout.message_bold, baseListLayout, false);
                noShippingMethods.setText(baseActivity.getString(R.string.none));
                baseListLayout.addView(noShippingMethods);
            } else {
                // Loop through the list of shipping methods and display an entry for each
                for (int i = 0; i < methodList.size(); i++) {

                    // refreshId is handed to each row's layout creation unchanged. The same value
                    // goes to every method in the list.
                    baseActivity.addShipMethodToList(baseListLayout, baseActivity.createShippingMethodItemLayout(baseListLayout, methodList.get(i), refreshId));
                }
            }

        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("BaseActivity", "createShippingMethodsList", ex.getMessage());
        }
    }

    /**
     * Convenience overload that passes -1 as refreshId.
     */
    public static void createShippingMethodsList(BaseActivity baseActivity, LinearLayout baseListLayout, List<ShippingMethodModel> methodList) {
        createShippingMethodsList(baseActivity, baseListLayout, methodList, -1);
    }
}
