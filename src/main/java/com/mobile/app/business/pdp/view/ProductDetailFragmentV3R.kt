package com.mobile.app.business.pdp.view

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.melvovan.R
import com.melvovan.classes.DiscountLabelHolder
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.MenuActionView
import com.melvovan.classes.PreferenceManager
import com.melvovan.customview.ProductSelectableContainer
import com.melvovan.fragments.BaseFragment
import com.melvovan.models.ProductSpecModel
import com.melvovan.productdetail.ProductRefreshable
import com.melvovan.util.Utils
import com.melvovan.util.WishlistUtil
import com.melvovan.util.attrColor
import com.mobile.app.business.communicationprefs.CommunicationDialogHandler
import com.mobile.app.business.communicationprefs.CommunicationFlowType
import com.mobile.app.business.pdp.helper.convertDiscountLabelV3
import com.mobile.app.business.pdp.helper.getOverviewForWebviewDisplayV3
import com.mobile.app.business.pdp.helper.updateProgressBar
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import com.mobile.app.business.pdp.model.data.SpecialDealInfo
import com.mobile.app.business.pdp.viewmodel.ProductDetailViewModel
import com.mobile.app.business.wishlist.model.ProductStockStatus
import com.mobile.app.util.NotificationUtil
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kotlin.math.roundToInt
import org.jetbrains.anko.textColor
import org.koin.java.KoinJavaComponent

class ProductDetailFragmentV3RKt : BaseFragment(), View.OnClickListener, MenuActionView,
    DiscountLabelHolder, SlidingUpPanelLayout.PanelSlideListener,
	ProductRefreshable, ProductSelectableContainer.ProductSelectable, WishlistUtil.Wishable {
	private var mPidString: String? = null
    private val productDetailViewModel: ProductDetailViewModel by KoinJavaComponent.inject(ProductDetailViewModel::class.java)

    private var productMetaSkeleton: ViewSkeletonScreen? = null
	private var pagerAdapter: ProductDetailAdapter? = null


    private var mCommunicationDialogHandler: CommunicationDialogHandler? = null

    private var addToCartButton: TextView? = null

    private fun showSpecialDealsInfo(specialDealInfo: SpecialDealInfo?) {

        context?.let { context ->

            val dateInfo = specialDealInfo?.getDisplayInfo(context)

            // The deal views are shown only when both the deal and its display info exist. Every
            // other case hides them.
            if (specialDealInfo != null && dateInfo != null) {
                requireView().findViewById<ProgressBar>(R.id.superdeal_percentage_claimed_bar)
                    ?.visibility = View.VISIBLE

                requireView().findViewById<RelativeLayout>(R.id.superdeal_stock_layout)
                    ?.visibility = View.VISIBLE

                updateProgressBar(
                    specialDealInfo.percentageClaimed,
                    ContextCompat.getColor(context, dateInfo.barColor),
                    requireView().findViewById<ProgressBar>(R.id.superdeal_percentage_claimed_bar)
                )

                    requireView().findViewById<TextView>(R.id.superdeal_percent_claimed_text).text = dateInfo.claimedText

                    requireView().findViewById<TextView>(R.id.superdeal_percent_claimed_text).textColor =
                        ContextCompat.getColor(context, dateInfo.textColor)

            } else {
                requireView().findViewById<ProgressBar>(R.id.superdeal_percentage_claimed_bar)?.visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.superdeal_stock_layout)?.visibility = View.GONE
            }

            if (specialDealInfo != null && MelvoVanAccountManager.isLoggedIn()){

                // A new handler replaces any previous one each time a deal is shown to a logged-in
                // user.
                mCommunicationDialogHandler = CommunicationDialogHandler(CommunicationFlowType.TYPE_PROMOTION, this){
                    NotificationUtil.startNotificationSetting(this)
                }
                mCommunicationDialogHandler?.initData()
            }

        } ?: run {
            // Without a context, the deal views are hidden as well.
            requireView().findViewById<ProgressBar>(R.id.superdeal_percentage_claimed_bar)?.visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.superdeal_stock_layout)?.visibility = View.GONE
        }
    }

	private fun showPageAdapter(product: ProductDetailBeanV3) {
        val activity = baseActivity

		val productOverIframe = product.getOverviewForWebviewDisplayV3(activity)

		// The description is appended directly after the localized title inside the sectionTitle
		// paragraph.
		val productDesc = "<p class=\"sectionTitle\">${getString(R.string.desc)}${product.description}"

		val productSpecModel = ProductSpecModel(productOverIframe, product)

		pagerAdapter?.apply {
            setProductOverview(productDesc)
            setProductSpecModel(productSpecModel)
        }
		// Called after both setters so that the pages rebind with the new overview and spec model.
		pagerAdapter?.notifyDataSetChanged()

	}

    private fun showRecommendationRelated(cached: Boolean) {
        // Cached data skips the related-products request. A null product id also skips it.
        if (cached) {
            return
        }

        mPidString?.let {
            productDetailViewModel.getRelatedProducts(it, 1)
        }
    }

    private fun showDiscountLabelAndShippingSaver(product: ProductDetailBeanV3) {

        val discountLabels = convertDiscountLabelV3(product.flag)
        val isShippingSaver = product.isShippingSaver == true

        // Displaying Discount Labels
        Utils.showDiscountLabelsV3(baseActivity, discountLabels, this, false)
    }

    /**
     * Hides the loading skeleton, then records the product id, which may still be null.
     */
    private fun setSkeletonAndLastViewedStoreId(){
        // show product detail
        productMetaSkeleton?.hide()

        // set last viewed products
        PreferenceManager.setLastViewedProducts(mPidString)
    }

    private fun showGroupingAndPromoBanner(product: ProductDetailBeanV3) {

        val promoBanner = product.promoBanner
        // A null availability is treated as purchasable, so the banner is hidden only when
        // availability is explicitly false.
        if (product.isAvailableToPurchase == null || product.isAvailableToPurchase) {
            // Both the percentage and the end date are required. Each fills the literal "{0}"
            // placeholder, so a percentage of "20" replaces "{0}" with "20".
            if (promoBanner?.percentage != null && promoBanner.endDate != null) {
                val promotionTitle =
                    getString(R.string.save_percent_on).replace("{0}", promoBanner.percentage!!)
                val promotionExpiration =
                    getString(R.string.promo_banner_body_m).replace("{0}", promoBanner.endDate!!) +
                            " " + getString(R.string.discount_applied_in_cart)
                updatePercentagePromotionViews(promotionTitle, promotionExpiration, null, null)
            }
        }
    }

    private fun showProductRankings(product: ProductDetailBeanV3) {
        val rankings = product.productRanks
        if (rankings.isNullOrEmpty().not()) {
            // Clears earlier rows first, so that repeated calls do not stack duplicate rankings.
            requireView().findViewById<LinearLayout>(R.id.product_rankings)?.removeAllViews()

            for (ranking in product.productRanks) {
                // Null entries in the list are skipped, but the wrapper is still shown.
                if (ranking != null) {
                    val inflater = activity?.layoutInflater

                    val textView =
                        (inflater?.inflate(
                            R.layout.message_product_ranking,
                            requireView().findViewById<LinearLayout>(R.id.product_rankings),
                            false
                        ) as? RelativeLayout)

                    textView?.findViewById<View>(R.id.rank_text)?.let {
                        if (it is TextView) {
                            it.text = String.format(getString(R.string.rank_in), ranking.rank)
                        }
                    }

                    textView?.findViewById<View>(R.id.category_name)?.let {
                        if (it is TextView) {
                            it.text = ranking.categoryDisplayName
                            // This assignment replaces every other paint flag with underline
                            // alone.
                            it.paint?.flags = Paint.UNDERLINE_TEXT_FLAG

                            it.setOnClickListener {
                                baseActivity.goToListCategoryIdWithCurrentStoreId(ranking.categoryUrl)
                            }
                        }
                    }

                    requireView().findViewById<LinearLayout>(R.id.product_rankings)?.addView(textView)
                }
            }
            requireView().findViewById<LinearLayout>(R.id.product_rankings_wrapper)?.visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.product_rankings_wrapper)?.visibility =
                View.GONE
        }
    }

    private fun updateSalesDiscountPercentage(product: ProductDetailBeanV3?) {
        // Rounds to the nearest whole percent and drops values of zero or less. For example, 0.4
        // becomes 0 and is hidden, while 12.6 shows as 13. A NaN value makes roundToInt throw.
        val discount = product?.salesDiscountPercentage?.roundToInt()?.takeIf {
            it > 0
        }

        if (discount != null) {
            requireView().findViewById<TextView>(R.id.sales_discount_percentage).apply {
                visibility = View.VISIBLE
                text = getString(R.string.label_percent_off).replace("{0}", discount.toString())
            }
        } else {
            requireView().findViewById<TextView>(R.id.sales_discount_percentage).apply {
                visibility = View.GONE
            }
        }
    }

	private fun updateStockStatusSections(product: ProductDetailBeanV3?) {

		product?.also { product ->
            if (!isAdded || context == null) return

            var colorCode: Int? = null
            var stockMsg: String = getString(ProductStockStatus.getCmsKeyIdByCode(product.stockStatus))

            // The first matching branch wins. Discontinued and banned products replace the status
            // message, while the other branches keep the text derived from the stock code.
            if (product.isAvailableToPurchase == true) {
                colorCode = context?.let { it.theme.attrColor(R.attr.colorPrimary) }
            } else if (product.isComingSoon == true) {
                colorCode = context?.let { it.theme.attrColor(R.attr.colorPrimary) }
            } else if (product.isDiscontinued == true) {
                stockMsg = getString(R.string.discontinued)
                colorCode = Utils.getColor(context, R.color.red)
            } else if (product.isProductBanned == true) {
                stockMsg = getString(R.string.not_available)
                colorCode = Utils.getColor(context, R.color.red)
            } else if (product.stockStatus != null && product.stockStatus >= ProductStockStatus.OutOfStock.code && product.stockStatus <= ProductStockStatus.OutOfStockSeasonallyUnavailable.code) {
                colorCode = Utils.getColor(context, R.color.gray35)
            } else {
                colorCode = Utils.getColor(context, R.color.red)
            }

            // An empty status message hides the label instead of showing blank text.
            if (stockMsg.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.in_stock)?.apply {
                    visibility = View.VISIBLE
                    SpannableString(stockMsg).apply {
                        // If no color was resolved, the message is shown without a span.
                        colorCode?.let {
                            setSpan(
                                ForegroundColorSpan(it),
                                0,
                                stockMsg.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }.let {
                        text = it
                    }
                }
            } else {
                requireView().findViewById<TextView>(R.id.in_stock)?.visibility = View.GONE
            }
        }
    }

    private fun updateFrequentlyPurchase(product: ProductDetailBeanV3?, cached: Boolean) {
        if (!isAdded) return

        // Takes the add-to-cart path only when both flags are non-null, the product is not
        // discontinued, and it is available. A null in either flag leads to the notify-me path.
        if (product?.isDiscontinued != null && product?.isAvailableToPurchase != null && !(product?.isDiscontinued)!!  && product?.isAvailableToPurchase!!) {
            addToCartButton?.text = getString(R.string.add_to_cart)
            addToCartButton?.setBackgroundResource(R.drawable.button_pdp_addtocart_background_melvovan)
            mPidString?.let {
                productDetailViewModel.getProductDetailComboOffer(it)
            }

            // The combo offer is requested on every call, but frequently purchased items are
            // fetched only when the data did not come from cache.
            if (!cached) {
                getFrequentlyPurchased()
            }

        } else {
            // Besides relabelling the button, this hides the quantity grid and btProd_wrap.
            requireView().findViewById<LinearLayout>(R.id.quantity_grid_wrapper)?.visibility = View.GONE
            addToCartButton?.text = getString(R.string.notify_me)
            addToCartButton?.setBackgroundResource(R.drawable.button_pdp_notifyme_background_melvovan)
            requireView().findViewById<LinearLayout>(R.id.btProd_wrap)?.visibility = View.GONE
        }
    }

} // end of ProductDetailFragmentV3RKt
