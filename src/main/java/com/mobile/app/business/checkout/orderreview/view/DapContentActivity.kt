/*
 * Hosts a DapContentFragment under a toolbar titled from the optional "title" intent extra. When
 * that extra is absent, the toolbar keeps whatever title the base activity set.
 */
package com.mobile.app.business.checkout.orderreview.view

import android.os.Bundle
import com.melvovan.activities.base.BaseCenterTitleWithoutBottomNavActivity

class DapContentActivity : BaseCenterTitleWithoutBottomNavActivity() {
    /**
     * The fragment is built once per activity instance, when the activity object is created.
     */
    val dapFragment = DapContentFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        var title: String? = extras?.getString("title", null)

        title?.let {
            setToolBarTitle(it)
        }
        openFragment(dapFragment, "dapContent")
    }
}
