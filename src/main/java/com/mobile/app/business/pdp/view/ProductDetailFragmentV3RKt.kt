package com.mobile.app.business.pdp.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.melvovan.R
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.classes.DiscountLabelHolder
import com.melvovan.classes.MenuActionView
import com.melvovan.customview.CustomDiscountLabelPDPFlowLayout
import com.melvovan.customview.CustomRatingStars
import com.melvovan.customview.ProductSelectableContainer
import com.melvovan.customview.WrapContentViewPager
import com.melvovan.customview.catalog.CustomBannerView
import com.melvovan.fragments.BaseFragment
import com.melvovan.models.ProductVideoModel
import com.melvovan.productdetail.ProductRefreshable
import com.melvovan.tasks.BaseCallback
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.WishlistUtil
import com.mobile.app.business.communicationprefs.CommunicationDialogHandler
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import com.mobile.app.business.pdp.viewmodel.ProductDetailViewModel
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.util.ArrayList
import org.koin.java.KoinJavaComponent

class ProductDetailFragmentV3RKt : BaseFragment(), View.OnClickListener, MenuActionView, DiscountLabelHolder, SlidingUpPanelLayout.PanelSlideListener, ProductRefreshable, ProductSelectableContainer.ProductSelectable, WishlistUtil.Wishable {

	private var mBuyTogetherPidString: String? = null
	private var addToCartButton: TextView? = null
	private var buyTogetherTile2ImageView: ImageView? = null
	private var bottomButtonContainer: View? = null

	private var mAddToCartFloatingActionButton: View? = null
	private var mProductDetailKt: ProductDetailBeanV3? = null
	private var mPidString: String? = null
	private var mKeyword: String? = null
	private var mPrevPid: String? = null
	private var mSearchId: String? = null
	private var mUrlNameString: String? = null

	private var isImageZoomable: Boolean = false
	private var currentImageIndex: Int = 0
	private var mImgPathFrontZoomString: String? = null

	private var mImgPathFrontLargeString: String? = null
	private var mImgPathBackLargeString: String? = null
	private var mImgPathFrontMediumString: String? = null
	private var mImgPathBackMediumString: String? = null

	private var mImgPathBackZoomString: String? = null
	private var mScreenWidthInt: Int = 0

	private var mProduct360Images: ArrayList<String>? = null
	private var mProductVideoModel: ArrayList<ProductVideoModel>? = null

	private var pagerAdapter: ProductDetailAdapter? = null
	private var mNumberOfPagingItems: Int = 0
	private var mGestureDetector: GestureDetector? = null

	private var productMetaSkeleton: ViewSkeletonScreen? = null

	/**
	 * Koin resolves the view model on first access of the Lazy, not when the fragment is
	 * constructed.
	 */
	private val productDetailViewModelLazy: Lazy<ProductDetailViewModel> = KoinJavaComponent.inject(ProductDetailViewModel::class.java)

	var mCommunicationDialogHandler: CommunicationDialogHandler? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val rootView = inflater.inflate(R.layout.fragment_product_detail, container, false)

		// A deep-link URI on the host activity's intent takes priority, and the fragment arguments
		// are then not read at all. `let` runs even when arguments is null, so `it` is checked
		// before reading the keys.
		arguments.let {
			val activity = activity
			val intent = activity?.intent
			val deeplinkUri = intent?.data
			if (deeplinkUri != null) {
				startPageViaDeepLink(deeplinkUri)
			} else {
				if (it != null) {
					mPidString = it.getString("pid")
					mKeyword = it.getString("searchKeyword")
					mPrevPid = it.getString("previousPid")
					mSearchId = it.getString("SEARCH_ID")
				}
			}
		}

		// A missing pid and a non-numeric deep-link id both end here. The host activity is
		// finished, and returning null means onViewCreated is never called, so nothing below runs
		// without a pid.
		if (StringUtil.isNullOrEmpty(mPidString)) {
			finishActivity()
			return null
		}

		// This is logged on each view creation that has a pid, including re-creation after the
		// view is destroyed.
		AnalyticsUtil.getInstance().logEvent(
			AnalyticsEvent.Builder()
				.asType(AnalyticsEvent.EventType.SCREEN_VIEW)
				.withBundle(AnalyticsBundleFactory.getPDPScreenViewEventParams(mPidString))
				.build())

		return rootView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)


		listOf(
			requireView().findViewById<TextView>(R.id.title),

			requireView().findViewById<RelativeLayout>(R.id.purchasing_history_container),
			requireView().findViewById<TextView>(R.id.rate_it), requireView().findViewById<TextView>(R.id.tv_questions),
			requireView().findViewById<LinearLayout>(R.id.rating_wrap), requireView().findViewById<TextView>(R.id.prod_qty_picker),
			requireView().findViewById<ImageView>(R.id.share_image), requireView().findViewById<FloatingActionButton>(R.id.note_fab),
			requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout), requireView().findViewById<ProductSelectableContainer>(R.id.product_selectable_container),
			requireView().findViewById<WrapContentViewPager>(R.id.product_viewpager),requireView().findViewById<TabLayout>(R.id.tablayout),
			requireView().findViewById<TextView>(R.id.two_prod_title), requireView().findViewById<View>(R.id.prod_vertical_tile_2),
			requireView().findViewById<LinearLayout>(R.id.relProd_wrapper), requireView().findViewById<LinearLayout>(R.id.multipleOptionsWrapper),
			requireView().findViewById<LinearLayout>(R.id.product_meta_container),

			requireView().findViewById<View>(R.id.frequently_purchased_container),
			requireView().findViewById<TextView>(R.id.brand_text), requireView().findViewById<TextView>(R.id.discounted_price),
			requireView().findViewById<TextView>(R.id.price_per_unit),
			requireView().findViewById<TextView>(R.id.list_price), requireView().findViewById<TextView>(R.id.nb_review),
			requireView().findViewById<LinearLayout>(R.id.discount_notes_grid),
			requireView().findViewById<LinearLayout>(R.id.discount_notes_grid_wrapper),
			requireView().findViewById<TextView>(R.id.exp_date_grid), requireView().findViewById<TextView>(R.id.weight_grid),

			requireView().findViewById<LinearLayout>(R.id.prod_img_vid_container),
			requireView().findViewById<HorizontalScrollView>(R.id.hscroll_view),

			requireView().findViewById<ImageView>(R.id.rating_img),
			requireView().findViewById<LinearLayout>(R.id.flashdeal_completely_claimed_area),
			requireView().findViewById<View>(R.id.flash_deals_info_area),
			requireView().findViewById<ProgressBar>(R.id.flashdeal_percentage_claimed_bar),
			requireView().findViewById<RelativeLayout>(R.id.flashdeal_stock_layout),
			requireView().findViewById<TextView>(R.id.flashdeal_percent_claimed_text),
			requireView().findViewById<TextView>(R.id.flashdeal_countdown_text),
			requireView().findViewById<LinearLayout>(R.id.product_rankings_wrapper),
			requireView().findViewById<LinearLayout>(R.id.product_rankings),
			requireView().findViewById<TextView>(R.id.in_stock),
			requireView().findViewById<LinearLayout>(R.id.quantity_grid_wrapper),
			requireView().findViewById<LinearLayout>(R.id.btProd_wrap),
			requireView().findViewById<View>(R.id.prod_vertical_tile_1),

			requireView().findViewById<LinearLayout>(R.id.description_wrapper),
			requireView().findViewById<TextView>(R.id.description_title),
			requireView().findViewById<TextView>(R.id.description_body),


			requireView().findViewById<TextView>(R.id.productdetails_topreplacementproductdescription),
			requireView().findViewById<RelativeLayout>(R.id.productdetails_topreplacementproductcontainer),
			requireView().findViewById<TextView>(R.id.productdetails_topreplacementproductname),

			requireView().findViewById<TextView>(R.id.productdetails_bottomreplacementproductdescription),
			requireView().findViewById<TextView>(R.id.productdetails_bottomreplacementproductname),
			requireView().findViewById<ImageView>(R.id.productdetails_bottomreplacementproductimage),
			requireView().findViewById<CustomRatingStars>(R.id.productdetails_bottomreplacementproductrating),
			requireView().findViewById<TextView>(R.id.productdetails_bottomreplacementproductratingcount),
			requireView().findViewById<RelativeLayout>(R.id.productdetails_bottomreplacementproductcontainer),
			requireView().findViewById<CustomBannerView>(R.id.product_promotion_banner),
			requireView().findViewById<LinearLayout>(R.id.sticky_banner_wrapper),
			requireView().findViewById<RecyclerView>(R.id.relatedProdsRecyclerView),
			requireView().findViewById<CustomDiscountLabelPDPFlowLayout>(R.id.discount_label_list),
			requireView().findViewById<View>(R.id.shipping_saver_container),
			requireView().findViewById<LinearLayout>(R.id.pagin_container),
			requireView().findViewById<HorizontalScrollView>(R.id.related_products_scroll),

			// Multiple options slide up
			requireView().findViewById<LinearLayout>(R.id.multipleOptionsList),
			requireView().findViewById<LinearLayout>(R.id.multipleoptions_container),
			requireView().findViewById<LinearLayout>(R.id.multipleoptions_slideup_parent),

			// combo discount
			requireView().findViewById<TextView>(R.id.combo_offer_addToCart_btn),
			requireView().findViewById<TextView>(R.id.sales_discount_percentage)
		)

		init()

		val purchasingHistoryContainer = requireView().findViewById<RelativeLayout>(R.id.purchasing_history_container)
		purchasingHistoryContainer?.setOnClickListener(this)

		val rateIt = requireView().findViewById<TextView>(R.id.rate_it)
		rateIt?.setOnClickListener(this)

		val tvQuestions = requireView().findViewById<TextView>(R.id.tv_questions)
		tvQuestions?.setOnClickListener(this)

		val rating = requireView().findViewById<LinearLayout>(R.id.rating_wrap)
		rating?.setOnClickListener(this)

        val comboOfferAddToCart = requireView().findViewById<TextView>(R.id.combo_offer_addToCart_btn)
        comboOfferAddToCart?.setOnClickListener(this)

        val shareImage = requireView().findViewById<ImageView>(R.id.share_image)
        shareImage?.setOnClickListener(this)

		val fab = requireView().findViewById<FloatingActionButton>(R.id.note_fab)
		fab?.setOnClickListener(object : View.OnClickListener {
			override fun onClick(p0: View?) {
				onAddNoteClick()
			}

		})
		val activity = activity
		// The add-to-cart button is looked up in the activity layout, not in this fragment's view.
		// It stays null if the host activity has no such view, and then no add-to-cart listener is
		// attached.
		mAddToCartFloatingActionButton = activity?.findViewById(R.id.fab)

		val mAddToCartFloatingActionButtonNew = mAddToCartFloatingActionButton
		mAddToCartFloatingActionButtonNew?.setOnClickListener(object : View.OnClickListener {
			override fun onClick(p0: View?) {
				addToCart()
			}
		})
		initQuantitySelector()
		initBuyTogetherViews()

		val context = context
		// The ripple color is set only while a context is available.
		if (context != null) {
			val fab = requireView().findViewById<FloatingActionButton>(R.id.note_fab)
			fab?.setRippleColor(ContextCompat.getColor(context, R.color.gray11))
		}
		val slidingUpPanel = requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
		// The panel cannot be dragged open or shut by the user. It only moves when its state is
		// set in code, and a tap on the faded area below collapses it.
		slidingUpPanel?.isTouchEnabled =false

		val slidingLayout = requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
		slidingLayout?.addPanelSlideListener(this)

		val fadeOnClickListener = requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
		fadeOnClickListener?.setFadeOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {

				val slidingLayout = requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
				slidingLayout?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
			}
		})
		val selectableContainer = requireView().findViewById<ProductSelectableContainer>(R.id.product_selectable_container)
		selectableContainer?.setProductSelectable(this)

		val fragmentManager = childFragmentManager

		// The child fragment manager ties the tab pages to this fragment's lifecycle rather than
		// the activity's.
		pagerAdapter = ProductDetailAdapter(fragmentManager)
		requireView().findViewById<WrapContentViewPager>(R.id.product_viewpager)?.adapter = pagerAdapter
		// There are four pages, so a limit of 3 keeps every other page inside the offscreen range
		// from any tab. Once created, no tab page is torn down while switching tabs.
		requireView().findViewById<WrapContentViewPager>(R.id.product_viewpager)?.offscreenPageLimit = 3
		requireView().findViewById<TabLayout>(R.id.tablayout)?.setupWithViewPager(requireView().findViewById<WrapContentViewPager>(R.id.product_viewpager))

		// The "{0}" placeholder is blanked so the label shows no count at this point.
		requireView().findViewById<TextView>(R.id.tv_questions)?.text = getString(R.string.questions_count).replace("{0}","")

		bindObserver()
		bindSkeletons()

		getPurchaseHistory()
		getProductDetail()
		getProductFreeShippingLimit()
		getQuestions()
	}

	private fun initBuyTogetherViews() {
		val prodVerticalTile2 = requireView().findViewById<View>(R.id.prod_vertical_tile_2)
		buyTogetherTile2ImageView = prodVerticalTile2?.findViewById(com.iherc.R.id.prod_info_img)
		buyTogetherTile2ImageView?.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				btImage_OnClick(v)
			}
		})
	}


	/**
	 * Takes the third path segment as the product id only if it is all digits. For a path
	 * "a/b/123" the segments are [a, b, 123], so the pid is "123". With "a/b/x12" the pid becomes
	 * null, and with fewer than three segments it is left as it was.
	 */
	private fun startPageViaDeepLink(uri: Uri) {
		val pathSegments = uri.pathSegments

		// The product id is the third path segment and must be numeric
		if (pathSegments.size >= 3) {
			val id = pathSegments[2]
			mPidString = if (id.matches("\\d+".toRegex())) id else null
		}
	}
	private inner class ProductDetailAdapter(fragmentManager: FragmentManager?) : FragmentPagerAdapter(fragmentManager)
	{
		/**
		 * Every page is built from mProductDetailKt, and the reviews and Q&A pages also take
		 * mPidString. Pages requested before the product detail is set get null here.
		 */
		override fun getItem(position: Int): Fragment? {
			if (mProductDetailKt == null) return null
			return when (position) {
				OVERVIEW    -> return ProductOverviewFragmentV3.newInstance(mProductDetailKt!!)
				DETAILS     -> return ProductDetailsFragmentV3.newInstance(mProductDetailKt!!)
				REVIEWS     -> return ProductReviewFragment.newInstance(mPidString, mProductDetailKt!!.name)
				QA          -> return ProductQuestionsFragment.newInstance(mPidString, mProductDetailKt!!.name)
				else        -> mProductDetailKt?.let {  ProductOverviewFragmentV3.newInstance(it) }
			}
		}


		/**
		 * This must stay equal to the number of position constants (OVERVIEW..QA). The else
		 * branches in getItem and getPageTitle are only reached if this grows past them.
		 */
		override fun getCount(): Int {
			return 4
		}

		override fun getPageTitle(position: Int): CharSequence? {
			return when (position) {
				OVERVIEW    -> getString(R.string.overview_label)
				DETAILS     -> getString(R.string.details_label)
				REVIEWS     -> getString(R.string.reviews_label)
				QA          -> getString(R.string.label_product_question)
				else        -> getString(R.string.overview_label)
			}

		}
	}

	/**
	 * The error is shown only while the fragment is attached, the host is a ProductDetailActivity
	 * and a type was given. Otherwise it is dropped without any UI.
	 */
	private val onNetworkError = object : BaseCallback.ErrorCallback {
		override fun onError(type: BaseCallback.NetworkErrorType?) {
			if (isAdded && activity != null && activity is ProductDetailActivity && type != null) {
				val productDetailActivity = activity as? ProductDetailActivity
				productDetailActivity?.showErrorFragment(type)
			}
		}
	}

	companion object {
		/**
		 * These are tab positions, and their order is the order of the tabs in the pager.
		 */
		private const val OVERVIEW = 0
		private const val DETAILS = 1
		private const val REVIEWS = 2
		private const val QA = 3

		const val REPLACEMENT_PRODUCT: Int = 1
		const val RECOMMENDED_PRODUCT: Int = 2
		const val WRITE_REVIEW_REQUEST: Int = 4

		private const val TAG = "ProductDetail"

		/**
		 * The intent extras become the arguments read in onCreateView under the keys "pid",
		 * "searchKeyword", "previousPid" and "SEARCH_ID". A deep link on the activity intent still
		 * overrides them.
		 */
		fun newInstance(intent: Intent): ProductDetailFragmentV3RKt {
			return ProductDetailFragmentV3RKt().apply { arguments = intent.extras }
		}

		/**
		 * This does nothing for a null parent or when the parent has no tooltip button. Each call
		 * replaces any earlier listener on that button.
		 */
		private fun attachFlashdealTooltipToView(parentView: View?, imageTitle: String?, tooltipBody: String?) {
			if (parentView == null) {
				return
			}
			val flashdealTooltipButton = parentView.findViewById<View>(R.id.flash_deal_tooltip_button)
			flashdealTooltipButton?.setOnClickListener(FlashdealTooltipClickListener(imageTitle, tooltipBody))
		}
	}
}
