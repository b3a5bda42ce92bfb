/*
 * Hosts the cart screen as a two-page ViewPager: page CART shows an EditCartFragment and page
 * RECYCLING_BIN shows a RecycleBinFragment, each with its own tab. Layout click handlers,
 * bottom-sheet menu entries and ProductListActionInterface callbacks are mostly forwarded to one
 * of these fragments through CartPagerAdapter.getFragItem, so they rely on the adapter created in
 * onCreate. The field current tracks the selected page and decides which fragment receives
 * page-dependent calls. Cart payloads carried by the launching intent or a new intent are added to
 * the cart, and add-to-cart results refresh whichever page is showing.
 */
package com.melvovan.navigation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.melvovan.R
import com.melvovan.activities.base.BaseActivityModule
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.activities.cart.CartState
import com.melvovan.api.checkout.models.cartcount.CartCountModel
import com.melvovan.application.MelvoVanApplication
import com.melvovan.cart.CartComponent
import com.melvovan.cart.DaggerCartComponent
import com.melvovan.cart.EditCartFragment
import com.melvovan.classes.CartManager
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.ProductListActionInterface
import com.melvovan.classes.ProductModelGetterInterface
import com.melvovan.customview.CustomTextView
import com.melvovan.dialog.DialogFactory
import com.melvovan.exception.JsonConvertNonFatalException
import com.melvovan.fragments.RecycleBinFragment
import com.melvovan.interfaces.LoginCallback
import com.melvovan.models.ProductModelInterface
import com.melvovan.models.WarningMessage
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.RecycleBinUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils
import com.melvovan.v3.sharedcomponents.bottomsheets.BottomMenuItemType
import com.melvovan.v3.sharedcomponents.bottomsheets.BottomSheetItem
import com.mobile.app.util.DebouncedOnClickListener

import java.net.HttpURLConnection

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Product rows call the ProductListActionInterface methods below, which reuse the same handlers as
 * the layout onClick methods.
 */
class CartActivity : BaseToolBarActivity(), ProductListActionInterface {

    private var mViewPager: ViewPager? = null
    private var mCartPagerAdapter: CartPagerAdapter? = null
    /**
     * Index of the selected page, written in onCreate and onPageSelected and read by
     * changeQuantity_OnClick, copyToWishlist_OnClick and currentState.
     */
    private var current = 0
    /**
     * Page indices shared by the adapter, the tabs and every getFragItem call: CART is 0 and
     * RECYCLING_BIN is 1.
     */
    private val RECYCLING_BIN = 1
    private var CART = 0

    var mCheckoutBtn: CustomTextView? = null
    var checkoutContainer: View? = null
    /**
     * In the shown code these two fields are written only by onNewIntent.
     */
    var gotoLegacyCheckoutFlow = false
    var countryName: String? = null
    /**
     * Product id of the latest add-to-cart request sent from this screen, so addToCartResponse can
     * drop that product from the recycle bin.
     */
    private var lastPid: String? = null
    lateinit var cartComponent: CartComponent

    override fun inject() {
        // Builds the cart component from the application's API component plus a module bound to
        // this activity, then injects this activity's dependencies.
        cartComponent = DaggerCartComponent.builder().apiManagerComponent((application as MelvoVanApplication).apiManagerComponent)
            .baseActivityModule(BaseActivityModule(this)).build()
        cartComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationRootId = R.id.cart_dest
        setToolBarTitle(getString(R.string.cart))
        showTabLayout()
        addViewPagerToMainContent()
        mViewPager = findViewById<View>(com.iherc.R.id.viewpager) as ViewPager?
        checkoutContainer = addViewToFooterContainer(R.layout.checkout_container)
        mCheckoutBtn = findViewById<View>(R.id.checkout_btn) as CustomTextView?
        mCheckoutBtn?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                checkout_OnClick(v)
            }
        })
        val intent = intent
        intent.extras?.let {
            if (it.getBoolean("fromRecycleBin", false)) {
                mViewPager!!.currentItem = RECYCLING_BIN
                current = RECYCLING_BIN
                checkoutContainer!!.visibility = View.GONE
            }
        }
        val fragmentManager: FragmentManager = supportFragmentManager
        mCartPagerAdapter = CartPagerAdapter(fragmentManager)
        // With only two pages, a limit of 2 keeps both fragments attached, so instantiateItem has
        // captured both and getFragItem returns live instances.
        mViewPager!!.offscreenPageLimit = 2
        mViewPager!!.adapter = mCartPagerAdapter
        // The page can only be selected once the adapter is set
        mViewPager!!.currentItem = current
        if (tabLayout != null) {
            // setupWithViewPager builds the tabs from the adapter, so the custom cart view and the
            // bin icon can only be set after this call.
            tabLayout.setupWithViewPager(mViewPager)
            for (i in 0 until tabLayout.tabCount) {
                when (i) {
                    CART -> {
                        tabLayout.getTabAt(i)!!.setCustomView(R.layout.tablayout_cart)
                    }

                    RECYCLING_BIN -> {
                        tabLayout.getTabAt(i)!!.setIcon(R.drawable.recyclingbin)
                    }
                }
            }
            // Applies the initial highlight, because the page listener below fires only on later
            // page changes.
            setIconOpacity(current)
        }
        mViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                current = position
                setIconOpacity(position)
                when (position) {
                    CART -> {
                        toggleOverflowCheckoutMenu(false)
                    }

                    RECYCLING_BIN -> {
                        toggleOverflowCheckoutMenu(false)
                        // The bin list is reloaded only when clearExpiredRecycledProducts returns
                        // true.
                        if (RecycleBinUtil.clearExpiredRecycledProducts()) {
                            updateRecycleBin()
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
        // The footer stays hidden on every start until showCheckoutContainer is called.
        checkoutContainer?.visibility = View.GONE

        //if it was triggered from deeplink btn
        if (savedInstanceState == null) intent?.let {
            it.extras?.let { bundle ->
                handleDeeplinkAddAllToCart(bundle)
            }
        }
        AnalyticsUtil.getInstance().logEvent(
            AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.SCREEN_VIEW)
                .withBundle(AnalyticsBundleFactory.getCartScreenEventParams())
                .build()
        )
    }

    /**
     * Runs when an existing instance receives a new intent. It stores the legacy-flow flag and
     * country name, then handles any cart payload. getIntent still returns the launching intent,
     * because setIntent is not called here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            gotoLegacyCheckoutFlow = getBooleanExtra("LEGACY_FLOW", false)
            countryName = getStringExtra("currentCountryName")
            extras?.let {
                handleDeeplinkAddAllToCart(it)
            }
        }

    }

    override fun itemClicked(v: View, position: Int) {

    }

    /**
     * Reads a JSON array from the extra extra_deeplink_cart_payload and passes it to CartManager.
     * If the key is absent, nothing happens. Malformed JSON is logged as a non-fatal exception and
     * nothing is added.
     */
    private fun handleDeeplinkAddAllToCart(extras: Bundle) {
        val payloadStr = extras.getString("extra_deeplink_cart_payload")
        payloadStr?.let {
            try {
                val payload = JSONArray(payloadStr)
                CartManager.addToCartWithPayloadStr(this, payload)
            } catch (e: JSONException) {
                AnalyticsUtil.getInstance().logException(
                    JsonConvertNonFatalException(e.message)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateThemeByStoreId()
    }

    override fun checkClick(v: View) {
    }

    override fun enableToolbarPadding(): Boolean {
        return false
    }

    /**
     * Called on every resume, so the checkout button background is reapplied each time the screen
     * returns.
     */
    protected fun updateThemeByStoreId() {
        mCheckoutBtn?.setBackgroundResource(R.drawable.btn_secondary_bg_melvovan)
    }

    fun showCheckoutContainer() {
        checkoutContainer?.visibility = View.VISIBLE
    }

    /**
     * Highlights the selected tab at alpha 1 and dims the other at 0.7. For example, position 1
     * dims the cart image and fully shows the bin tab. It returns early when the tab layout or the
     * cart custom view is missing.
     */
    private fun setIconOpacity(position: Int) {
        if (tabLayout == null) {
            return
        }
        val tabCart = tabLayout.getTabAt(CART)!!
        val tabCartCustomView = tabCart.customView
        // The first child of the TabLayout holds one view per tab, so child RECYCLING_BIN is the
        // bin tab's view. The local name shadows the tabLayout property.
        val slidingTabStrip = tabLayout.getChildAt(0)

        val tabLayout = slidingTabStrip as LinearLayout

        if (tabCartCustomView == null) {
            return
        }
        if (position == CART) {
            val cartImage = tabCartCustomView.findViewById<View>(R.id.cart_tablayout_cart_image)
            cartImage.alpha = 1f
            val recycleBinTab = tabLayout.getChildAt(RECYCLING_BIN)
            recycleBinTab.alpha = 0.7f
        } else if (position == RECYCLING_BIN) {
            val cartImage = tabCartCustomView.findViewById<View>(R.id.cart_tablayout_cart_image)
            cartImage.alpha = 0.7f
            val recycleBinTab = tabLayout.getChildAt(RECYCLING_BIN)
            recycleBinTab.alpha = 1f
        }
    }

    /**
     * Shows or hides the remove-all, save-to-wishlist and share menu items. It needs an options
     * menu that has already been created and does nothing while the activity is finishing.
     */
    fun toggleOverflowCheckoutMenu(toggle: Boolean) {
        if (!isFinishing && menu != null) {
            val removeItem = menu.findItem(R.id.action_remove_all_items)
            removeItem.isVisible = toggle

            val saveCartItem = menu.findItem(R.id.action_save_cart_to_wishlist)
            saveCartItem.isVisible = toggle

            val shareItem = menu.findItem(R.id.action_share)
            shareItem.isVisible = toggle

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Writes the given text into the count label of the cart tab's custom view, and does nothing
     * if there is no tab layout or custom view.
     */
    fun updateCartCount(count: String) {
        if (tabLayout == null) {
            return
        }
        val tabCart = tabLayout.getTabAt(CART)!!
        val tabCartCustomView = tabCart.customView
        if (tabCartCustomView != null) {
            val cartCount = tabCartCustomView.findViewById<TextView>(R.id.cart_tablayout_count)
            cartCount.text = count
        }
    }

    /**
     * Delegates to the cart fragment's getCartModel. It is called after add-to-cart requests and
     * successful responses.
     */
    fun updateCart() {
        (mCartPagerAdapter!!.getFragItem(CART) as EditCartFragment).getCartModel()
    }

    /**
     * Enables or disables the checkout button. checkout_OnClick ignores clicks while the button is
     * disabled.
     */
    fun onSetCart(checkoutDisabled: Boolean) {
        findViewById<View>(R.id.checkout_btn).isEnabled = !checkoutDisabled
    }

    /**
     * Registers the bottom-sheet entries each time the menu is built. When launched from the wish
     * list or the recycle bin, it also hides the remove-all, save and share items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val onCreateOptionsMenu = super.onCreateOptionsMenu(menu)
        hideCartButton()
        initializeBottomSheetOptions()

        intent.extras?.let { extras ->
            if (extras.getBoolean("fromWishList", false)
                || extras.getBoolean("fromRecycleBin", false)
            ) {
                val removeItem = menu.findItem(R.id.action_remove_all_items)
                removeItem.isVisible = false

                val saveCartItem = menu.findItem(R.id.action_save_cart_to_wishlist)
                saveCartItem.isVisible = false

                val shareItem = menu.findItem(R.id.action_share)
                shareItem.isVisible = false
            }
        }

        return onCreateOptionsMenu
    }

    /**
     * Adds three bottom-sheet entries, each paired with a callback on the cart fragment: share
     * (with a second callback for the rewards link), save cart to wish list, and remove all items.
     * Search expand clears these entries and search collapse adds them back.
     */
    private fun initializeBottomSheetOptions() {
        // Share, with a "learn more" link to the rewards info
        bottomMenuManager.add(
            BottomSheetItem(
                BottomMenuItemType.SHARE,
                getString(R.string.share_to_give_and_get),
                R.drawable.share,
                ContextCompat.getColor(this, R.color.orange8),
                getString(R.string.learn_more),
                ContextCompat.getColor(this, R.color.primary_green),
            ),
            {
                mCartPagerAdapter!!.let {
                    (it.getFragItem(CART) as EditCartFragment).share()
                }
            },
            {
                launchRewardsInfoWebview()
            }
        )

        // Save cart to wishlist
        bottomMenuManager.add(
            BottomSheetItem(
                BottomMenuItemType.SAVE_CART_TO_WISHLIST,
                getString(R.string.save_cart_to_wish_list),
                R.drawable.ic_heart_outline,
            ),
            {
                mCartPagerAdapter!!.let {
                    (it.getFragItem(CART) as EditCartFragment).showSaveCartToWishListDialog()
                }
            }
        )

        // Remove all items
        bottomMenuManager.add(
            BottomSheetItem(
                BottomMenuItemType.REMOVE_ALL_ITEMS,
                getString(R.string.remove_all_items),
                R.drawable.ic_trash_outline,
            ),
            {
                // The first button only dismisses the dialog. The second dismisses it and then
                // removes every product in the cart. The third does nothing.
                val dialog =
                    DialogFactory.getDialog(
                        14,
                        object : OnDialogAction {
                            override fun onButton1(dialogFragment: DialogFragment) {
                                dialogFragment.dismiss()
                            }

                            override fun onButton2(dialogFragment: DialogFragment) {
                                dialogFragment.dismiss()
                                mCartPagerAdapter!!.let {
                                    (it.getFragItem(CART) as EditCartFragment).removeAllProduct()
                                }
                            }

                            override fun onButton3(dialogFragment: DialogFragment) {}
                        }
                    )

                dialog!!.show(supportFragmentManager, null)
            }
        )
    }

    override fun handleSearchMenuItemExpand(menu: Menu): Boolean {
        super.handleSearchMenuItemExpand(menu)
        // Bottom-sheet entries are cleared while search is expanded and rebuilt on collapse.
        bottomMenuManager.clear()
        return true
    }

    override fun handleSearchMenuItemCollapse(menu: Menu): Boolean {
        super.handleSearchMenuItemCollapse(menu)
        initializeBottomSheetOptions()
        val cartItem = menu.findItem(R.id.action_cart)
        // The cart action stays hidden after collapse because this screen is already the cart.
        cartItem.isVisible = false
        return true
    }

    /**
     * Builds an add-to-cart request from tags on the clicked view and ignores views without a
     * parent or a prod_id tag. Any exception is logged and nothing else happens.
     */
    fun addToCart_OnClick(v: View?) {
        v?.let {
            if (it.parent != null && it.getTag(R.id.prod_id) != null) {
                try {
                    var qtyTextView: TextView? = null
                    if ((it.parent is LinearLayout)) {
                        qtyTextView =
                            (it.parent as LinearLayout).findViewById<View>(com.iherc.R.id.prod_qty_picker) as TextView?
                    }

                    // The quantity comes from a sibling prod_qty_picker when the parent is a
                    // LinearLayout, and is "1" otherwise.
                    val qty = if (qtyTextView != null) qtyTextView.text.toString() else "1"
                    CartManager.addToCartRequest(
                        this,
                        it.getTag(R.id.prod_id).toString(),
                        qty,
                        it.getTag(R.id.prod_name),
                        it.getTag(R.id.prod_discounted_price),
                        it.getTag(R.id.prod_part_num),
                        it.getTag(R.id.prod_img_url)
                    )
                    // Recorded after the request call so addToCartResponse knows which product to
                    // remove from the recycle bin.
                    lastPid = it.getTag(R.id.prod_id).toString()
                    showGrayOverlayDialog()
                    // Shows the overlay and reloads the cart 1000 ms later, independent of when
                    // the response arrives.
                    Handler().postDelayed({
                        updateCart()
                    }, 1000)
                } catch (e: Exception) {
                    Utils.handleException(e)
                    Utils.setLog("CartActivity", "addToCart_OnClick", e.message)
                }
            }
        }
    }

    /**
     * Forwards to whichever page is current, so that fragment must implement View.OnClickListener.
     */
    fun changeQuantity_OnClick(v: View) {
        (mCartPagerAdapter!!.getFragItem(current) as View.OnClickListener).onClick(v)
    }

    fun checkout_OnClick(v: View) {
        // Together with the debounced listener, this prevents checkout while onSetCart has
        // disabled the button.
        if (v.isEnabled) {
            (mCartPagerAdapter!!.getFragItem(CART) as EditCartFragment).onClick(v)
        }
    }

    fun undoDelete_OnClick(view: View) {
        (mCartPagerAdapter!!.getFragItem(CART) as EditCartFragment).undoDelete_OnClick(view)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the cart fragment receives activity results. The recycle bin fragment does not.
        if (mCartPagerAdapter!!.getFragItem(CART) != null)
            mCartPagerAdapter!!.getFragItem(CART)?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On the bin page, the product from the last request is removed from the recycle bin and the
     * list reloads, whatever the status. On the cart page, the cart reloads only on HTTP 200.
     */
    override fun addToCartResponse(
        cartCountModel: CartCountModel?,
        responseStatus: Int,
        postBody: JSONObject?,
        prohibitedList: List<ProductModelInterface?>?
    ) {
        super.addToCartResponse(cartCountModel, responseStatus, postBody, prohibitedList)
        if (mViewPager!!.currentItem == RECYCLING_BIN) {
            RecycleBinUtil.removeRecycledProduct(lastPid)
            updateRecycleBin()
        }
        if (mViewPager!!.currentItem == CART && responseStatus == HttpURLConnection.HTTP_OK) {
            updateCart()
        }
    }

    fun showCouponCodeInfo(
        warningMessage: WarningMessage?,
        couponCode: String?
    ) {
        (mCartPagerAdapter!!.getFragItem(CART) as EditCartFragment).showCouponCodeInfo(warningMessage, couponCode)
    }

    fun removeProd_OnClick(v: View, toAddToRecycleBin: Boolean) {
        (mCartPagerAdapter!!.getFragItem(CART) as EditCartFragment).removeProd_OnClick(v, toAddToRecycleBin)
    }

    /**
     * Finds the product by the view's index tag in the current page's list. Index -1, or a page
     * without ProductModelGetterInterface, leaves model null, and then no request is sent.
     */
    fun copyToWishlist_OnClick(v: View) {
        val position = v.getTag(R.id.index) as Int
        var model: ProductModelInterface? = null
        if (position != -1) {
            if (mCartPagerAdapter!!.getFragItem(current) is ProductModelGetterInterface) {
                val frag =  mCartPagerAdapter!!.getFragItem(current) as ProductModelGetterInterface
                model = frag.productModelList[position]
            }
        }
        if (MelvoVanAccountManager.isLoggedIn()) {
            model?.let {
                addToWishListRequest(it)
            }
        } else {
            // Logged-out users are sent to login first, and the item is added only if login
            // succeeds.
            LoginUtil.launchSecureAction(this, object : LoginCallback {
                override fun onLoginCallback(loginSuccess: Boolean) {
                    if (loginSuccess) {
                        model?.let {
                            addToWishListRequest(it)
                        }
                    }
                }
            })
        }
    }

    /**
     * This handler and the four below forward the click to the cart fragment's onClick whatever
     * page is current, leaving that fragment to branch on the view.
     */
    fun overflow_onClick(v: View) {
        (mCartPagerAdapter!!.getFragItem(CART) as EditCartFragment).onClick(v)
    }

    fun iButton_onClick(v: View) {
        (mCartPagerAdapter!!.getFragItem(CART) as EditCartFragment).onClick(v)
    }

    fun taxInfoButton_onClick(v: View) {
        (mCartPagerAdapter!!.getFragItem(CART) as EditCartFragment).onClick(v)
    }

    fun applyCoupon_OnClick(v: View) {
        (mCartPagerAdapter!!.getFragItem(CART) as EditCartFragment).onClick(v)
    }

    fun calculate_OnClick(v: View) {
        (mCartPagerAdapter!!.getFragItem(CART) as EditCartFragment).onClick(v)
    }

    /**
     * Null before the pager exists or while the bin page is selected. Otherwise it is the cart
     * fragment's state.
     */
    val currentState: CartState?
        get() = if (mViewPager == null) {
            null
        } else (
            if (current == CART) (mCartPagerAdapter!!.getFragItem(
                CART
            ) as EditCartFragment).currentState else null
            )

    /**
     * Resets the cart fragment's view, and is skipped if the adapter or fragment is missing.
     */
    fun cleanAndResetView() {
        if (mCartPagerAdapter != null && mCartPagerAdapter!!.getFragItem(CART) != null) {
            val editCartFrag = mCartPagerAdapter!!.getFragItem(CART) as EditCartFragment
            editCartFrag.cleanAndResetView()
        }
    }


    /**
     * Asks the bin fragment to reload its list, and is skipped while the adapter is missing.
     */
    fun updateRecycleBin() {
        if (mCartPagerAdapter != null && mCartPagerAdapter!!.getFragItem(RECYCLING_BIN) != null) {
            val recycleBinFragment = mCartPagerAdapter!!.getFragItem(RECYCLING_BIN) as RecycleBinFragment?
            recycleBinFragment!!.getRecycleBin()
        }
    }

    override fun addToWishList(v: View) {
        copyToWishlist_OnClick(v)
    }

    override fun addToCart(v: View, action: String) {
        addToCart_OnClick(v)
    }

    override fun addToCompare(v: View) {
       // Products without a prod_id tag, or with an empty one, are not added to the comparison.
       if (v.getTag(R.id.prod_id) == null || StringUtil.isNullOrEmpty(v.getTag(R.id.prod_id).toString())) {
            return
        }

        addToCompareBase(v.getTag(R.id.prod_id).toString())
    }

    override fun enableBackArrow(): Boolean {
        return false
    }

    override fun enableNewDesignHeader(): Boolean {
        return false
    }

    /**
     * Supplies the two pages and keeps references to the fragments actually attached, which may be
     * restored instances rather than the ones created in init.
     */
    inner class CartPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        private val NUM_FRAGS = 2
        var editCartFragment: EditCartFragment
        var recycleBinFragment: RecycleBinFragment
        /**
         * FragmentPagerAdapter calls this only when the fragment manager has no fragment for the
         * position yet. Any position other than CART or RECYCLING_BIN gets an EditCartFragment.
         */
        override fun getItem(position: Int): Fragment {
            val fragment: Fragment
            if (position == CART) {
                fragment = EditCartFragment()
            } else if (position == RECYCLING_BIN) {
                fragment = RecycleBinFragment.newInstance()
            } else {
                fragment = EditCartFragment()
            }
            return fragment
        }

        override fun getCount(): Int {
            return NUM_FRAGS
        }

        /**
         * Returns the captured fragment for CART or RECYCLING_BIN, and null for any other index.
         */
        fun getFragItem(position: Int): Fragment? {
            if (position == CART) {
                return editCartFragment
            } else if (position == RECYCLING_BIN) {
                return recycleBinFragment
            }
            return null
        }

        /**
         * The base call returns an existing fragment when one is already attached, so capturing it
         * here keeps getFragItem pointing at the displayed instance.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val frag = super.instantiateItem(container, position) as Fragment
            if (position == CART) {
                editCartFragment = frag as EditCartFragment
            } else if (position == RECYCLING_BIN) {
                recycleBinFragment = frag as RecycleBinFragment
            }
            return frag
        }

        /**
         * Placeholder instances so the fields are never uninitialized before instantiateItem
         * replaces them.
         */
        init {
            editCartFragment = EditCartFragment()
            recycleBinFragment = RecycleBinFragment.newInstance()
        }
    }
}
