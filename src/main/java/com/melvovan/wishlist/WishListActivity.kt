/*
 * Hosts the wish list screen: onCreate builds the list fragment and shows it, and menu, floating
 * button, click and activity result events are passed on to that fragment. Edit mode is driven by
 * the expandable edit menu item; expanding it hides the share and list items, recolors the toolbar
 * and status bar and tells the fragment to edit, while collapsing reverses this. The copy, move
 * and delete buttons live in that item's action view, so they exist only after the options menu is
 * built, and the isEditMode flag gates their clicks.
 */
package com.melvovan.wishlist

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat

import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.classes.CartManager
import com.melvovan.classes.Editable
import com.melvovan.dialog.OnSetInterface
import com.melvovan.exception.WishListNonFatalException
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import com.melvovan.util.primaryColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iherb_iconic_font_typeface_library.iHerbIconicFont
import com.mobile.app.business.wishlist.view.WishListFragmentR

open class WishListActivity : BaseToolBarActivity(), OnSetInterface, EditActionView {
    /**
     * Assigned in onCreate and the target of the forwarded menu, click and result events below;
     * reading it earlier throws because it is lateinit.
     */
    lateinit var wishListFragment: BaseWishListFragment

    /**
     * Bound in initEditView from the edit item's action view; until then they are uninitialized,
     * which is why the edit button methods check menu first.
     */
    internal lateinit var copyButton: ImageView
    internal lateinit var moveButton: ImageView
    internal lateinit var deleteButton: ImageView
    internal lateinit var editActionView: View
    private var mEditButton: MenuItem? = null
    /**
     * Set true by activateEditButtons and false by deactivateEditButtons, which also runs on
     * collapse; while false the copy, move and delete listeners ignore taps.
     */
    var isEditMode: Boolean = false
    private var mEditable: Editable? = null

    companion object {
        /**
         * Log label used when addToCart_OnClick fails.
         */
        private var TAG = "WishListActivity"
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setToolBarTitle(getString(R.string.wish_list))
        // A new fragment instance is built on every onCreate and is also registered as the
        // Editable.
        wishListFragment = WishListFragmentR.newInstance(false)
        setEditable(wishListFragment)

        openFragment(wishListFragment, "wishlist")
        setFloatingActionButtons()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume so the floating menu and sort button use the secondary color
        // for both normal and pressed states.
        mMenuFloatingActionMenu?.setMenuButtonColorNormal(Utils.getColor(this, R.color.melvovan_secondary))
        mMenuFloatingActionMenu?.setMenuButtonColorPressed(Utils.getColor(this, R.color.melvovan_secondary))
        sortFloatingActionButton?.setColorPressed(Utils.getColor(this, R.color.melvovan_secondary))
    }

    override fun setInitialStatePanel() {
        setPanelDependingOnState()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The base result is kept and returned unchanged after the items below are adjusted.
        val returnVal = super.onCreateOptionsMenu(menu)

        // Share and list items are forced visible and routed to the fragment; the edit item's
        // listener below hides and restores them.
        menu.findItem(R.id.action_share)?.setOnMenuItemClickListener {
            wishListFragment.shareList()
            true
        }?.isVisible = true

        menu.findItem(R.id.action_list_sheet)?.setOnMenuItemClickListener {
            wishListFragment.openFolder()
            true
        }?.isVisible = true

        mEditButton = menu.findItem(R.id.action_edit_action)

        // Expand enters edit mode and collapse leaves it; both callbacks return true so the expand
        // or collapse actually takes place.
        MenuItemCompat.setOnActionExpandListener(mEditButton,
            object : MenuItemCompat.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    //hide the share and list buttons in edit mode
                    menu.findItem(R.id.action_share)?.isVisible = false
                    menu.findItem(R.id.action_list_sheet)?.isVisible = false

                    wishListFragment.setToEditMode()
                    toolBar.setBackgroundColor(
                        ContextCompat.getColor(
                            this@WishListActivity,
                            R.color.edit_mode_toolbar
                        )
                    )
                    editActionView.setBackgroundColor(
                        ContextCompat.getColor(
                            this@WishListActivity,
                            R.color.edit_mode_toolbar
                        )
                    )
                    // The status bar color is honored only when the translucent flag is cleared
                    // and system bar background drawing is enabled, so both flags are set before
                    // coloring.
                    window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // statusBarColor exists from Lollipop on, so older devices keep their default
                    // status bar.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.statusBarColor =
                            ContextCompat.getColor(this@WishListActivity, R.color.edit_mode_statusbar)
                    }

                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    //display the share and list buttons in normal mode
                    menu.findItem(R.id.action_share)?.isVisible = true
                    menu.findItem(R.id.action_list_sheet)?.isVisible = true
                    // Toolbar and status bar return to the toolbar's primary color rather than to
                    // a saved earlier value.
                    toolBar.setBackgroundColor(toolBar.primaryColor())
                    window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.statusBarColor = toolBar.primaryColor()
                    }

                    wishListFragment.setToNormalMode()
                    // Resets isEditMode and the button icons so a later expand starts with
                    // inactive buttons that ignore taps.
                    deactivateEditButtons()
                    return true
                }
            })
        // Runs after the listener setup; it reads the action view from the activity's menu
        // property, not from the menu parameter, so that property must already hold this menu.
        initEditView()
        // This line and the next assume the edit and search items exist in the menu; a missing one
        // throws.
        mEditButton!!.isVisible = true
        menu.findItem(R.id.action_search).isVisible = false
        hideTrayButton()
        return returnVal

    }

    private fun initEditView() {
        // Each button is found inside the edit item's action view and the cast throws if the
        // layout uses another view type; its click passes the view to the fragment only in edit
        // mode.
        copyButton = menu.findItem(R.id.action_edit_action).actionView
            .findViewById(R.id.copy_button) as ImageView
        copyButton.setOnClickListener { v -> if (isEditMode) wishListFragment.copy_OnClick(v) }

        moveButton = menu.findItem(R.id.action_edit_action).actionView
            .findViewById(R.id.move_button) as ImageView
        moveButton.setOnClickListener { v -> if (isEditMode) wishListFragment.move_OnClick(v) }

        deleteButton = menu.findItem(R.id.action_edit_action).actionView
            .findViewById(R.id.delete_button) as ImageView
        deleteButton.setOnClickListener { v -> if (isEditMode) wishListFragment.delete_OnClick(v) }


        // top_menu is the container recolored to the edit toolbar color on expand.
        editActionView = menu.findItem(R.id.action_edit_action).actionView.findViewById(R.id.top_menu)

    }

    fun setEditable(editable: Editable) {
        mEditable = editable
    }

    override fun enableToolbarPadding() = false

    override fun setContentView() {
        setContentView(R.layout.activity_base_toolbar_bottom_nav_with_fab_menu)
    }

    override fun getTrackingEventName(): String {
        return "wishlist"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any exception from the fragment's result handling is logged as a non-fatal wish list
        // error instead of crashing the activity; only its message is kept.
        try {
            wishListFragment.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            AnalyticsUtil.getInstance().logException(WishListNonFatalException(e.message))
        }
    }

    fun changeQuantity_OnClick(v: View) {
        // Quantity, folder and sort taps all go to the fragment's onClick, which must tell them
        // apart by the view.
        wishListFragment.onClick(v)
    }

    fun addToCart_OnClick(v: View?) {
        // The fragment is told first, with a null second argument, whether or not the view carries
        // product tags.
        wishListFragment.addToCart(v, null)
        // The cart request happens only when the view has a parent and a product id tag; otherwise
        // the fragment call is the only effect.
        if (v != null && v.parent != null && v.getTag(R.id.prod_id) != null) {
            try {
                // Example: a prod_id tag of 12345 becomes "12345", and the quantity is the text of
                // the qty picker inside the same LinearLayout parent, such as "2".
                val longProdId = v.getTag(R.id.prod_id).toString()
                val quantity =
                    (v.parent as LinearLayout).findViewById<TextView>(R.id.prod_qty_picker).text.toString()
                val prodName = v.getTag(R.id.prod_name)
                val prodPrice = v.getTag(R.id.prod_discounted_price)
                val productPartNumber = v.getTag(R.id.prod_part_num)
                val prodImgUrl = v.getTag(R.id.prod_img_url)
                CartManager.addToCartRequest(
                    this@WishListActivity,
                    longProdId, quantity, prodName, prodPrice, productPartNumber, prodImgUrl
                )
            } catch (e: Exception) {
                // A parent that is not a LinearLayout, or a missing picker, throws above and is
                // logged here, so no cart request is sent.
                Utils.handleException(e)
                Utils.setLog(TAG, "addToCart_OnClick", e.message)
            }
        }

    }

    fun folder_OnClick(v: View) {
        wishListFragment.onClick(v)
    }

    fun sortBy_OnClick(v: View) {
        wishListFragment.onClick(v)
    }

    override fun onSet(which: Int) {
        wishListFragment.onSet(which)
    }

    fun checkBox_OnClick(v: View) {
        // Checkbox taps use the fragment's checkClick rather than onClick.
        wishListFragment.checkClick(v)
    }

    override fun activateEditButtons() {
        isEditMode = true
        // menu is null until the options menu is built and the buttons are lateinit from
        // initEditView, so this check avoids touching them early.
        if (menu != null) {
            moveButton.setImageResource(R.drawable.move_active)
            copyButton.setImageResource(R.drawable.copy_active)
            deleteButton.setImageResource(R.drawable.delete_active)
        }
    }

    override fun deactivateEditButtons() {
        isEditMode = false
        // Same guard as above; the flag is still cleared even when no menu exists.
        if (menu != null) {
            moveButton.setImageResource(R.drawable.move_white_inactive)
            copyButton.setImageResource(R.drawable.copy_white_inactive)
            deleteButton.setImageResource(R.drawable.delete_white_inactive)
        }
    }

    override fun setFloatingActionButtons() {
        super.setFloatingActionButtons()
        // Drops the filter button from the floating menu so the wish list offers no filter action,
        // then shows the menu.
        if (mFilterFloatingActionButton != null) {
            mMenuFloatingActionMenu?.removeMenuButton(mFilterFloatingActionButton)
        }
        showFloatingActionMenu()
    }

    override fun openSortAndFilter(position: Int) {
        // The position is ignored; every request opens the fragment's sort.
        wishListFragment.sortBy_OnClick()
    }

    fun highlightSortButton() {
        // Highlighting and unhighlighting draw the same sort icon and differ only in color,
        // secondary versus gray7.
        sortFloatingActionButton?.setImageDrawable(
            IconicsDrawable(this)
                .icon(iHerbIconicFont.Icon.ihb_sorticon)
                .color(Utils.getColor(this, R.color.melvovan_secondary))
        )
    }

    fun unhighlightSortButton() {
        sortFloatingActionButton?.setImageDrawable(
            IconicsDrawable(this)
                .icon(iHerbIconicFont.Icon.ihb_sorticon)
                .color(ContextCompat.getColor(this, R.color.gray7))
        )
    }

    override fun collapseEditActionView() {
        // Collapsing the item fires onMenuItemActionCollapse above, which restores normal mode;
        // nothing happens if the menu was never built.
        mEditButton?.collapseActionView()
    }


}
