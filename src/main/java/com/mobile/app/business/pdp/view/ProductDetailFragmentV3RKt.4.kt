package com.mobile.app.business.pdp.view

import android.content.Intent
import android.graphics.Paint
import android.text.SpannableString
import android.text.style.BulletSpan
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.DiscountLabelHolder
import com.melvovan.classes.MenuActionView
import com.melvovan.customview.CustomImageViewWithProgressBarGlide
import com.melvovan.customview.Image360View
import com.melvovan.customview.ProductSelectableContainer
import com.melvovan.fragments.BaseFragment
import com.melvovan.productdetail.ProductRefreshable
import com.melvovan.questionanswer.models.Questions
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.ImageUtil
import com.melvovan.util.Utils
import com.melvovan.util.WishlistUtil
import com.melvovan.util.isNewRatingStarEnable
import com.mobile.app.business.pdp.helper.formatShippingWeight
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import com.mobile.app.event.OptimizeEventManager
import com.mobile.app.util.parseDateMMYYYY
import com.mobile.app.util.StarUtil
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class ProductDetailFragmentV3RKt : BaseFragment(), View.OnClickListener, MenuActionView, DiscountLabelHolder, SlidingUpPanelLayout.PanelSlideListener, ProductRefreshable, ProductSelectableContainer.ProductSelectable, WishlistUtil.Wishable{

    private var mImgPathFrontLargeString: String? = null
    private var mImgPathFrontMediumString: String? = null
    private var mImgPathBackLargeString: String? = null
    private var mImgPathBackMediumString: String? = null
    private var mImgPathFrontZoomString: String? = null
    private var mImgPathBackZoomString: String? = null

    private var isImageZoomable: Boolean = false
    private var currentImageIndex: Int = 0
    private var mNumberOfPagingItems: Int = 0

    private var mScreenWidthInt: Int = 0

    private var mProduct360Images: ArrayList<String>? = null

    private fun showReviewStock(productDetailKt: ProductDetailBeanV3, cached:Boolean) {

        val totalRatingCount = productDetailKt.totalRatingCount
        if (totalRatingCount != null) {
            requireView().findViewById<TextView>(R.id.nb_review)?.text=totalRatingCount.toString()
            // Assigning the flags replaces any paint flags already set on this view.
            requireView().findViewById<TextView>(R.id.nb_review)?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        }

        updateStockStatusSections(productDetailKt)

        updateSalesDiscountPercentage(productDetailKt)

        // The cached flag is passed on only to the frequently-purchased section.
        updateFrequentlyPurchase(productDetailKt, cached)
    }

    private fun showQuestionsCount(questions: Questions) {
        val totalCount = questions.totalCount
        // A null or zero count puts an empty string into "{0}", so no number appears.
        val tmpQuestionsCount = if (totalCount != null && totalCount > 0) totalCount.toString() else ""

        requireView().findViewById<TextView>(R.id.tv_questions)?.let {
            val finalCount = getString(R.string.questions_count).replace("{0}", tmpQuestionsCount)
            it.text = finalCount
        }

        requireView().findViewById<TextView>(R.id.tv_questions)?.let {
            it.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private fun showDiscountNote(productDetailKt: ProductDetailBeanV3) {
        // The notes are cleared first so that a repeat call does not add duplicate lines.
        requireView().findViewById<LinearLayout>(R.id.discount_notes_grid)?.apply {
            removeAllViews()
        }
        val volumeDiscounts = productDetailKt.volumeDiscounts
        if (volumeDiscounts != null && volumeDiscounts.isNotEmpty()) {
            for (volumeDiscount in volumeDiscounts) {
                val quantity = volumeDiscount?.quantity
                val discountPercent = volumeDiscount?.discountPercent
                // Tiers that lack a quantity or a percent are skipped without a line.
                if (quantity == null || discountPercent == null) {
                    continue
                }
                val buyText = getString(R.string.lbl_buy_n_quantity).replace("{0}", quantity)
                val saveText = getString(R.string.lbl_save_percent).replace("{0}", discountPercent)
                val message = buyText + " " + saveText
                val spannableString = SpannableString(message)
                // The bullet, with a 15 px gap, covers the whole message.
                spannableString.setSpan(BulletSpan(15), 0, message.length, 0)
                // The parent is passed only to supply layout params. The view is attached later by
                // addView.
                val textView = activity?.layoutInflater?.inflate(R.layout.message_product_details_discount,
                        requireView().findViewById<LinearLayout>(R.id.discount_notes_grid), false) as? TextView
                textView?.let {
                    it.setText(spannableString)
                }
                textView?.let {
                    requireView().findViewById<LinearLayout>(R.id.discount_notes_grid)?.addView(it)
                }
            }
            requireView().findViewById<LinearLayout>(R.id.discount_notes_grid_wrapper)?.apply {
                visibility = View.VISIBLE
            }
        }
        val loyaltyCreditPercent = productDetailKt.loyaltyCreditPercent
        if (loyaltyCreditPercent != null && loyaltyCreditPercent > 0) {
            val message = getString(R.string.loyalty_credit) + ": " + loyaltyCreditPercent.toString() + "%"
            val spannableString = SpannableString(message)
            spannableString.setSpan(BulletSpan(15), 0, message.length, 0)

            (activity?.layoutInflater?.inflate(R.layout.message_product_details_discount,
                    requireView().findViewById<LinearLayout>(R.id.discount_notes_grid), false) as? TextView)?.apply {
                text = spannableString
            }?.apply {
                // The tag carries the loyalty percent as text for the click handler, which gets
                // only the view.
                tag = loyaltyCreditPercent.toString()
            }?.apply {
                isClickable = true
            }?.apply {
                setOnClickListener { v: View -> discountMessage_OnClick(v) }
            }?.also { requireView().findViewById<LinearLayout>(R.id.discount_notes_grid)?.addView(it) }
            requireView().findViewById<LinearLayout>(R.id.discount_notes_grid_wrapper)?.apply {
                visibility = View.VISIBLE
            }
        }
    }

    private fun showExpDateAndWeight(productDetailKt: ProductDetailBeanV3) {
        val productExpDate = productDetailKt.expirationDate
        // The expiration date may arrive as the literal text "null" as well as a real null; both
        // hide the heading.
        if (productExpDate == null ||  productExpDate == "null")
        {
            requireView().findViewById<TextView>(R.id.exp_date_grid)?.visibility = View.GONE
        } else {
            val formattedDate = parseDateMMYYYY(productExpDate)
            val expDateTextView = requireView().findViewById<TextView>(R.id.exp_date_time_grid)
            val headingExpDateTV= requireView().findViewById<TextView>(R.id.exp_date_grid)
            val toolTip = requireView().findViewById<ImageView>(R.id.iv_expiration_tooltip)

            // parseDateMMYYYY can return null for text it cannot read; then the heading, the value
            // and the tooltip are all hidden, as if no date existed.
            val dateFound = formattedDate != null
            expDateTextView?.apply {
                if (dateFound) text = formattedDate
                visibility = if (dateFound) View.VISIBLE else View.GONE
            }
            headingExpDateTV?.visibility = if (dateFound) View.VISIBLE else View.GONE
            toolTip?.apply {
                visibility = if (dateFound) View.VISIBLE else View.GONE
                if (dateFound) setOnClickListener(ExpirationTooltipListener(this))
            }
        }

        val productWeight = productDetailKt.weight
        // As with the date, a weight of "null" as text counts as missing.
        if (productWeight == null || productWeight ==  "null") {
            requireView().findViewById<TextView>(R.id.weight_grid)?.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.weight_grid)?.let { view->
                val weight = formatShippingWeight(view.context, productWeight)
                view.text = getString(R.string.weight_colon) + " " + weight
                view.visibility = View.VISIBLE
            }
        }
    }

    private fun showImageAndVideo(productDetailKt: ProductDetailBeanV3) {
        val productFrontImgUrl: String
        val productBackImgUrl: String
        val imageIndices = productDetailKt.imageIndices
        // Front and back images need at least two indices: the first is the front and the last is
        // the back. For [3, 7, 9], the front is 3 and the back is 9, and 7 is not used here.
        if (imageIndices != null && imageIndices.size > 1) {
            productFrontImgUrl = imageIndices[0].toString()
            productBackImgUrl = imageIndices[imageIndices.size - 1].toString()
            mImgPathFrontZoomString = ImageUtil.assembleImageURLFromCatalogParts(productDetailKt, productFrontImgUrl,
                    ImageUtil.ImageSize.L)
            mImgPathBackZoomString = ImageUtil.assembleImageURLFromCatalogParts(productDetailKt, productBackImgUrl,
                    ImageUtil.ImageSize.L)
            mImgPathFrontMediumString = ImageUtil.assembleImageURLFromCatalogParts(productDetailKt, productFrontImgUrl,
                    ImageUtil.ImageSize.M)
            mImgPathBackMediumString = ImageUtil.assembleImageURLFromCatalogParts(productDetailKt, productBackImgUrl,
                    ImageUtil.ImageSize.M)
        }

        val productImgLoader = CustomImageViewWithProgressBarGlide(context, ProductImageFrontCallback())
        val productImgLoader2 = CustomImageViewWithProgressBarGlide(context)
        val image360View = Image360View(context)

        // This one LayoutParams instance is shared by all three pages, so each page is a full
        // screen width wide.
        val productImgVideoLPs = LinearLayout.LayoutParams(mScreenWidthInt, resources.getDimension(R.dimen.prod_info_img_height).toInt())
        productImgVideoLPs.gravity = Gravity.CENTER_HORIZONTAL
        productImgLoader.layoutParams = productImgVideoLPs
        productImgLoader2.layoutParams = productImgVideoLPs
        image360View.layoutParams = productImgVideoLPs

        val productPrimaryImgUrl = productDetailKt.primaryImageIndex
        if (productPrimaryImgUrl != null) {
            mImgPathFrontLargeString = ImageUtil.assembleImageURLFromCatalogParts(productDetailKt, productPrimaryImgUrl.toString(),
                    ImageUtil.ImageSize.L)
            productImgLoader.setImageUrl(context, mImgPathFrontLargeString)
            OptimizeEventManager.getInstance()
                .trackStart(OptimizeEventManager.TrackPage.ProductDetailDisplayImage, System.currentTimeMillis())
            // This method only ever sets zooming on, and only when a primary image URL was
            // requested.
            isImageZoomable = true
        } else {
            // With no primary index, the first loader gets no URL and is only switched to its
            // visible state.
            productImgLoader.setVisibleState()
        }
        requireView().findViewById<LinearLayout>(R.id.prod_img_vid_container)?.apply {
            removeAllViews()
            addView(productImgLoader)
            addView(productImgLoader2)
        }

        if (imageIndices != null && imageIndices.size > 1) {
            mImgPathBackLargeString = ImageUtil.assembleImageURLFromCatalogParts(productDetailKt, imageIndices[imageIndices.size - 1].toString(),
                    ImageUtil.ImageSize.L)
            productImgLoader2.setLoadingState()
            productImgLoader2.setImageUrl(context, mImgPathBackLargeString)
            // The page count starts at 2 with a back image and at 1 without. A 360 set adds one
            // more, so two images plus a 360 set make 3 pages.
            mNumberOfPagingItems = 2

            if (Utils.isRTL(context)) {

                // In right-to-left layouts the scroll view starts at its right end. The scroll
                // waits 100 ms so that the added pages can be laid out first.
                requireView().findViewById<HorizontalScrollView>(R.id.hscroll_view)?.postDelayed(object : Runnable {
                    override fun run() {
                        // The fragment may be detached before the delay ends, and requireView
                        // would throw then.
                        if (isAdded) {

                            requireView().findViewById<HorizontalScrollView>(R.id.hscroll_view)?.apply {
                                fullScroll(HorizontalScrollView.FOCUS_RIGHT)
                            }
                        }
                    }
                }, 100)
            }
        } else {
            productImgLoader2.visibility = View.GONE
            mNumberOfPagingItems = 1
        }

        val product360ImageIds = productDetailKt.imageIndices360
        if (product360ImageIds != null && product360ImageIds.isNotEmpty()) {
            // The 360 URL list is rebuilt on every call. Null ids, and ids that give no URL, are
            // skipped.
            mProduct360Images = ArrayList()
            for (imgId in product360ImageIds) {
                if (imgId != null) {
                    ImageUtil.assembleImageURLFromCatalogParts(productDetailKt, imgId.toString(),
                        ImageUtil.ImageSize.L)?.let {
                            mProduct360Images?.add(it)
                        }
                }
            }
            if (mProduct360Images != null && mProduct360Images!!.size > 0) {
                // Show the first 360 frame as a placeholder
                ImageLoadHolder.getInstance().loadImageWithPlaceHolder(context, mProduct360Images!![0], image360View.productImage)
            }

            // The 360 page is counted and added whenever the id list is non-empty, even when no
            // URL could be built.
            mNumberOfPagingItems++

            requireView().findViewById<LinearLayout>(R.id.prod_img_vid_container)?.apply {
                addView(image360View)
            }
        }

        createPagingIndex(mNumberOfPagingItems)

        if (Utils.isRTL(context)) {
            // In right-to-left layouts the current page is the last one, so 3 pages start at index
            // 2.
            currentImageIndex = mNumberOfPagingItems - 1
        }

        val reviewCount = productDetailKt.totalRatingCount
        val rating = productDetailKt.averageRating

        // Stars are shown only with at least one review and a known rating. Otherwise the
        // underlined "rate it" prompt takes their place.
        if (reviewCount != null && reviewCount > 0 && rating != null) {
            if (isNewRatingStarEnable()) {
                requireView().findViewById<ImageView>(R.id.rating_img)?.apply {
                    // The old image drawable is cleared first, because the new star drawable is
                    // set as the background and would otherwise sit under it.
                    setImageDrawable(null)
                }
                val ratingDrawable = StarUtil.getNewRatingDrawable(context, rating.toString())?.starSize(18)
                requireView().findViewById<ImageView>(R.id.rating_img)?.apply {
                    background = ratingDrawable
                }
            } else {
                (requireView().findViewById<ImageView>(R.id.rating_img))?.setImageDrawable(
                        StarUtil.getRatingDrawable(context, rating.toString()))
            }
            requireView().findViewById<LinearLayout>(R.id.rating_wrap)?.visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.rate_it)?.visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.rating_wrap)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.rate_it)?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
            requireView().findViewById<TextView>(R.id.rate_it)?.visibility = View.VISIBLE
        }

        showSpecialDealsInfo(productDetailKt.specialDealInfo)
    }


    companion object {

        fun newInstance(i: Intent): ProductDetailFragmentV3RKt {

            val fragment = ProductDetailFragmentV3RKt()
            // The fragment arguments are the intent's extras, so an intent without extras gives
            // null arguments.
            fragment.arguments = i.extras
            return fragment
        }

        private fun attachFlashdealTooltipToView(v: View?, label: String, tooltipBody: String) {
            v?.findViewById<View?>(R.id.flash_deal_tooltip_button)?.apply {
                setOnClickListener(FlashdealTooltipListener(label, tooltipBody))
            }
        }

    }
}
