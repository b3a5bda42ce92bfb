package com.mobile.app.business.pdp.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.google.android.material.tabs.TabLayout
import com.melvovan.R
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.classes.DiscountLabelHolder
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.MenuActionView
import com.melvovan.classes.OnDialogAction
import com.melvovan.customview.ProductSelectableContainer
import com.melvovan.customview.WrapContentViewPager
import com.melvovan.dialog.DialogFactory
import com.melvovan.exception.ProductDetailNonFatalException
import com.melvovan.fragments.BaseFragment
import com.melvovan.models.RecommendedProduct
import com.melvovan.navigation.ShopActivity
import com.melvovan.productdetail.ProductRefreshable
import com.melvovan.reviews.WriteReviewActivity
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils
import com.melvovan.util.WishlistUtil
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT
import com.mobile.app.business.pdp.model.FrequentlyPurchasedTogether
import com.mobile.app.business.pdp.model.FrequentlyPurchasedTogetherProduct
import com.mobile.app.business.pdp.model.MostRecentPurchaseKt
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import com.mobile.app.business.pdp.viewmodel.ProductDetailViewModel
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import org.koin.java.KoinJavaComponent

class ProductDetailFragmentV3RKt : BaseFragment(), View.OnClickListener,
    MenuActionView, DiscountLabelHolder, SlidingUpPanelLayout.PanelSlideListener,
    ProductRefreshable, ProductSelectableContainer.ProductSelectable, WishlistUtil.Wishable {


    /**
     * Koin resolves the view model on the first access to value.
     */
    private val productDetailViewModelLazy: Lazy<ProductDetailViewModel> =
        KoinJavaComponent.inject(ProductDetailViewModel::class.java)

    private var mPidString: String? = null
    private var mUrlNameString: String? = null

    private var productMetaSkeleton: ViewSkeletonScreen? = null

    private var addToCartButton: TextView? = null

    private fun bindSkeletons() {
        requireView().findViewById<LinearLayout>(R.id.product_meta_container)?.let {
            productMetaSkeleton = Skeleton.bind(it)
                .load(R.layout.short_bar_skeleton).show()
        }
    }

    private fun getPurchaseHistory() {
        // Purchase history is fetched for logged-in users only.
        if (!MelvoVanAccountManager.isLoggedIn()) return

        mPidString?.let {
            productDetailViewModelLazy.value.getMostRecentPurchase(it)
        }
    }

    private fun getProductFreeShippingLimit() {
        productDetailViewModelLazy.value.getProductFreeShippingLimit()
    }

    private fun getProductDetail() {
        mPidString?.let {
            // The loading bar and both requests start only when a pid is present.
            baseActivity.showLoadingBar()
            productDetailViewModelLazy.value.getProductDetail(it)
            productDetailViewModelLazy.value.getProductDetailGrouping(it)
        }
    }


    private fun getQuestions() {
        mPidString?.let {
            // The stored language code falls back to "en-US" when none is saved.
            productDetailViewModelLazy.value.getQuestions(
                it,
                preferenceManager.getStringValue("languageCode", "en-US")
            )
        }
    }

    private fun showPageNotFoundDialog(){
        DialogUtil.showForceDialog(activity,
            DialogFactory.getDialog(73,
                object : OnDialogAction {
                    override fun onButton1(dialogFragment: DialogFragment) {
                        // The dialog can outlive the fragment, so navigation runs only while it is
                        // attached and has an activity.
                        if (isAdded()) {
                            val activity: FragmentActivity? = activity
                            if (activity != null) {
                                startActivity(
                                    Intent(
                                        activity,
                                        ShopActivity::class.java
                                    ).putExtra(
                                        "navigation_task_root_id",
                                        R.id.home_dest
                                    )
                                )
                                activity.overridePendingTransition(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left
                                )
                                // Finishing the activity removes the missing-product page from the
                                // back stack, so back does not return to it.
                                activity.finish()
                            }
                        }
                    }

                    override fun onButton2(dialogFragment: DialogFragment) {
//                        only button1 exist
                    }

                    override fun onButton3(dialogFragment: DialogFragment) {
//                        only button1 exist
                    }
                }) as AppCompatDialogFragment)
    }

    @SuppressLint("SetTextI18n")
    private fun showMostRecentPurchase(purchase: MostRecentPurchaseKt) {
        // requireView and getString throw once the fragment is detached, so a late response is
        // dropped here.
        if(!isAdded) return
        // Responses can arrive after the page has switched to another product, so a purchase is
        // shown only when its pid matches the current one. Otherwise the skeleton and the history
        // container stay as they are.
        if (mPidString == purchase.pid) {
            var purchaseDate: String? = purchase.purchaseDateFormatted
            var reviewBtnTxt: String = getString(R.string.write_review)
            // A null date is shown as a single space rather than left as the previous text.
            purchaseDate = if (purchaseDate == null) " " else purchaseDate
            (requireView().findViewById<RelativeLayout>(R.id.purchasing_history_container)
                ?.findViewById<View>(R.id.tv_purchase_time) as TextView).text = purchaseDate
            val viewOrderList = requireView().findViewById<RelativeLayout>(R.id.purchasing_history_container)?.findViewById<View>(R.id.view_order_btn)
            if (viewOrderList is TextView) {
                val updateAnnouncementPaint: Paint = viewOrderList.getPaint()
                // This assignment replaces all paint flags with the underline flag alone.
                updateAnnouncementPaint.flags = Paint.UNDERLINE_TEXT_FLAG
                viewOrderList.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        //open order detail page
                        val intent: Intent =
                            OrderDetailActivityKT.newIntent(context)
                        intent.putExtra("orderNumber", purchase.orderNumber)
                        startActivity(intent)
                    }
                })
            }
            // hasReview is nullable, and null counts as no review.
            if (purchase.hasReview == true) {
                reviewBtnTxt = getString(R.string.edit_review)
            }
            val writeReviewButton = requireView().findViewById<RelativeLayout>(R.id.purchasing_history_container)?.findViewById<View>(R.id.write_review_btn)
            if (writeReviewButton is TextView) {
                val viewTextView = writeReviewButton
                val updateAnnouncementPaint: Paint = viewTextView.getPaint()
                updateAnnouncementPaint.flags = Paint.UNDERLINE_TEXT_FLAG
                viewTextView.setText(reviewBtnTxt)
                viewTextView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val writeReviewActivityIntent =
                            Intent(context, WriteReviewActivity::class.java)
                        writeReviewActivityIntent.putExtra("pid", mPidString)
                        // Request code 4 marks the result coming back from the review screen.
                        startActivityForResult(
                            writeReviewActivityIntent,
                            4
                        )
                    }
                })
            }
            productMetaSkeleton?.hide()
            requireView().findViewById<RelativeLayout>(R.id.purchasing_history_container)?.visibility =
                View.VISIBLE
        }
    }


    fun showFrequentlyPurchased(recs:FrequentlyPurchasedTogether?){
        val products = recs?.products ?: return
        // An empty list leaves the frequently-purchased container hidden.
        if(products.isNullOrEmpty()){
            return
        }

        requireView().findViewById<View>(R.id.frequently_purchased_container)?.visibility = View.VISIBLE

        //为了方便，把origin放入到一个List当中
        val prods: MutableList<FrequentlyPurchasedTogetherProduct?> =
            products.toMutableList()
        val origin: FrequentlyPurchasedTogetherProduct? = recs.origin
        // The origin goes in at index 0 so it is bound first, ahead of the recommended products.
        // It can be null, so the list holds nullable entries and the loop below skips them.
        prods.add(0, origin)

        //这里初始化一个“被选中”的Product数据，与PDP的选中的Product对应。
        val originProd = prods[0]
        val pid = originProd?.id

        if (originProd != null && pid != null) {
            requireView().findViewById<ProductSelectableContainer>(R.id.product_selectable_container)?.let {
                it.init(
                    pid.toInt().toString(),
                    originProd.currencySymbol ?: " ",
                    originProd.isCurrencySymbolOnLeft ?: false
                )
            }
        }

        //用Product数据与视图做绑定
        for (p in prods) {
            if (p == null) {
                continue
            }
            requireView().findViewById<ProductSelectableContainer>(R.id.product_selectable_container)?.let {
                it.addProduct(
                    RecommendedProduct.fromFrequentlyPurchasedTogetherProduct(p),
                    origin?.id
                )
            }
        }

    }

    private fun getFrequentlyPurchased() {
        mPidString?.let {
            productDetailViewModelLazy.value.getFrequentlyPurchasedTogether(it)
        }
    }

    override fun onBackPressed() {
        // Back collapses the sliding panel when it is expanded or anchored. Only a collapsed or
        // hidden panel passes back to the activity.
        if (requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.panelState == SlidingUpPanelLayout.PanelState.EXPANDED
            || requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.panelState == SlidingUpPanelLayout.PanelState.ANCHORED
        ) {
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.panelState =
                SlidingUpPanelLayout.PanelState.COLLAPSED
        } else {
            (activity as? ProductDetailActivity)?.parentBackPressed()
        }
    }

    private fun hideProductInfoIfDiscontinued(productDetailKt: ProductDetailBeanV3?) {
        productDetailKt?.let { prod ->
            if (prod.isDiscontinued == true) {
                requireView().findViewById<LinearLayout>(R.id.ll_product_info_container)?.visibility =
                    View.GONE
                requireView().findViewById<TabLayout>(R.id.tablayout)?.visibility = View.GONE
                requireView().findViewById<WrapContentViewPager>(R.id.product_viewpager)?.visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.other_information_wrap)?.visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.frequently_purchased_container)?.visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.btProd_wrap)?.visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.multipleoptions_slideup_parent)?.visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tv_discontinued_lbl)?.visibility =
                    View.VISIBLE
            }
        }
    }

    ///show product details
    private fun showProductDetailKt(
        productDetailKt: ProductDetailBeanV3?,
        isOfflineData: Boolean
    ) {
        productDetailKt?.let { prod ->
            mUrlNameString = prod.urlName
            // The steps run in order inside one try. If one throws, every later step is skipped,
            // including setMaxProductQuantity. The error is logged and reported as non-fatal and
            // is not rethrown, so the screen stays partly filled.
            try {
                showBrandTitleAndButton(prod)
                showPriceInfo(prod)
                showReviewStock(prod, isOfflineData)
                showDiscountNote(prod)
                showProductRankings(prod)
                showExpDateAndWeight(prod)
                showImageAndVideo(prod)
                showPageAdapter(prod)
                showRecommendationRelated(isOfflineData)
                showDiscountLabelAndShippingSaver(prod)
                setSkeletonAndLastViewedStoreId()
                showGroupingAndPromoBanner(prod)
                pushProductDetailsViewEventToGoogleTagManager(prod)
                setMaxProductQuantity(prod.qtyLimit)
            } catch (e: Exception) {
                Utils.handleException(e)
                Utils.setLog(
                    "ProductDetailActivity",
                    "showProductDetailKt",
                    e.message
                )
                AnalyticsUtil.getInstance().logException(ProductDetailNonFatalException(e.message))
            }
        }
    }

    private fun showBrandTitleAndButton(productDetailKt: ProductDetailBeanV3) {
        val prodTitleStr = productDetailKt.displayName
        prodTitleStr?.let {
            requireView().findViewById<TextView>(R.id.title)?.text = it
            // The name tag on the add-to-cart button is set only when the display name is
            // non-null.
            addToCartButton?.setTag(R.id.prod_name, prodTitleStr)
        }
        val shareImg = requireView().findViewById<ImageView>(R.id.share_image)
        shareImg?.visibility = View.VISIBLE
        addToCartButton?.setTag(R.id.prod_part_num, productDetailKt.partNumber)

        if (!StringUtil.isNullOrEmpty(productDetailKt.brandName)) {
            requireView().findViewById<TextView>(R.id.brand_text)?.text =
                productDetailKt.brandName
            requireView().findViewById<TextView>(R.id.brand_text)?.paint?.flags =
                Paint.UNDERLINE_TEXT_FLAG
            requireView().findViewById<TextView>(R.id.brand_text)?.visibility = View.VISIBLE
        }

        // The brand click listener depends on brandCode alone. It is attached even when brandName
        // is empty and the label stays hidden.
        if (productDetailKt.brandCode != null) {
            requireView().findViewById<TextView>(R.id.brand_text)
                ?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        baseActivity.goToListCategoryIdWithCurrentStoreId(
                            productDetailKt.brandUrl
                        )
                    }
                })
        }
    }

    private fun showPriceInfo(productDetailKt: ProductDetailBeanV3) {
        var discountedPriceStr: String?
        var listPriceStr: String?
        if (!StringUtil.isNullOrEmpty(productDetailKt.discountPrice)) {
            discountedPriceStr = productDetailKt.discountPrice
            listPriceStr =
                if (StringUtil.isNullOrEmpty(productDetailKt.listPrice) ||
                    productDetailKt.listPrice == productDetailKt.discountPrice
                )
                    ""
                else
                    productDetailKt.listPrice
        } else {
            // With neither price, both strings are empty. The main price then reads "see price in
            // cart" and no price tag is set on the add-to-cart button.
            if (StringUtil.isNullOrEmpty(productDetailKt.listPrice)) {
                discountedPriceStr = ""
                listPriceStr = ""
            } else {
                discountedPriceStr = productDetailKt.listPrice
                listPriceStr = ""
            }
        }

        if (!discountedPriceStr.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.discounted_price)?.text = discountedPriceStr
            addToCartButton?.setTag(R.id.prod_discounted_price, discountedPriceStr)
        } else {
            requireView().findViewById<TextView>(R.id.discounted_price)?.text = getString(R.string.see_price_in_cart)
        }
        if (!StringUtil.isNullOrEmpty(productDetailKt.pricePerUnit)) {
            requireView().findViewById<TextView>(R.id.price_per_unit)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.price_per_unit)?.text = productDetailKt.pricePerUnit
        }


        if (!listPriceStr.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.list_price)?.let {
                it.text = listPriceStr
                // The strike flag is OR-ed in, so the view's existing paint flags are kept.
                it.setPaintFlags(it.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                it.visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.discounted_price)
                ?.setTextColor(resources.getColor(R.color.deep_red_in_pdp))

        } else {
            requireView().findViewById<TextView>(R.id.list_price)?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The fragment's arguments are the intent's extras. If the intent has no extras, the
         * arguments are null.
         */
        fun newInstance(i: Intent): ProductDetailFragmentV3RKt {
            val fragment = ProductDetailFragmentV3RKt()
            fragment.arguments = i.extras
            return fragment
        }

        private fun attachFlashdealTooltipToView(
            v: View?,
            label: String,
            tooltipBody: String
        ) {
            // The tooltip does nothing when the view or its info button is missing.
            if (v != null) {
                val infoButton = v.findViewById<View>(R.id.flash_deal_tooltip_button)

                if (infoButton != null) {
                    // shows the flash deal label and its explanation
                    infoButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            AlertDialog.Builder(view.context)
                                .setTitle(label)
                                .setMessage(tooltipBody)
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                        }
                    })
                }
            }
        }
    }
}
