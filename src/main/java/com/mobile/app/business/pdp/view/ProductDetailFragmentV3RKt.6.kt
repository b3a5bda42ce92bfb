package com.mobile.app.business.pdp.view

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.catalog.ProductImageSlideout2Activity
import com.melvovan.classes.CartManager
import com.melvovan.classes.DiscountLabelHolder
import com.melvovan.classes.MenuActionView
import com.melvovan.customview.ProductSelectableContainer
import com.melvovan.fragments.BaseFragment
import com.melvovan.models.ProductModel
import com.melvovan.models.ProductModelInterface
import com.melvovan.models.ProductVideoModel
import com.melvovan.models.RecommendedProduct
import com.melvovan.productdetail.ProductRefreshable
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.RecommendationsUtil
import com.melvovan.util.Utils
import com.melvovan.util.WishlistUtil
import com.melvovan.util.addProductToNotifyList
import com.melvovan.util.isGetWishListFromUgc
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import com.mobile.app.customview.selector.CustomViewQuantitySelector
import com.mobile.app.util.NumberUtil
import com.mobile.app.util.WishlistUtilR
import com.mobile.app.util.attrDrawable
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import timber.log.Timber

// Excerpt: this file shows part of the class ProductDetailFragmentV3RKt. This part handles
// the image zoom hand-off, the quantity and paging indicators, the shipping text, and the
// cart, wishlist and notify-me actions.
// Members used here and declared elsewhere in the class:
// private fun getProductDetail()
class ProductDetailFragmentV3RKt : BaseFragment(), View.OnClickListener, MenuActionView, DiscountLabelHolder,
    SlidingUpPanelLayout.PanelSlideListener, ProductRefreshable, ProductSelectableContainer.ProductSelectable, WishlistUtil.Wishable {

    private var isImageZoomable = false
    private var mProductDetailKt: ProductDetailBeanV3? = null
    private var mImgPathFrontLargeString: String? = null
    private var mImgPathBackLargeString: String? = null
    private var mImgPathFrontMediumString: String? = null
    private var mImgPathBackMediumString: String? = null
    private var addToCartButton: TextView? = null
    private var mImgPathFrontZoomString: String? = null
    private var mImgPathBackZoomString: String? = null
    private var mPidString: String? = null

    /**
     * The new id is stored before reloading, so the fetch uses it.
     */
    override fun refresh(pid: String) {
        mPidString = pid
        getProductDetail()
    }
    private var mProductVideoModel: ArrayList<ProductVideoModel>? = null
    private var mProduct360Images: ArrayList<String>? = null
    private var mSearchId: String? = null

    override fun buySelected(selectedProducts: HashSet<RecommendedProduct>) {
        val productListArray = ArrayList<ProductModelInterface>()

        selectedProducts.forEach {
            val prod = ProductModel(it.productID.toInt().toString(), it.partNumber
                    , it.displayName, it.discountedPrice, it.productImageUrl, "1")

            // One add-to-cart tracking event is sent for each selected product, each with quantity
            // 1.
            RecommendationsUtil.trackUserEventAddToCart(this.getBaseActivity(), mPidString, null, "1", mSearchId, null, null)
            productListArray.add(prod)
        }

        CartManager.addToCartRequestList(activity as BaseActivity, productListArray)
    }

    override fun goToProductInfo(pid: String) {
        getBaseActivity().goToProductInfo(pid, null)
    }

    override fun error(component: String, errorType: Int) {
        when (component) {
            "ProductSelectableContainer" -> {
                // Only error type 9999 hides the frequently-purchased block. Other errors and
                // components are ignored.
                if (errorType == 9999)
                    requireView().findViewById<View>(R.id.frequently_purchased_container)?.visibility = View.GONE
            }
        }

    }

    fun zoomImage() {
        // Zoom needs an attached fragment, a product id and images that can be zoomed. Otherwise
        // the tap does nothing.
        if (!isAdded || context == null || mPidString == null || !isImageZoomable) {
            return
        }
        val intent = Intent(context, ProductImageSlideout2Activity::class.java)
        intent.putExtra("pid", this.mPidString)
        // When there is no zoom-size path, the large image path is sent instead.
        intent.putExtra("frontZoomImgPath", if (mImgPathFrontZoomString == null) mImgPathFrontLargeString else mImgPathFrontZoomString)
        intent.putExtra("backZoomImgPath", if (mImgPathBackZoomString == null) mImgPathBackLargeString else mImgPathBackZoomString)

        intent.putExtra("frontThumbnailImgPath", mImgPathFrontMediumString)
        intent.putExtra("backThumbnailImgPath", mImgPathBackMediumString)
        // The selected page index is read from the tag that createPagingIndex sets, so it must run
        // before this.
        intent.putExtra("selectedChild", requireView().findViewById<LinearLayout>(R.id.pagin_container)?.tag as Int)
        intent.putParcelableArrayListExtra("videoList", mProductVideoModel)
        intent.putStringArrayListExtra("image360List", mProduct360Images)
        this.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun createPagingIndex(pagingCount: Int) {
        if (context == null)
            return
        requireView().findViewById<LinearLayout>(R.id.pagin_container)?.visibility = View.VISIBLE
        // Each dot is a square sized from the dimension resource. The 8 side margins are raw
        // pixels.
        val params = LinearLayout.LayoutParams(resources.getDimension(R.dimen.new_paging_prod_details).toInt(), resources.getDimension(R.dimen.new_paging_prod_details).toInt())
        params.setMargins(8, 0, 8, 0)
        params.gravity = Gravity.CENTER
        // Old dots are removed first so that repeated calls replace the indicator instead of
        // adding more dots.
        requireView().findViewById<LinearLayout>(R.id.pagin_container)?.removeAllViews()

        for (paging_indx in 0 until pagingCount) {
            val relatedProduct = View(context)
            relatedProduct.layoutParams = params
            // && binds tighter than ||. The highlighted dot is the first one in left-to-right
            // layouts and the last one in right-to-left layouts, so it sits at the reading start
            // either way.
            if (!Utils.isRTL(context) && paging_indx == 0 || Utils.isRTL(context) && paging_indx == pagingCount - 1)
                context?.theme?.let {
                    relatedProduct.background = Utils.getDrawable(context!!, it.attrDrawable(R.attr.paging_selected_bg))
                }
            else
                relatedProduct.background = Utils.getDrawable(context, R.drawable.paging_prod_img_unselected)

            requireView().findViewById<LinearLayout>(R.id.pagin_container)?.addView(relatedProduct)
        }
        // The tag holds the current page index and is reset to 0 whenever the dots are rebuilt.
        requireView().findViewById<LinearLayout>(R.id.pagin_container)?.tag = 0
    }

    fun addRelatedProductToList(v: View?, prodContainer: LinearLayout) {
        prodContainer.addView(v)
        if (Utils.isRTL(context)) {
            // The scroll waits 100 ms so the new child is laid out before the view jumps to the
            // right end, which is where right-to-left lists start. isAdded is checked again
            // because the fragment may detach during the delay.
            requireView().findViewById<HorizontalScrollView>(R.id.related_products_scroll)?.postDelayed({
                if (isAdded)
                    requireView().findViewById<HorizontalScrollView>(R.id.related_products_scroll)?.fullScroll(View.FOCUS_RIGHT)
            }
                    , 100L)
        }
    }

    fun notifyMe_OnClick(v: View?) {
        val productNumber = mProductDetailKt?.partNumber
        if (productNumber != null) {
            addProductToNotifyList(productNumber, getBaseActivity())
        }

    }

    fun purchasingHistory_OnClick(v: View?) {
        // The view's tag carries the order number. Views without a tag do nothing.
        if (v == null || v.tag == null)
            return
        val intent = OrderDetailActivityKT.newIntent(context)
        intent.putExtra("orderNumber", v.tag.toString())
        LoginUtil.launchSecureActivity(activity as Activity?, intent)
    }

    fun addToWishList_OnClick(v: View?) {
        AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_PRODUCT_WISHLIST).withBundle(AnalyticsBundleFactory.getWishListEventParams(mPidString, "add to wish list pdp", "s_pdp")).build())

        // The UGC wishlist path needs an activity and a product id. Otherwise the older path runs
        // with this fragment as the Wishable callback. The analytics event is logged in both
        // cases.
        if(isGetWishListFromUgc() && getBaseActivity() != null && mPidString != null){
            WishlistUtilR.callWishListFoldersForProductApi(mPidString!!, getBaseActivity(), WishlistUtilR.getWishFolderListListener(getBaseActivity()))
        }else{
            mPidString?.let {
                WishlistUtil.callWishListFoldersForProductApi(it, baseActivity, this@ProductDetailFragmentV3RKt)
            }
        }
    }

    fun addToCart_OnClick(v: View?) {
        val isDiscontinued = mProductDetailKt?.isDiscontinued
        val isAvailableToPurchase = mProductDetailKt?.isAvailableToPurchase
        // Nothing happens until the detail is loaded and both flags are known. A product that is
        // discontinued or not purchasable falls through to notify-me.
        if (!isAdded || mProductDetailKt == null || isDiscontinued == null || isAvailableToPurchase == null)
            return
        if (!isDiscontinued && isAvailableToPurchase) {
            addToCart()
            AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.ADD_TO_CART)
                    .withBundle(AnalyticsBundleFactory.getPDPAddToCartEventParams(mProductDetailKt?.partNumber
                            , mProductDetailKt?.id?.toString()
                            , mProductDetailKt?.displayName
                            , "no value"
                            , mProductDetailKt?.brandCode, mProductDetailKt?.discountPrice
                            , if (requireView().findViewById<CustomViewQuantitySelector>(R.id.quantity_selector)?.findViewById<TextView>(R.id.tv_select_quantity)?.text != null) (requireView().findViewById<CustomViewQuantitySelector>(R.id.quantity_selector)?.findViewById<TextView>(R.id.tv_select_quantity)?.text).toString() else null)).build())
        } else {
            notifyMe_OnClick(v)
        }
    }

    /**
     * The default arguments are read at call time from the quantity selector and from the tags on
     * addToCartButton.
     */
    private fun addToCart(pid: String? = mPidString, quantity: String? = requireView().findViewById<CustomViewQuantitySelector>(R.id.quantity_selector)?.findViewById<TextView>(R.id.tv_select_quantity)?.text?.toString(),
                          name: Any? = addToCartButton?.getTag(R.id.prod_name),
                          price: Any? = addToCartButton?.getTag(R.id.prod_discounted_price),
                          partNumber: Any? = addToCartButton?.getTag(R.id.prod_part_num),
                          imgUrl: Any? = addToCartButton?.getTag(R.id.prod_img_url)) {
        var tempActivity: BaseActivity? = null
        // The request is skipped when there is no product id, no quantity field or text, or no
        // add-to-cart button.
        if (mPidString == null || requireView().findViewById<CustomViewQuantitySelector>(R.id.quantity_selector)?.findViewById<TextView>(R.id.tv_select_quantity) == null)
            return
        if (requireView().findViewById<CustomViewQuantitySelector>(R.id.quantity_selector)?.findViewById<TextView>(R.id.tv_select_quantity)?.text == null || addToCartButton == null)
            return
        // Failures in tracking or in the cart request are logged and swallowed, so the screen
        // stays usable.
        try {
            RecommendationsUtil.trackUserEventAddToCart(this.getBaseActivity(), mPidString, null, quantity, mSearchId, null, null)
            tempActivity = (activity as? BaseActivity)
            CartManager.addToCartRequest(tempActivity, pid, quantity, name, price, partNumber, imgUrl)
        } catch (e: Exception) {
            Utils.handleException(e)
            Utils.setLog("ProductDetailActivity", "addToCart_OnClick", e.message)
        }
    }

    private fun initQuantitySelector(qtyRemaining: Int = 0) {
        // The colon is dropped from the label. For example, "Quantity:" with 5 remaining becomes
        // "Quantity (5)".
        val lblQuantity = resources.getText(R.string.ids_lbl_quantity).toString().replace(":", "")
        val quantityLabel = StringBuffer(lblQuantity)

        // The count is appended only when it is positive, so the default 0 shows the bare label.
        if (qtyRemaining > 0) {
            quantityLabel.append(" (").append(qtyRemaining).append(")")
        }

        // QuantityLabel Spannable
        val spannableString = SpannableString(quantityLabel)
        // The label starts at index 0, so the spans cover only the label text, not the count. The
        // size span is 16 dp because its second argument is true.
        val end = quantityLabel.indexOf(lblQuantity) + lblQuantity.length
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(16, true), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(TypefaceSpan("sans-serif-medium"), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.tv_quantity_limit_label)?.text = spannableString

    }

    private fun setFreeShippingValue(minimumAmount: String?) {
        // A null or empty amount hides the free-shipping line entirely.
        if (minimumAmount.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_free_shipping_label)?.visibility = View.GONE
        } else {
            // Shipping Label
            val lblFreeShipping = resources.getText(R.string.ids_lel_free_shipping).toString().toUpperCase()

            // Free Shipping Message
            val freeShippingMessage = resources.getText(R.string.ids_free_shipping_message).toString().replace("{0}", minimumAmount.toString()).toLowerCase()

            // FreeShipping String
            val freeShippingStr = "${lblFreeShipping}  $freeShippingMessage"

            // Free Shipping Label Spans
            val spannableString = SpannableString(freeShippingStr)
            // The uppercased label comes first and gets the medium, bold, orange spans. The amount
            // is substituted for {0} in the message, and then the whole message is lowercased.
            val end = freeShippingStr.indexOf(lblFreeShipping) + lblFreeShipping.length
            spannableString.setSpan(TypefaceSpan("sans-serif-medium"), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.orange_text_color)), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView().findViewById<TextView>(R.id.tv_free_shipping_label)?.text = spannableString
        }
    }

    private fun setMaxProductQuantity(maxQuantity: String?) {
        if (maxQuantity == null)
            return
        try {
            val quantitySelector = requireView().findViewById<CustomViewQuantitySelector>(R.id.quantity_selector)
            // Non-numeric values are ignored. A valid value sets the selector's maximum and is
            // shown in the label. Any parse error is logged, not thrown.
            if (quantitySelector != null && NumberUtil.checkIfStringValueIsNumber(maxQuantity)) {
                quantitySelector.setMaxQuantity(maxQuantity.toInt())
                initQuantitySelector(maxQuantity.toInt())
            }
        } catch (e: Exception) {
            Timber.d("setMaxProductQuantity$e")
        }

    }
}
