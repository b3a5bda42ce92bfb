/*
 * On click, collapses the hosting activity's toolbar. After a 100 ms delay, it requests a new
 * layout of the multiple-options slide-up container and then expands the sliding panel in the
 * fragment's view.
 */
package com.mobile.app.business.pdp.view

import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.sothree.slidinguppanel.SlidingUpPanelLayout

internal class ProductOptionsClickListener(private val fragment : ProductDetailFragmentV3RKt) : View.OnClickListener {

    override fun onClick(view: View?) {
        (fragment.baseActivity as BaseToolBarActivity).let { baseActivity ->
            baseActivity.collapseToolbar()
            // Both lookups go through fragment.view when the delayed block runs, so if that view
            // is gone by then, nothing changes.
            Handler().postDelayed({
                fragment.view?.findViewById<LinearLayout>(R.id.multipleoptions_slideup_parent)?.apply {
                    requestLayout()
                }
                (fragment.view?.findViewById(R.id.sliding_layout) as SlidingUpPanelLayout?)?.apply {
                    panelState = SlidingUpPanelLayout.PanelState.EXPANDED
                }
            }, 100)
        }
    }
}
