/*
 * On click, opens an info slide-out showing the stored label and tooltip body, and does nothing
 * when either of them is null.
 */
package com.mobile.app.business.pdp.view

import android.view.View
import com.melvovan.util.navigation.NavigationUtil

internal class FlashdealTooltipClickListener(private val label: String?, private val tooltipBody: String?) : View.OnClickListener {

    override fun onClick(view: View) {
        if(label != null && tooltipBody != null) {
            NavigationUtil.launchInfoSlideout(view.context, label, tooltipBody)
        }

    }
}
