package com.mobile.app.business.pdp.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.animation.Animation
import android.view.animation.Transformation
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.CartManager
import com.melvovan.classes.DiscountLabelHolder
import com.melvovan.classes.MenuActionView
import com.melvovan.customview.ProductSelectableContainer
import com.melvovan.fragments.BaseFragment
import com.melvovan.models.ProductModel
import com.melvovan.models.ProductModelInterface
import com.melvovan.productdetail.ProductRefreshable
import com.melvovan.questionanswer.QuestionAnswerActivity
import com.melvovan.reviews.ReviewsActivity
import com.melvovan.reviews.WriteReviewActivity
import com.melvovan.util.LoginUtil
import com.melvovan.util.Utils
import com.melvovan.util.WishlistUtil
import com.melvovan.util.navigation.NavigationUtil
import com.mobile.app.business.communicationprefs.CommunicationDialogHandler
import com.mobile.app.business.pdp.model.ProdGrpAtt
import com.mobile.app.business.pdp.model.ProdGrpAttValue
import com.mobile.app.business.pdp.model.ProductVideoModelKt
import com.mobile.app.business.rating.AppRating
import com.sothree.slidinguppanel.SlidingUpPanelLayout

/**
 * Product detail screen. It handles the click callbacks for reviews, questions, options and cart,
 * builds the option lists, embeds a product video, and reacts to activity results.
 */
class ProductDetailFragmentV3RKt : BaseFragment(), View.OnClickListener, MenuActionView, DiscountLabelHolder, SlidingUpPanelLayout.PanelSlideListener, ProductRefreshable, ProductSelectableContainer.ProductSelectable, WishlistUtil.Wishable {

    private var addToCartButton: TextView? = null
    private var bottomButtonContainer: View? = null
    private var mCommunicationDialogHandler: CommunicationDialogHandler? = null
    private var mPidString: String? = null
    private var mScreenWidthInt: Int = 0

    /**
     * Builds two cart items from tags on the clicked view: the main product from the prod_* keys
     * and the second from the bt_* keys, each with quantity "1". The first item uses its
     * discounted price tag and the second its plain price tag. Any exception is logged and
     * swallowed.
     */
    fun addBothToCart_OnClick(v: View) {
        try {
            val firstItemModel = ProductModel(v.getTag(R.id.prod_id).toString(),
                    v.getTag(R.id.prod_part_num).toString(),
                    v.getTag(R.id.prod_name).toString(),
                    v.getTag(R.id.prod_discounted_price).toString(),
                    v.getTag(R.id.prod_img_url).toString(),
                    1.toString())

            val secondItemModel = ProductModel(v.getTag(R.id.bt_prod_id).toString(),
                    v.getTag(R.id.bt_prod_part_num).toString(),
                    v.getTag(R.id.bt_prod_name).toString(),
                    v.getTag(R.id.bt_prod_price).toString(),
                    v.getTag(R.id.bt_prod_img_url).toString(),
                    1.toString())

            // The main product is always added ahead of the second one.
            val itemsList = ArrayList<ProductModelInterface>()
            itemsList.add(firstItemModel)
            itemsList.add(secondItemModel)
            CartManager.addToCartRequestList(activity as BaseActivity?, itemsList)
        } catch (e: Exception) {
            Utils.handleException(e)
            Utils.setLog("ProductDetailActivity", "addBothToCart_OnClick", e.message)
        }

    }

    /**
     * Does nothing for a null view or one that already has an animation attached, so repeated taps
     * don't start overlapping animations.
     */
    fun expand(v: View?) {
        if (v == null || v.animation != null) return
        v.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val targetHeight = v.measuredHeight

        // The height is zeroed before the view is made visible, so the first frame doesn't show it
        // at full height.
        v.layoutParams.height = 0
        v.visibility = View.VISIBLE
        // Grows the view from zero height up to its measured height.
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // For example, with a target of 200px the height is 50px at 0.25. On the last
                // frame it switches to WRAP_CONTENT instead of a fixed 200, so the view can still
                // resize later.
                v.layoutParams.height = if (interpolatedTime == 1f) LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = 500
        v.startAnimation(animation)
    }

    /**
     * Starts from the last measured height. For example, 200px becomes 100px at 0.5. On the last
     * frame the view is hidden, and its height stays at the last intermediate value; expand()
     * resets it to 0 anyway.
     */
    fun collapse(v: View?) {
        if (v == null || v.animation != null) return
        val initialHeight = v.measuredHeight

        // Shrinks the view from its current height down to zero, then hides it.
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = 500
        v.startAnimation(animation)
    }

    /**
     * Reloads the wishlist folders for this product once it has been added to a list. Without a
     * product id nothing is requested.
     */
    override fun onListAddedSuccess(type: Int) {
        val pid = mPidString ?: return
        WishlistUtil.Factory.callWishListFoldersForProductApi(pid, baseActivity, this)
    }

    override fun onListAddedError(type: Int) {
    }

    fun btImage_OnClick(v: View?) {
        if (v == null || v.tag == null) {
            return
        }

        baseActivity.goToProductInfo(v.getTag(com.iherc.R.id.prod_vertical_tile_2).toString(), mPidString)
    }

    fun rateIt_OnClick(v: View?) {
        if (mPidString == null) return
        val writeReview = Intent(context, WriteReviewActivity::class.java)
        writeReview.putExtra("pid", mPidString)
        LoginUtil.launchSecureActivity(activity, writeReview)
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    fun allQuestions_OnClick(v: View?) {
        if (mPidString == null) return
        val questionsIntent = Intent(context, QuestionAnswerActivity::class.java)
        questionsIntent.putExtra("pid", mPidString)
        questionsIntent.putExtra("pageType", QuestionAnswerActivity.QUESTIONS)
        startActivity(questionsIntent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun allReviews_OnClick(v: View?) {
        if (mPidString == null) return
        val allReviews = Intent(context, ReviewsActivity::class.java)
        allReviews.putExtra("pid", mPidString)
        startActivity(allReviews)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun writeReview_OnClick(v: View?) {
        if (mPidString == null) return
        val writeReview = Intent(context, WriteReviewActivity::class.java)
        writeReview.putExtra("pid", mPidString)
        LoginUtil.launchSecureActivity(activity, writeReview)
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    fun productInfo_OnClick(v: View?) {
        baseActivity.productInfo_OnClick(v, mPidString)
    }

    fun specificationItem_OnClick(v: View) {
        if (v.getTag(com.iherc.R.id.title) != null && v.getTag(com.iherc.R.id.content) != null) {
            NavigationUtil.launchInfoSlideout(baseActivity,
                    v.getTag(com.iherc.R.id.title).toString(),
                    v.getTag(com.iherc.R.id.content).toString())
        }
    }

    /**
     * The tag is expected to be a list of strings. A tag that isn't a List fails the cast, and the
     * error is logged instead of crashing.
     */
    fun discountMessage_OnClick(v: View?) {
        if (v == null) return

        try {
            if (v.tag != null) {
                NavigationUtil.launchInfoSlideout(baseActivity,
                        getString(R.string.loyalty_credit),
                        v.tag as List<String?>)
            }
        } catch (e: Exception) {
            Utils.handleException(e)
            Utils.setLog("ProductDetailActivity", "discountMessage_OnClick", e.toString())
        }
    }

    /**
     * Both containers are emptied first, so calling this again (for example with fresh data after
     * cached data) doesn't duplicate rows. Each attribute adds a summary row, and also a
     * horizontal option list when the code, context and product id are all present. The fragment's
     * view must exist.
     */
    private fun inflateProductOptionsKt(productGroupAttributes: List<ProdGrpAtt>, cached: Boolean) {
        view!!.findViewById<LinearLayout>(R.id.multipleOptionsList)?.removeAllViews()
        view!!.findViewById<LinearLayout>(R.id.multipleoptions_container)?.removeAllViews()
        for (attributes in productGroupAttributes) {
            val (productGroupCode, productGroupAttValues, getSelectedImage) = attributes
            val optionView = LayoutInflater.from(context).inflate(R.layout.title_description_rounded_corners_box_2, null)
            optionView.setOnClickListener { onClick(it) }

            val title = optionView.findViewById<TextView>(R.id.rounded_product_item_title)
            title.text = productGroupCode
            // Stays -1 when no value matches the current product id. In that case the description
            // is left empty and no scrolling happens. If several values match, the last one wins.
            var selectedPosition = -1
            if (productGroupAttValues != null) {
                for (i in productGroupAttValues.indices) {
                    val attValues = productGroupAttValues[i]
                    if (attValues != null) {
                        val (componentProductGroupValueCode, _, _, _, _, _, componentPid, getThumb) = attValues

                        if (mPidString != null && mPidString == componentPid.toString()) {
                            val description = optionView.findViewById<TextView>(R.id.rounded_product_item_description)
                            description.text = componentProductGroupValueCode

                            // Only the first summary row shows a thumbnail, and only when the
                            // attribute asks for it. Other rows keep an INVISIBLE image so the
                            // space, and with it the text alignment, is kept.
                            if (getSelectedImage == true && view!!.findViewById<LinearLayout>(R.id.multipleOptionsList)?.childCount == 0) {
                                Glide.with(context)
                                        .load(getThumb)
                                        .dontAnimate()
                                        .into(optionView.findViewById<ImageView>(R.id.rounded_product_item_image))
                            } else optionView.findViewById<View>(R.id.rounded_product_item_image).visibility = View.INVISIBLE

                            selectedPosition = i
                        }
                    }
                }
            }

            val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 10, 0, 10)
            optionView.layoutParams = params

            view!!.findViewById<LinearLayout>(R.id.multipleOptionsList)?.addView(optionView)

            // Both flags are read before this attribute's list is added. For example, with 3
            // attributes and 2 lists already present, isLast is true.
            val isFirst = view!!.findViewById<LinearLayout>(R.id.multipleoptions_container)?.childCount == 0
            val isLast = view!!.findViewById<LinearLayout>(R.id.multipleoptions_container)?.let { productGroupAttributes.size == it.childCount + 1 } ?: false

            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            if (productGroupCode == null && context == null && mPidString == null) return

            if (productGroupCode != null &&
                    context != null &&
                    mPidString != null) {
                val clickListener = this
                val pid = mPidString!!
                val listAdapter = MultipleOptionsAdapterKt(productGroupCode,
                        productGroupAttValues as List<ProdGrpAttValue>,
                        context!!,
                        pid,
                        clickListener,
                        isFirst,
                        isLast)
                val v = LayoutInflater.from(context).inflate(R.layout.multiple_options_layout, null)

                val headerTitle = v.findViewById<TextView>(R.id.multipleoptions_title)
                headerTitle.text = productGroupCode

                val recyclerView = v.findViewById<RecyclerView>(R.id.multipleoptions_recyclerview)
                recyclerView.adapter = listAdapter

                recyclerView.layoutManager = linearLayoutManager

                // Cached data keeps the list at its start. Only fresh data scrolls to the selected
                // option.
                if (!cached && selectedPosition != -1) {
                    linearLayoutManager.smoothScrollToPosition(recyclerView, RecyclerView.State(), selectedPosition)
                }

                view!!.findViewById<LinearLayout>(R.id.multipleoptions_container)?.addView(v)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun addVideoToImageVideoContainer(prodVideo: ProductVideoModelKt?): Boolean {
        if (view!!.findViewById<LinearLayout>(R.id.prod_img_vid_container) != null && prodVideo != null && prodVideo.videoUrl != null) {
            val videoUrl: String = prodVideo.videoUrl!!

            // A match always contains "=", so the extra contains check in the next condition is
            // always true here.
            val youTubeUrlRegEx = "https:\\/\\/www.youtube.com\\/watch\\?v=[\\s\\S]+"
            val matches: Boolean = Regex(youTubeUrlRegEx).matches(videoUrl)

            if (matches && videoUrl.contains("=")) {
                var separated = videoUrl.split("=")
                var videoID = separated[1]
                if (videoID.contains("&")) {
                    separated = videoID.split("&")
                    videoID = separated[0]
                }
                val iframe = "<html><body style=\"margin: 0; padding: 0\" align=\"center\"><iframe class=\"youtube-player\" type=\"text/html\" width=\"380\" height=\"285\" src=\"https://www.youtube.com/embed/%s?controls=2\" frameborder=\"0\" allowfullscreen=\"allowfullscreen\"></iframe></body></html>"
                // The id is encoded so it cannot break out of the src attribute.
                val html = String.format(iframe, Uri.encode(videoID))

                val videoView = WebView(context)
                videoView.webChromeClient = WebChromeClient()
                val webSettings = videoView.settings
                webSettings.javaScriptEnabled = true
                videoView.loadData(html, "text/html", "UTF-8")

                // mScreenWidthInt defaults to 0, so the video has zero width unless the width has
                // been set before this runs.
                videoView.layoutParams = LinearLayout.LayoutParams(mScreenWidthInt, LayoutParams.WRAP_CONTENT)

                view!!.findViewById<LinearLayout>(R.id.prod_img_vid_container)?.addView(videoView)
                // Returns true only when a video view was actually added.
                return true
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 4 refreshes the purchase history only on RESULT_OK. Request 10001 refreshes the
        // communication handler whatever the result code.
        if (requestCode == 4) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    getPurchaseHistory()
                }
                else -> {
                }
            }
        } else if (requestCode == 10001) {
            mCommunicationDialogHandler?.refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the dialog handler after the fragment's own teardown.
        mCommunicationDialogHandler?.destroy()
    }

    override fun onPanelSlide(panel: View, slideOffset: Float) {

    }

    fun setAddToCartButton(addToCartButton: TextView?) {
        this.addToCartButton = addToCartButton
    }

    fun setBottomButtonContainer(bottomButtonContainer: View?) {
        this.bottomButtonContainer = bottomButtonContainer
    }

    override fun onResume() {
        super.onResume()
        // The in-app rating check runs again on every resume.
        checkAppRating()
    }

    fun checkAppRating() {
        AppRating.getInstance().checkInAppRating(activity)
    }
}
