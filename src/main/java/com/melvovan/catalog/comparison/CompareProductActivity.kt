/*
 * Opens CompareProductFragment under the base back-arrow toolbar with the comparison title. It
 * hides the search and cart buttons after the base class builds the menu.
 */
package com.melvovan.catalog.comparison

import android.os.Bundle
import android.view.Menu

import com.melvovan.R
import com.melvovan.activities.base.BaseBackArrowToolBarActivity

class CompareProductActivity : BaseBackArrowToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.compare_products)
        openFragment(CompareProductFragment())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The base result is kept and returned unchanged.
        val created = super.onCreateOptionsMenu(menu)
        hideSearchButton()
        hideCartButton()
        return created
    }

    override fun getTrackingEventName(): String {
        return "compare"
    }
}
