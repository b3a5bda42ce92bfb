package com.mobile.app.business.pdp.view

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.melvovan.R
import com.melvovan.classes.DiscountLabelHolder
import com.melvovan.classes.MenuActionView
import com.melvovan.customview.ProductSelectableContainer
import com.melvovan.exception.ProductDetailNonFatalException
import com.melvovan.fragments.BaseFragment
import com.melvovan.productdetail.ProductRefreshable
import com.melvovan.questionanswer.models.Questions
import com.melvovan.tasks.BaseCallback
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.AppsflyerProvider
import com.melvovan.util.NetworkUtil
import com.melvovan.util.Utils
import com.melvovan.util.WishlistUtil
import com.mobile.app.business.base.BaseAndroidLifecycleObserver
import com.mobile.app.business.pdp.helper.PdpHelperKt
import com.mobile.app.business.pdp.model.FrequentlyPurchasedTogether
import com.mobile.app.business.pdp.model.MostRecentPurchaseKt
import com.mobile.app.business.pdp.model.RecommendationRelated
import com.mobile.app.business.pdp.model.data.ComboOffer
import com.mobile.app.business.pdp.model.data.GroupAttrValue
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import com.mobile.app.business.pdp.viewmodel.ProductDetailViewModel
import com.mobile.app.event.OptimizeEventManager
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.net.SocketTimeoutException
import org.koin.java.KoinJavaComponent

class ProductDetailFragmentV3RKt : BaseFragment(), View.OnClickListener, MenuActionView,
        DiscountLabelHolder, SlidingUpPanelLayout.PanelSlideListener, ProductRefreshable,
        ProductSelectableContainer.ProductSelectable, WishlistUtil.Wishable {

    private var mProductDetailKt: ProductDetailBeanV3? = null
    private var mPidString: String? = null
    /**
     * Koin resolves the view model on the first access to value, not when the fragment is
     * constructed.
     */
    private val productDetailViewModelLazy: Lazy<ProductDetailViewModel> =
            KoinJavaComponent.inject(ProductDetailViewModel::class.java)

    companion object {

        // The intent extras become the fragment arguments, so the fragment reads whatever keys the
        // launching intent carried.
        fun newInstance(i: Intent) = ProductDetailFragmentV3RKt().apply {
            arguments = i.extras
        }

        // Does nothing when the view is null or has no flash-deal tooltip button.
        private fun attachFlashdealTooltipToView(v: View?, label: String, tooltipBody: String) {
            if (v != null) {
                v.findViewById<View>(R.id.flash_deal_tooltip_button)?.let { button ->
                    button.setOnClickListener(FlashdealTooltipClickListener(label, tooltipBody))
                }
            }
        }
    }

    /**
     * A null view matches no branch and is ignored. rating_wrap and all_reviews both open the full
     * review list.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.iherc.R.id.purchasing_history_container -> {
                v?.let { purchasingHistory_OnClick(it) }
            }
            com.iherc.R.id.rate_it -> {
                v?.let { rateIt_OnClick(it) }
            }
            com.iherc.R.id.tv_questions -> {
                v?.let { allQuestions_OnClick(it) }
            }
            com.iherc.R.id.rating_wrap -> {
                v?.let { allReviews_OnClick(it) }
            }
            R.id.exp_date_lbl, R.id.shipping_weight_lbl -> {
                v?.let { specificationItem_OnClick(it) }
            }
            com.iherc.R.id.combo_offer_addToCart_btn -> {
                v?.let { addBothToCart_OnClick(it) }
            }
            R.id.write_review_btn -> {
                v?.let { writeReview_OnClick(it) }
            }
            R.id.all_reviews -> {
                v?.let { allReviews_OnClick(it) }
            }
            com.iherc.R.id.share_image -> {
                // The share event is logged after onShareClick returns, and it carries mPidString
                // even when that is null.
                onShareClick()
                AnalyticsUtil.getInstance().logEvent(
                        AnalyticsEvent.Builder()
                                .asType(AnalyticsEvent.EventType.E_PRODUCT_SHARE)
                                .withBundle(AnalyticsBundleFactory.getShareEventParams("product", "share", mPidString, "s_pdp"))
                                .build())
            }
        }
    }

    /**
     * Registers one observer per view-model stream, with this fragment as lifecycle owner. Each
     * stream closes its own TrackAPI entry under ProductDetailLoadData, passing the current time
     * on success. Several streams pass 0 on error.
     */
    private fun bindObserver() {
        productDetailViewModelLazy.value.mostRecentPurchaseKt.observe(this, object : BaseAndroidLifecycleObserver<MostRecentPurchaseKt, Throwable>(baseActivity) {
            override fun onComplete(mostRecentPurchase: MostRecentPurchaseKt?) {
                // A rendering failure is logged as non-fatal instead of crashing the page. Because
                // trackEnd sits inside the try after the render call, a throw skips this stream's
                // end mark.
                try {
                    mostRecentPurchase?.let { showMostRecentPurchase(it) }
                    // This runs even when mostRecentPurchase is null, so an empty response still
                    // closes the tracking entry.
                    OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Myacc_Mrp)
                } catch (e: Exception) {
                    Utils.handleException(e)
                    Utils.setLog("ProductDetailActivity", "showMostRecentPurchase", e.message)
                    AnalyticsUtil.getInstance().logException(ProductDetailNonFatalException(e.message))
                }
            }

            override fun onGetErrorMessage(e: Throwable?) {
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Myacc_Mrp)
            }
        })

        productDetailViewModelLazy.value.productQuantityLimitLiveData.observe(this, object : BaseAndroidLifecycleObserver<String, Throwable>(baseActivity) {
            override fun onComplete(result: String?) {
                // The result is passed on unchecked, including null.
                setFreeShippingValue(result)
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Product_FreeShingMin)
            }

            override fun onGetErrorMessage(e: Throwable?) {
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, 0, OptimizeEventManager.TrackAPI.ProductDetail_Product_FreeShingMin)
            }
        })

        productDetailViewModelLazy.value.productDetailKt.observe(this, object : BaseAndroidLifecycleObserver<ProductDetailBeanV3, Throwable>(baseActivity) {
            override fun onComplete(result: ProductDetailBeanV3?) {
                // A null result returns before trackEnd, so no end mark is recorded for
                // ProductDetail_Product_Detail in that case.
                if (result == null) {
                    return
                }
                result.apply {
                    // A null isProductBanned counts as not banned. A banned product only shows the
                    // not-found dialog, so mProductDetailKt keeps its previous value and no
                    // content-view event is logged.
                    if (isProductBanned != null && isProductBanned!!) {
                        showPageNotFoundDialog()
                    } else {
                        showProductDetailKt(this, false)
                        hideProductInfoIfDiscontinued(this)
                        AnalyticsUtil.getInstance().logEvent(AppsflyerProvider.getAfContentViewEvent(this)) // appsflyer event for viewing product details
                        // This is assigned only after rendering and analytics, so
                        // showProductDetailKt still sees the previously stored bean.
                        mProductDetailKt = this
                    }
                }
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Product_Detail)
            }

            override fun onGetErrorMessage(throwable: Throwable) {
                super.onGetErrorMessage(throwable)
                // Being offline and a socket timeout are both reported as NO_INTERNET. Any other
                // failure is reported as SERVER_ERROR.
                if (!NetworkUtil.isNetworkAvailable(baseActivity)) {
                    onNetworkError.onError(BaseCallback.NetworkErrorType.NO_INTERNET)
                } else if (throwable is SocketTimeoutException) {
                    onNetworkError.onError(BaseCallback.NetworkErrorType.NO_INTERNET)
                } else {
                    onNetworkError.onError(BaseCallback.NetworkErrorType.SERVER_ERROR)
                }

                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, 0, OptimizeEventManager.TrackAPI.ProductDetail_Product_Detail)
            }
        })

        productDetailViewModelLazy.value.frequentlyPurchasedTogetherResponseKt.observe(this, object : BaseAndroidLifecycleObserver<FrequentlyPurchasedTogether, Throwable>(baseActivity) {
            override fun onComplete(recs: FrequentlyPurchasedTogether?) {
                try {
                    showFrequentlyPurchased(recs)
                    OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_FreqPurchasedTogether)
                } catch (e: Exception) {
                    Utils.handleException(e)
                    Utils.setLog("ProductDetailActivity", "showFrequentlyPurchased", e.message)
                    AnalyticsUtil.getInstance().logException(ProductDetailNonFatalException(e.message))
                }
            }

            override fun onGetErrorMessage(e: Throwable?) {
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, 0, OptimizeEventManager.TrackAPI.ProductDetail_FreqPurchasedTogether)
            }
        })

        productDetailViewModelLazy.value.recommendationRelatedKt.observe(this, object : BaseAndroidLifecycleObserver<RecommendationRelated, Throwable>(baseActivity) {
            // The parameter is non-null here, unlike the other observers in this method.
            override fun onComplete(recommendationRelated: RecommendationRelated) {
                try {
                    displayRelatedProductKt(recommendationRelated)
                    OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Recommond_Releated)
                } catch (e: Exception) {
                    Utils.handleException(e)
                    Utils.setLog("ProductDetailActivity", "getRecommendationRelatedKt", e.message)
                    AnalyticsUtil.getInstance().logException(ProductDetailNonFatalException(e.message))
                }

            }

            override fun onGetErrorMessage(throwable: Throwable) {
                // On failure the related-products block is hidden so no empty section stays on
                // screen.
                val relProdWrapper = view!!.findViewById<LinearLayout>(R.id.relProd_wrapper)
                relProdWrapper?.visibility = View.GONE
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, 0, OptimizeEventManager.TrackAPI.ProductDetail_Recommond_Releated)
            }
        })

        productDetailViewModelLazy.value.groupingLiveData.observe(this, object : BaseAndroidLifecycleObserver<List<GroupAttrValue>, Throwable>(baseActivity) {
            override fun onComplete(prodGrpAtts: List<GroupAttrValue>?) {
                // A null or empty grouping list hides the options block and returns without
                // calling trackEnd for ProductDetail_Product_Grouping.
                if (prodGrpAtts == null || prodGrpAtts.isEmpty()) {
                    val llMultiOptionsWrapper = view!!.findViewById<LinearLayout>(R.id.multipleOptionsWrapper)
                    llMultiOptionsWrapper?.visibility = View.GONE
                    return
                }
                val llMultiOptionsWrapper = view!!.findViewById<LinearLayout>(R.id.multipleOptionsWrapper)
                llMultiOptionsWrapper?.visibility = View.VISIBLE

                try {
                    // Attributes are converted to view models before inflation. Conversion or
                    // inflation errors go to the catch below.
                    val prodGrpAttModels = PdpHelperKt.convertAttribute(prodGrpAtts)
                    inflateProductOptionsKt(prodGrpAttModels, false)
                    OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Product_Grouping)
                } catch (e: Exception) {
                    Utils.handleException(e)
                    Utils.setLog("ProductDetailActivity", "inflateProductOptionsKt", e.message)
                    AnalyticsUtil.getInstance().logException(ProductDetailNonFatalException(e.message))
                }

            }

            override fun onGetErrorMessage(e: Throwable?) {
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, 0, OptimizeEventManager.TrackAPI.ProductDetail_Product_Grouping)
            }
        })

        productDetailViewModelLazy.value.comboOfferLiveData.observe(this, object : BaseAndroidLifecycleObserver<List<ComboOffer>, Throwable>(baseActivity) {
            override fun onComplete(comboOffers: List<ComboOffer>?) {
                try {
                    // Only the first combo offer is shown. trackEnd still runs when the list is
                    // null or empty.
                    if (!comboOffers.isNullOrEmpty()) {
                        showBuyTogetherProducts(comboOffers[0])
                    }
                    OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Product_Combo)
                } catch (e: Exception) {
                    Utils.handleException(e)
                    Utils.setLog("ProductDetailActivity", "showBuyTogetherProducts", e.message)
                    AnalyticsUtil.getInstance().logException(ProductDetailNonFatalException(e.message))
                }

            }

            override fun onGetErrorMessage(e: Throwable?) {
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Product_Combo)
            }
        })

        productDetailViewModelLazy.value.questionsLiveData.observe(this, object : BaseAndroidLifecycleObserver<Questions, Throwable>(baseActivity) {
            override fun onComplete(questions: Questions?) {
                // With null questions the count is left as it is, but tracking still ends.
                questions?.apply { showQuestionsCount(this) }
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Product_Question)
            }

            override fun onGetErrorMessage(e: Throwable?) {
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Product_Question)
            }
        })
    }
}
