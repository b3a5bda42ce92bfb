package com.mobile.app.business.pdp.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tagmanager.DataLayer
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.classes.DiscountLabelHolder
import com.melvovan.classes.MenuActionView
import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.melvovan.customview.CustomDiscountLabelFlowLayout
import com.melvovan.customview.CustomDiscountLabelPDPFlowLayout
import com.melvovan.customview.ProductSelectableContainer
import com.melvovan.customview.catalog.CustomBannerView
import com.melvovan.fragments.BaseFragment
import com.melvovan.mynote.EditMyNoteActivity
import com.melvovan.productdetail.ProductRefreshable
import com.melvovan.util.GoogleAnalytics
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.ImageUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.NetworkUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils
import com.melvovan.util.WishlistUtil
import com.melvovan.util.isNewRatingStarEnable
import com.mobile.app.business.pdp.model.RecommendationRelated
import com.mobile.app.business.pdp.model.RecommendationRelatedProduct
import com.mobile.app.business.pdp.model.data.ComboOffer
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import com.mobile.app.business.plp.model.Product
import com.mobile.app.customview.CustomPriceView.CustomPriceView
import com.mobile.app.customview.CustomPriceView.PriceModel
import com.mobile.app.util.StarUtil
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class ProductDetailFragmentV3RKt : BaseFragment(), View.OnClickListener, MenuActionView, DiscountLabelHolder, SlidingUpPanelLayout.PanelSlideListener
        , ProductRefreshable, ProductSelectableContainer.ProductSelectable, WishlistUtil.Wishable {
    private var mProductDetailKt: ProductDetailBeanV3? = null

    private var mUrlNameString: String? = null
    private var mPidString: String? = null

    private var mScreenWidthInt: Int = 0

    private var mGestureDetector: GestureDetector? = null

    private var buyTogetherTile2ImageView: ImageView? = null
    private var mBuyTogetherPidString: String? = null


    fun showBuyTogetherProducts(comboOffer: ComboOffer) {
        var shouldDisplayComboOffer = true
        var product0: Product? = null
        var product1: Product? = null

        // A combo needs at least two products; only the first two are shown. In every other case
        // the whole buy-together section is hidden.
        if (comboOffer.products == null || comboOffer.products?.size!! < 2) {
            shouldDisplayComboOffer = false
        }
        if (shouldDisplayComboOffer) {
            product0 = comboOffer.products?.get(0)
            product1 = comboOffer.products?.get(1)
            if (product0 == null || product1 == null || requireView().findViewById<View>(R.id.prod_vertical_tile_1) == null || requireView().findViewById<View>(R.id.prod_vertical_tile_2) == null) {
                shouldDisplayComboOffer = false
            }
        }
        if (shouldDisplayComboOffer && product0 != null && product1 != null) {
            val tileImageURL = fillOutProductCard(product0, requireView().findViewById<View>(R.id.prod_vertical_tile_1))
            val tile2ImageURL = fillOutProductCard(product1, requireView().findViewById(R.id.prod_vertical_tile_2))
            // This must be set before fillOutActionsOnSecondOffer(), which reads it to tag the
            // second tile.
            mBuyTogetherPidString = product1.productId?.toString()
            fillOutActionsOnSecondOffer()
            fillOutAddBothToCartDesc(comboOffer.comboPrice, comboOffer.saveAmount)
            fillOutAddBothToCartBtn(product0, product1, tileImageURL, tile2ImageURL)
            val buyTogetherContainer = requireView().findViewById<LinearLayout>(R.id.btProd_wrap)
            buyTogetherContainer?.visibility = View.VISIBLE
        } else {
            val btProd_container = requireView().findViewById<LinearLayout>(R.id.btProd_wrap)
            btProd_container?.visibility = View.GONE
        }
    }

    // The button carries both products' details as view tags: prod_* keys for the first product
    // and bt_* keys for the second. Nothing is tagged when the button is missing from the layout.
    private fun fillOutAddBothToCartBtn(prod0: Product?, prod1: Product?, imgUrl0: String?, imgUrl1: String?) {
        var btn = requireView().findViewById<TextView>(R.id.combo_offer_addToCart_btn)
        if (btn != null) {
            prod0?.let {
                // The first product's id tag is the page's own pid, not prod0.productId.
                btn.setTag(R.id.prod_id, mPidString)
                btn.setTag(R.id.prod_name, prod0.displayName)
                btn.setTag(R.id.prod_discounted_price, prod0.discountPrice)
                btn.setTag(R.id.prod_part_num, prod0.partNumber)
                btn.setTag(R.id.prod_img_url, imgUrl0)
            }

            prod1?.let {
                btn.setTag(R.id.bt_prod_id, prod1.productId)
                btn.setTag(R.id.bt_prod_name, prod1.displayName)
                btn.setTag(R.id.bt_prod_price, prod1.discountPrice)
                btn.setTag(R.id.bt_prod_part_num, prod1.partNumber)
                btn.setTag(R.id.bt_prod_img_url, imgUrl1)
            }
        }
    }

    private fun fillOutActionsOnSecondOffer() {
        buyTogetherTile2ImageView?.setTag(com.iherc.R.id.prod_vertical_tile_2, mBuyTogetherPidString)
    }

    private fun fillOutAddBothToCartDesc(comboPrice: String?, saveAmount: String?) {
        val relLayout = requireView().findViewById<RelativeLayout>(R.id.two_prod_container)
        val maxSavingsTV = relLayout.findViewById<TextView>(R.id.save_desc)
        val whenBuyTogetherTV = relLayout.findViewById<TextView>(R.id.save_desc1)
        val comboPriceTV = relLayout.findViewById<TextView>(R.id.save_desc2)
        val comboDiscountStr = context?.resources?.getString(R.string.ids_combo_discount) ?: ""
        val comboPriceStr = context?.resources?.getString(R.string.combo_price_colon) ?: ""
        val whenBuyTogetherStr = context?.resources?.getString(R.string.when_buy_together) ?: ""
        whenBuyTogetherTV.text = whenBuyTogetherStr


        maxSavingsTV.text = "$comboDiscountStr $saveAmount"
        // "{0}" in the resource string is the placeholder for the combo price. A null price leaves
        // it empty.
        comboPriceTV.text = comboPriceStr.replace("{0}", comboPrice ?: "")
    }

    private fun fillOutProductCard(prod: Product, prodCardView: View): String? {
        val imgLoc = prodCardView.findViewById<ImageView>(com.iherc.R.id.prod_info_img)
        val prodTitle = prodCardView.findViewById<TextView>(R.id.product_title)
        val ratingImg = prodCardView.findViewById<ImageView>(com.iherc.R.id.rating_img)
        val rating = prodCardView.findViewById<TextView>(com.iherc.R.id.rating)
        val priceContainer = prodCardView.findViewById<CustomPriceView>(com.iherc.R.id.card_price_container)
        var imgUrl: String? = null


        prod.run {
            // An image URL is built only when both the part number and the primary image index
            // exist. Otherwise this returns null, and that null is also stored as the button's
            // image tag. The index is truncated to an integer before it becomes text.
            partNumber?.let { partNo ->
                primaryImageIndex?.let { imageIndex ->
                    imgUrl = ImageUtil.assembleImageURLFromPartNumber(partNo, "" + imageIndex.toInt(), ImageUtil.ImageSize.M)
                }
            }
            imgLoc?.let {
                ImageLoadHolder.getInstance().loadImageWithPlaceHolder(context, imgUrl, imgLoc)
            }
            prodTitle?.text = displayName
            // INVISIBLE rather than GONE, so the star image keeps its layout space when there are
            // no reviews.
            if (ratingCount == null || ratingCount == 0) {
                ratingImg?.visibility = View.INVISIBLE
            } else {
                ratingImg?.visibility = View.VISIBLE
            }

            // Stars and review count are only shown for products that have reviews
            ratingCount?.takeIf { it > 0 }?.run {
                val currentRatingLevel = prod.rating
                currentRatingLevel?.run {
                    if (!StringUtil.isNullOrEmpty(currentRatingLevel.toString())) {
                        context?.run {
                            if (isNewRatingStarEnable()) {
                                ratingImg?.setImageDrawable(null)
                                ratingImg?.background = StarUtil.getNewRatingDrawable(context, currentRatingLevel.toString())?.starSize(16)
                            } else {
                                val mCurrentRatingDrawable = StarUtil.getRatingDrawable(this, currentRatingLevel.toString())
                                ratingImg?.setImageDrawable(mCurrentRatingDrawable)
                            }


                        }

                    }

                }
                // Inside this run block "this" is ratingCount, so the text view shows the review
                // count, not the star value.
                rating?.text = this.toString()
            }

        }

        priceContainer?.run {
            updatePriceView(PriceModel(prod.discountPrice, prod.listPrice))
        }
        return imgUrl
    }

    private fun updatePercentagePromotionViews(percentageOffText: String?, promotionTitle: String?,
                                               extraPromotion: String?,
                                               whatsThis: String?) {

        requireView().findViewById<CustomBannerView>(R.id.product_promotion_banner)?.setBannerData(percentageOffText, promotionTitle, null, whatsThis)
        requireView().findViewById<LinearLayout>(R.id.sticky_banner_wrapper)?.visibility = View.GONE
        (activity as? BaseToolBarActivity)?.setShouldShowStickyBanner(false)
        requireView().findViewById<CustomBannerView>(R.id.product_promotion_banner)?.show()

    }


    private fun displayRelatedProductKt(relatedProducts: RecommendationRelated?) {
        // A null related list, or an empty one, hides the whole related-products section.
        val isNotNullRelatedProducts = relatedProducts != null && relatedProducts.products != null
                && !relatedProducts.products.isEmpty()
        if (isNotNullRelatedProducts) {
            val relProdsWrapper = requireView().findViewById<LinearLayout>(R.id.relProd_wrapper)
            relProdsWrapper?.visibility = View.VISIBLE
            val relProdRecycler = requireView().findViewById<RecyclerView>(R.id.relatedProdsRecyclerView)
            if (relProdRecycler != null) {
                val relatedProdsAdapter = PdpRelatedProductAdapter(getBaseActivity(), relatedProducts?.products as List<RecommendationRelatedProduct>, object : PdpRelatedProductAdapter.ProductClickListener {
                    override fun onProductClicked(v: View) {
                        productInfo_OnClick(v)
                    }
                })
                relProdRecycler.adapter = relatedProdsAdapter
            }
        } else {
            val relProdsWrapper = requireView().findViewById<LinearLayout>(R.id.relProd_wrapper)
            relProdsWrapper?.visibility = View.GONE
        }
    }

    private fun pushProductDetailsViewEventToGoogleTagManager(product: ProductDetailBeanV3) {
        try {
            // The discounted price is used when present, otherwise the list price. The part number
            // is sent without dashes, e.g. "ABC-123" becomes "ABC123".
            val price = product.discountPrice ?: product.listPrice
            val filteredPrice = Utils.formatPriceStringWithOnlyNumbersAndDecimal(price)
            val dl = DataLayer.mapOf("ecommerce", DataLayer.mapOf("currencyCode", PreferenceManager.getInstance()
                    .getStringValue("countryCode", null),
                    "detail", DataLayer.mapOf("prods", DataLayer.listOf(
                    DataLayer.mapOf("name", product.displayName, "id", product.partNumber?.replace("-", ""), "price", filteredPrice)
            ))
            ))

            GoogleAnalytics.pushingToDataLayerAndClearing(context, dl, "detailsImpr")
        } catch (ex: Exception) {
            Utils.setLog("ProductDetailActivity", "pushProductDetailsImpressionEventToGoogleTagManager", ex.message)
        }

    }

    private fun init() {
        val metrics = DisplayMetrics()
        // If the context is not an Activity or not attached, no metrics are read and the screen
        // width stays 0.
        val display = (context as Activity?)?.windowManager?.defaultDisplay
        display?.getMetrics(metrics)

        mScreenWidthInt = metrics.widthPixels

        mGestureDetector = GestureDetector(context, MyGestureDetector())

        val horizontalScrollView = requireView().findViewById<HorizontalScrollView>(R.id.hscroll_view)
        // Returns true only when the gesture detector consumes the event. Otherwise it returns
        // false so the scroll view still handles its own scrolling.
        horizontalScrollView?.setOnTouchListener { v, event ->
            if (mGestureDetector != null) {
                event?.let {
                    if (mGestureDetector!!.onTouchEvent(event)) {
                        // performClick() keeps the touch handling visible to accessibility
                        // services.
                        v.performClick()
                        return@setOnTouchListener true
                    } else {
                        return@setOnTouchListener false
                    }
                }
            }
            false
        }
    }

    override fun onShareClick() {
        // Sharing is skipped unless both parts of the URL are known, so "null" never ends up in
        // the link.
        if (mUrlNameString == null || mPidString == null) {
            return
        }
        // Shape of the link: <mobile web base>/pr/<url name>/<pid>, e.g. base +
        // "/pr/some-name/12345".
        val url = Paths.getMobileWebUrl() + "/pr/" + mUrlNameString + "/" + mPidString
        (activity as? BaseActivity)?.share(getString(R.string.share_product), url, true)


    }

    override fun onSendEmailClick() {
        // Does nothing until the product details have loaded.
        if (mProductDetailKt == null) return

        // "{0}" is replaced with the display name and "{1}" with the part number. A missing value
        // leaves its placeholder in place.
        var productInquiry = getString(R.string.product_inquiry)
        mProductDetailKt?.displayName?.let {
            productInquiry = productInquiry.replace("{0}", it)
        }
        mProductDetailKt?.partNumber?.let {
            productInquiry = productInquiry.replace("{1}", it)
        }

        // "&" is escaped so the subject does not end the subject parameter of the mailto query.
        val emailSubject = productInquiry.replace("&", "%26")

        val emailContent = """





            Country: ${preferenceManager.getStringValue("countryCode")}
            OS: ${Build.VERSION.RELEASE}
            App Version: ${activity?.let { NetworkUtil.getAppVersionCodeString(it) }}

            """.trimIndent()


        val emailIntent = Intent(Intent.ACTION_VIEW)

        // Starting the intent throws when no app handles mailto; the failure is only printed.
        try {
            emailIntent.data = Uri.parse("mailto:?to=info@shop.example&subject=$emailSubject&body=$emailContent")
            startActivity(emailIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun onAddNoteClick() {
        // Needs the loaded details for the product name passed to the note screen.
        if (mProductDetailKt == null) return

        val myNoteIntent = Intent(context, EditMyNoteActivity::class.java)
        myNoteIntent.putExtra("pid", mPidString)
        myNoteIntent.putExtra("prodName", mProductDetailKt?.displayName)
        LoginUtil.launchSecureActivity(activity as Activity?, myNoteIntent)
    }

    override fun onCompareClick() {
        mPidString?.let {
            getBaseActivity().addToCompareBase(it)

        }
    }

    override fun getDiscountLabelFlowLayout(): CustomDiscountLabelFlowLayout? {
        return requireView().findViewById<CustomDiscountLabelPDPFlowLayout>(R.id.discount_label_list)
    }

    override fun getShippingSaverContainer(): View? {
        return requireView().findViewById(R.id.shipping_saver_container)
    }

    override fun onPanelStateChanged(panel: View, previousState: SlidingUpPanelLayout.PanelState, newState: SlidingUpPanelLayout.PanelState) {
        val mSlidingUpPanelLayout = requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
        // Panel touch is turned on only while dragging away from collapsed and turned off again on
        // returning to collapsed. All other transitions leave it unchanged.
        if (newState == SlidingUpPanelLayout.PanelState.DRAGGING && previousState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            mSlidingUpPanelLayout?.isTouchEnabled = true
        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED && previousState == SlidingUpPanelLayout.PanelState.DRAGGING) {
            mSlidingUpPanelLayout?.isTouchEnabled = false
        }
    }

}
