/*
 * Demonstrates the shared bottom sheet: each button handler builds a list of BottomSheetItem,
 * passes it to GenericBottomSheetFragment.newInstance with this activity as the listener, and
 * shows the sheet through supportFragmentManager. Taps on an item's main row come back to
 * onBottomSheetOptionClicked as a toast. Taps on its secondary text come back to
 * onSecondaryOptionClicked, where only the SHARE id leads anywhere.
 */
package com.melvovan.other

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.v3.sharedcomponents.bottomsheets.BottomMenuItemType
import com.melvovan.v3.sharedcomponents.bottomsheets.BottomSheetItem
import com.melvovan.v3.sharedcomponents.bottomsheets.GenericBottomSheetFragment

class ViewDemoActivity : BaseActivity(), GenericBottomSheetFragment.OnBottomSheetListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_demo)
    }

    /**
     * Position is the index reported by the sheet, so the single SHARE item from the multiple-item
     * button shows position 0 if the sheet counts from zero.
     */
    override fun onBottomSheetOptionClicked(item: BottomSheetItem, position: Int) {
        Toast.makeText(
            this,
            "Clicked on item  ${item.title} at position $position",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Ids other than SHARE fall into the empty branch and are ignored.
     */
    override fun onSecondaryOptionClicked(item: BottomSheetItem) {
        when (item.id) {
            BottomMenuItemType.SHARE -> launchRewardsInfoWebview()
            else -> {}
        }
    }

    fun onButtonSingleItemBottomSheetClick(view: View) {

        val items: ArrayList<BottomSheetItem> = arrayListOf()
        val bottomSheetFragment = GenericBottomSheetFragment.newInstance(items, this)
        bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
    }

    fun onButtonThreeItemBottomSheetClick(view: View) {

        val items: ArrayList<BottomSheetItem> = arrayListOf()
        val bottomSheetFragment = GenericBottomSheetFragment.newInstance(items, this)
        bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
    }

    fun onButtonMultipleItemBottomSheetClick(view: View) {

        val items: ArrayList<BottomSheetItem> = arrayListOf()

        // The SHARE id ties this item's "Learn more" text to the SHARE branch of
        // onSecondaryOptionClicked. The colors are resolved to int values here rather than passed
        // as resource ids.
        items.add(BottomSheetItem(
            id = BottomMenuItemType.SHARE,
            title = getString(R.string.share_to_give_and_get),
            imageResId = R.drawable.share,
            secondaryTextColor = ContextCompat.getColor(
                this,
                R.color.orange8
            ),
            secondaryText = "Learn more",
            titleColor = ContextCompat.getColor(
                this,
                R.color.primary_green
            )
        ))
        val bottomSheetFragment = GenericBottomSheetFragment.newInstance(items, this)
        bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
    }
}
