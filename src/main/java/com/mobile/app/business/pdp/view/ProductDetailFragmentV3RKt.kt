/*
 * Shows the detail screen for one product. It takes the product id from a deep link or from the
 * fragment arguments, starts several independent loads through ProductDetailViewModel, and fills
 * the layout as each LiveData result arrives. The main product result is rendered by
 * showProductDetailKt, which in turn starts the related-products, combo-offer and
 * frequently-purchased loads, so those sections always appear after the product itself. State
 * shared between the loaders and the user actions sits in fields: mPidString, mProductDetailKt,
 * the image path strings, and the paging counters read by the fling handler and zoomImage. Layout
 * clicks go through onClick or the named *_OnClick handlers. The add-to-cart button comes from the
 * host through setAddToCartButton, and the tags it carries act as the default arguments of
 * addToCart.
 */
package com.mobile.app.business.pdp.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager.BadTokenException
import android.view.animation.Animation
import android.view.animation.Transformation
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.catalog.ProductImageSlideout2Activity
import com.melvovan.classes.CartManager
import com.melvovan.classes.DiscountLabelHolder
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.MenuActionView
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.melvovan.customview.CustomDiscountLabelFlowLayout
import com.melvovan.customview.CustomDiscountLabelPDPFlowLayout
import com.melvovan.customview.CustomImageViewWithProgressBarGlide
import com.melvovan.customview.CustomRatingStars
import com.melvovan.customview.Image360View
import com.melvovan.customview.ProductSelectableContainer
import com.melvovan.customview.WrapContentViewPager
import com.melvovan.customview.catalog.CustomBannerView
import com.melvovan.dialog.DialogFactory
import com.melvovan.exception.ProductDetailNonFatalException
import com.melvovan.fragments.BaseFragment
import com.melvovan.models.ProductModel
import com.melvovan.models.ProductModelInterface
import com.melvovan.models.ProductSpecModel
import com.melvovan.models.ProductVideoModel
import com.melvovan.models.RecommendedProduct
import com.melvovan.mynote.EditMyNoteActivity
import com.melvovan.navigation.ShopActivity
import com.melvovan.productdetail.DetailsFragment
import com.melvovan.productdetail.ProductDetailOverviewFragment
import com.melvovan.productdetail.ProductDetailReviewFragment
import com.melvovan.productdetail.ProductRefreshable
import com.melvovan.questionanswer.QuestionAnswerActivity
import com.melvovan.questionanswer.QuestionAnswerFragment
import com.melvovan.questionanswer.models.Questions
import com.melvovan.reviews.ReviewsActivity
import com.melvovan.reviews.WriteReviewActivity
import com.melvovan.tasks.BaseCallback
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.AppsflyerProvider
import com.melvovan.util.DialogUtil
import com.melvovan.util.GoogleAnalytics
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.ImageUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.NetworkUtil
import com.melvovan.util.RecommendationsUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils
import com.melvovan.util.WishlistUtil
import com.melvovan.util.addProductToNotifyList
import com.melvovan.util.attrColor
import com.melvovan.util.isGetWishListFromUgc
import com.melvovan.util.isNewRatingStarEnable
import com.melvovan.util.navigation.NavigationUtil
import com.mobile.app.business.base.BaseAndroidLifecycleObserver
import com.mobile.app.business.communicationprefs.CommunicationDialogHandler
import com.mobile.app.business.communicationprefs.CommunicationFlowType
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT
import com.mobile.app.business.pdp.helper.convertAttribute
import com.mobile.app.business.pdp.helper.convertDiscountLabelV3
import com.mobile.app.business.pdp.helper.formatShippingWeight
import com.mobile.app.business.pdp.helper.getOverviewForWebviewDisplayV3
import com.mobile.app.business.pdp.helper.updateProgressBar
import com.mobile.app.business.pdp.model.FrequentlyPurchasedTogether
import com.mobile.app.business.pdp.model.FrequentlyPurchasedTogetherProduct
import com.mobile.app.business.pdp.model.MostRecentPurchaseKt
import com.mobile.app.business.pdp.model.ProdGrpAtt
import com.mobile.app.business.pdp.model.ProdGrpAttValue
import com.mobile.app.business.pdp.model.ProductVideoModelKt
import com.mobile.app.business.pdp.model.RecommendationRelated
import com.mobile.app.business.pdp.model.RecommendationRelatedProduct
import com.mobile.app.business.pdp.model.data.ComboOffer
import com.mobile.app.business.pdp.model.data.GroupAttrValue
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import com.mobile.app.business.pdp.model.data.SpecialDealInfo
import com.mobile.app.business.pdp.viewmodel.ProductDetailViewModel
import com.mobile.app.business.plp.model.Product
import com.mobile.app.business.rating.AppRating
import com.mobile.app.business.wishlist.model.ProductStockStatus
import com.mobile.app.customview.CustomPriceView.CustomPriceView
import com.mobile.app.customview.CustomPriceView.PriceModel
import com.mobile.app.customview.selector.CustomViewQuantitySelector
import com.mobile.app.event.OptimizeEventManager
import com.mobile.app.util.NotificationUtil
import com.mobile.app.util.NumberUtil
import com.mobile.app.util.StarUtil
import com.mobile.app.util.WishlistUtilR
import com.mobile.app.util.attrDrawable
import com.mobile.app.util.parseDateMMYYYY
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.lang.reflect.InvocationTargetException
import java.net.SocketTimeoutException
import java.util.ArrayList
import kotlin.math.roundToInt
import org.jetbrains.anko.textColor
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * The fragment serves as its own click listener, menu action target, discount label holder,
 * sliding panel listener, refresh target, frequently-bought selection callback and wishlist
 * callback, so many callbacks in this class come from views and helpers rather than from the
 * lifecycle.
 */
class ProductDetailFragmentV3RKt : BaseFragment(), View.OnClickListener, MenuActionView, DiscountLabelHolder, SlidingUpPanelLayout.PanelSlideListener, ProductRefreshable, ProductSelectableContainer.ProductSelectable, WishlistUtil.Wishable {

	/**
	 * Id of the second combo-offer product. showBuyTogetherProducts sets it and
	 * fillOutActionsOnSecondOffer stores it as a keyed tag on the second tile's image, where
	 * btImage_OnClick reads it back.
	 */
	private var mBuyTogetherPidString: String? = null
	/**
	 * Supplied by the host through setAddToCartButton and null until then. Every write to it uses
	 * a safe call, and addToCart returns early while it is null. Its keyed tags for name,
	 * discounted price and part number become addToCart's default arguments.
	 */
	private var addToCartButton: TextView? = null
	/**
	 * The image inside the second combo tile; tapping it opens that product through
	 * btImage_OnClick.
	 */
	private var buyTogetherTile2ImageView: ImageView? = null
	private var bottomButtonContainer: View? = null

	/**
	 * Found in the activity's view tree rather than this fragment's, so it is null when the host
	 * layout has no view with that id; a click calls addToCart with all default arguments.
	 */
	private var mAddToCartFloatingActionButton: View? = null
	/**
	 * The last product result that was not banned. It is assigned only after showProductDetailKt
	 * has finished, so it is still null while the first render runs. The email, note and
	 * add-to-cart-click actions return early while it is null.
	 */
	private var mProductDetailKt: ProductDetailBeanV3? = null
	/**
	 * Current product id. It comes from the deep-link path or the "pid" argument and refresh()
	 * replaces it. Every loader and action keys off it, and onCreateView finishes the activity
	 * when it is empty.
	 */
	private var mPidString: String? = null
	private var mKeyword: String? = null
	private var mPrevPid: String? = null
	/**
	 * Search id from the arguments; it is passed along with every add-to-cart tracking event.
	 */
	private var mSearchId: String? = null
	/**
	 * URL slug of the product, set from each product result; onShareClick needs it to build the
	 * share link.
	 */
	private var mUrlNameString: String? = null

	/**
	 * Becomes true only once a primary image index has been found; zoomImage does nothing until
	 * then.
	 */
	private var isImageZoomable: Boolean = false
	/**
	 * Index of the selected paging dot. The fling handler moves it between 0 and
	 * mNumberOfPagingItems - 1, and in right-to-left layouts it starts at the last index.
	 */
	private var currentImageIndex: Int = 0
	/**
	 * Large-size URL of the first entry in imageIndices; zoomImage prefers it over
	 * mImgPathFrontLargeString for the front image.
	 */
	private var mImgPathFrontZoomString: String? = null

	/**
	 * Large-size URL built from primaryImageIndex. It is the first tile's image, the note
	 * thumbnail and the zoom fallback.
	 */
	private var mImgPathFrontLargeString: String? = null
	/**
	 * Large-size URL of the last entry in imageIndices, set only when there are at least two
	 * indices. The fling handler ignores swipes while it is null.
	 */
	private var mImgPathBackLargeString: String? = null
	/**
	 * Medium-size URLs of the first and last image indices, passed to the zoom screen as
	 * thumbnails.
	 */
	private var mImgPathFrontMediumString: String? = null
	private var mImgPathBackMediumString: String? = null

	/**
	 * Large-size URL of the last image index used for zooming; zoomImage falls back to
	 * mImgPathBackLargeString when it is null.
	 */
	private var mImgPathBackZoomString: String? = null
	/**
	 * Screen width in pixels, read in init. Each image, 360 view and video tile is given this
	 * width so one tile fills the strip.
	 */
	private var mScreenWidthInt: Int = 0

	/**
	 * Large-size URLs of the 360-degree frames, handed to the zoom screen; its first entry is also
	 * shown on the 360 tile.
	 */
	private var mProduct360Images: ArrayList<String>? = null
	/**
	 * Video list passed to the zoom screen as a parcelable extra.
	 */
	private var mProductVideoModel: ArrayList<ProductVideoModel>? = null

	/**
	 * Pager for the four information tabs; the product result pushes overview and spec data into
	 * it.
	 */
	private var pagerAdapter: ProductDetailAdapter? = null
	/**
	 * Number of slots in the image strip: one or two product images, plus one when 360 frames
	 * exist. It sets how many dots createPagingIndex draws and the upper bound of the fling
	 * handler.
	 */
	private var mNumberOfPagingItems: Int = 0
	/**
	 * Created in init and fed from the horizontal scroll view's touch listener.
	 */
	private var mGestureDetector: GestureDetector? = null

	/**
	 * Placeholder shown over the product meta area until product or purchase data is displayed.
	 */
	private var productMetaSkeleton: ViewSkeletonScreen? = null

	/**
	 * Koin injection is lazy, so the view model is resolved on first access; the delegated
	 * property below and the .value calls in this class reach the same instance.
	 */
	private val productDetailViewModelLazy: Lazy<ProductDetailViewModel> = KoinJavaComponent.inject(ProductDetailViewModel::class.java)
	private val productDetailViewModel: ProductDetailViewModel by productDetailViewModelLazy


	/**
	 * Created only when a special deal is shown to a logged-in user. onActivityResult refreshes it
	 * after the notification settings screen returns, and onDestroy releases it.
	 */
	var mCommunicationDialogHandler: CommunicationDialogHandler? = null

	/**
	 * Resolves the product id and inflates the layout. A deep link in the activity intent wins
	 * over the arguments. Without an id the activity is finished and no view is returned, so
	 * onViewCreated never runs for that case.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val rootView = inflater.inflate(R.layout.fragment_product_detail, container, false)

		// arguments may be null here, so it is only read after the deep-link branch has been ruled
		// out and it has been checked.
		arguments.let {
			val activity = activity
			val intent = activity?.intent
			val deeplinkUri = intent?.data
			// When the activity was opened from a link, the id comes from the link path and the
			// arguments are not read at all.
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

		// Covers a link without a numeric third segment as well as arguments without "pid".
		if (StringUtil.isNullOrEmpty(mPidString)) {
			finishActivity()
			return null
		}

		// The screen view is logged only after the id has been confirmed, with that id in its
		// parameters.
		AnalyticsUtil.getInstance().logEvent(
			AnalyticsEvent.Builder()
				.asType(AnalyticsEvent.EventType.SCREEN_VIEW)
				.withBundle(AnalyticsBundleFactory.getPDPScreenViewEventParams(mPidString))
				.build())

		return rootView
	}

	/**
	 * Wires the view and then starts loading. init must come first because it sets the screen
	 * width and gesture detector that the image strip uses. The observers are registered before
	 * the four get* calls that trigger their data.
	 */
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

		// Sets the screen width and attaches the fling detector to the image strip.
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
		// Looked up through the activity because this button lives in the host layout.
		mAddToCartFloatingActionButton = activity?.findViewById(R.id.fab)

		mAddToCartFloatingActionButton?.setOnClickListener(object : View.OnClickListener {
			override fun onClick(p0: View?) {
				addToCart()
			}
		})
		// Called with no count, so the label shows only the plain quantity text until
		// setMaxProductQuantity supplies a limit.
		initQuantitySelector()
		// Gives the second combo tile's image a click handler before any combo offer has loaded.
		initBuyTogetherViews()

		val context = context
		if (context != null) {
			val fab = requireView().findViewById<FloatingActionButton>(R.id.note_fab)
			fab?.setRippleColor(ContextCompat.getColor(context, R.color.gray11))
		}
		val slidingUpPanel = requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
		// The panel starts untouchable; onPanelStateChanged enables touch only while it is dragged
		// open from the collapsed state.
		slidingUpPanel?.isTouchEnabled =false

		val slidingLayout = requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
		// Makes this fragment receive onPanelStateChanged and onPanelSlide.
		slidingLayout?.addPanelSlideListener(this)

		// Tapping the faded area outside the expanded panel collapses it.
		requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.setFadeOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {

				val slidingLayout = requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
				slidingLayout?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
			}
		})
		val selectableContainer = requireView().findViewById<ProductSelectableContainer>(R.id.product_selectable_container)
		// The frequently-bought container reports selections, product taps and errors back through
		// buySelected, goToProductInfo and error.
		selectableContainer?.productSelectable = this

		val fragmentManager = childFragmentManager

		// childFragmentManager makes the tab fragments belong to this fragment rather than to the
		// activity.
		pagerAdapter = ProductDetailAdapter(fragmentManager)
		requireView().findViewById<WrapContentViewPager>(R.id.product_viewpager)?.adapter = pagerAdapter
		// With four pages, a limit of 3 keeps every page within reach of the current one. Once
		// created, all four tab fragments stay alive, and their held instances keep receiving
		// data.
		requireView().findViewById<WrapContentViewPager>(R.id.product_viewpager)?.offscreenPageLimit = 3
		// The tab labels come from the adapter's getPageTitle.
		requireView().findViewById<TabLayout>(R.id.tablayout)?.setupWithViewPager(requireView().findViewById<WrapContentViewPager>(R.id.product_viewpager))

		// Strips the count placeholder so the label reads cleanly until showQuestionsCount fills
		// in a number.
		requireView().findViewById<TextView>(R.id.tv_questions)?.text = getString(R.string.questions_count).replace("{0}","")

		bindObserver()
		// Shows the skeleton before the loads start so the meta area is covered while the requests
		// run.
		bindSkeletons()

		// Starts the four initial loads. Each result arrives through the observers bound above, in
		// whatever order the requests finish.
		getPurchaseHistory()
		getProductDetail()
		getProductFreeShippingLimit()
		getQuestions()
	}

	/**
	 * Looks up the image inside the second combo tile and routes its taps to btImage_OnClick.
	 */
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
	 * Takes the product id from a link path. For a path of pr/some-name/12345 the segments are pr,
	 * some-name and 12345, so the id becomes "12345"; a non-numeric third segment sets it to null.
	 * A path with fewer than three segments leaves mPidString untouched, which is still null on
	 * first creation.
	 */
	private fun startPageViaDeepLink(uri: Uri) {
		val pathSegments = uri.pathSegments

		// The product id is the third path segment and must be numeric
		if (pathSegments.size >= 3) {
			val id = pathSegments[2]
			// A null here makes onCreateView finish the activity.
			mPidString = if (id.matches("\\d+".toRegex())) id else null
		}
	}

	/**
	 * Shows the host's error page only when the fragment is attached to a ProductDetailActivity
	 * and a type is given; in any other host the error is dropped.
	 */
	private val onNetworkError = object : BaseCallback.ErrorCallback {
		override fun onError(type: BaseCallback.NetworkErrorType?) {
			if (isAdded && activity != null && activity is ProductDetailActivity && type != null) {
				val productDetailActivity = activity as? ProductDetailActivity
				productDetailActivity?.showErrorFragment(type)
			}
		}
	}

    /**
     * Shows the claimed-percentage bar and text for a special deal, and hides both when there is
     * no deal, no display info or no context. The bar and text colors come from the display info.
     * A logged-in user who sees a deal also gets a communication-preferences handler whose action
     * opens the notification settings.
     */
    private fun showSpecialDealsInfo(specialDealInfo: SpecialDealInfo?) {

        context?.let { context ->

            val dateInfo = specialDealInfo?.getDisplayInfo(context)

            // Both the deal and its display info are required; a deal whose getDisplayInfo returns
            // null is hidden like a missing one.
            if (specialDealInfo != null && dateInfo != null) {
                requireView().findViewById<ProgressBar>(R.id.superdeal_percentage_claimed_bar)
                    ?.visibility = View.VISIBLE

                requireView().findViewById<RelativeLayout>(R.id.superdeal_stock_layout)
                    ?.visibility = View.VISIBLE

                // The progress bar fill follows the percentage already claimed, drawn in the
                // display info's color.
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

                // The lambda runs when the handler asks to open the notification settings. The
                // settings screen returns through onActivityResult with REQUEST_CODE_NOTIFICATION,
                // which calls refresh on this handler.
                mCommunicationDialogHandler = CommunicationDialogHandler(CommunicationFlowType.TYPE_PROMOTION, this){
                    NotificationUtil.startNotificationSetting(this)
                }
                mCommunicationDialogHandler?.initData()
            }

        } ?: run {
            requireView().findViewById<ProgressBar>(R.id.superdeal_percentage_claimed_bar)?.visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.superdeal_stock_layout)?.visibility = View.GONE
        }
    }

	/**
	 * Builds the overview HTML as a section-title paragraph holding the localized label followed
	 * by the product description, and the spec model from the overview iframe data. Both are
	 * stored in the adapter, which passes them on to tab fragments that already exist. Tabs
	 * created later read the stored values in getItem.
	 */
	private fun showPageAdapter(product: ProductDetailBeanV3) {
        val activity = baseActivity

		val productOverIframe = getOverviewForWebviewDisplayV3(product, activity)

		val productDesc = "<p class=\"sectionTitle\">${getString(R.string.desc)}${product.description}"

		val productSpecModel = ProductSpecModel(productOverIframe, product)

		pagerAdapter?.apply {
            setProductOverview(productDesc)
            setProductSpecModel(productSpecModel)
        }
		// Asks the pager to refresh after the stored data has changed.
		pagerAdapter?.notifyDataSetChanged()

	}

    /**
     * Skipped for offline or cached data so a stored product does not trigger a network request;
     * otherwise it requests the first page of related products for the current id.
     */
    private fun showRecommendationRelated(cached: Boolean) {
        if (cached) {
            return
        }

        mPidString?.let {
            productDetailViewModel.getRelatedProducts(it, 1)
        }
    }

    /**
     * Converts the product flags into discount labels and has Utils place them. Utils finds the
     * target views by calling back into getDiscountLabelFlowLayout and getShippingSaverContainer
     * on this holder.
     */
    private fun showDiscountLabelAndShippingSaver(product: ProductDetailBeanV3) {

        val discountLabels = convertDiscountLabelV3(product.flag)
        val isShippingSaver = product.isShippingSaver == true

        // Displaying Discount Labels
        Utils.showDiscountLabelsV3(baseActivity, discountLabels, this, false)
    }

    /**
     * Hides the meta skeleton once the product data is displayed and records the current id as
     * last viewed.
     */
    private fun setSkeletonAndLastViewedStoreId(){
        // show product detail
        productMetaSkeleton?.hide()

        // set last viewed products
        PreferenceManager.setLastViewedProducts(mPidString)
    }

    /**
     * Shows a percentage promotion banner when the product is purchasable or its purchasability is
     * unknown, and the banner has both a percentage and an end date. For a percentage of "20" the
     * title is the save-percent text with {0} replaced by 20, and the body joins the end date line
     * with the applied-in-cart note.
     */
    private fun showGroupingAndPromoBanner(product: ProductDetailBeanV3) {

        val promoBanner = product.promoBanner
        // A null flag counts as purchasable here, unlike updateFrequentlyPurchase, which needs an
        // explicit true.
        if (product.isAvailableToPurchase == null || product.isAvailableToPurchase) {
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

    /**
     * Rebuilds the ranking rows from scratch on each call so that a second result does not
     * duplicate them. Each non-null ranking becomes an inflated row with the formatted rank and an
     * underlined category name that opens that category. The wrapper is shown whenever the list is
     * non-empty, even if every entry is null.
     */
    private fun showProductRankings(product: ProductDetailBeanV3) {
        val rankings = product.productRanks
        if (rankings.isNullOrEmpty().not()) {
            requireView().findViewById<LinearLayout>(R.id.product_rankings)?.removeAllViews()

            for (ranking in product.productRanks.orEmpty()) {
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
                            // The rank fills the format slot in the localized rank-in string.
                            it.text = String.format(getString(R.string.rank_in), ranking.rank)
                        }
                    }

                    textView?.findViewById<View>(R.id.category_name)?.let {
                        if (it is TextView) {
                            it.text = ranking.categoryDisplayName
                            it.paint?.flags = Paint.UNDERLINE_TEXT_FLAG

                            // Opens the ranking's category URL within the current store.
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

    /**
     * Shows the percent-off badge only for a discount that rounds to at least 1. For example, 0.4
     * rounds to 0 and hides the badge, while 12.6 shows 13. A null product or null percentage also
     * hides it.
     */
    private fun updateSalesDiscountPercentage(product: ProductDetailBeanV3?) {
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

	/**
	 * Colors and sets the stock line. The message starts as the text mapped from the stock status
	 * code, and the checks run in a fixed order. A product marked purchasable gets the primary
	 * color even if a later flag is also set. Discontinued and banned products replace the message
	 * and use red. Statuses from OutOfStock through OutOfStockSeasonallyUnavailable use gray, and
	 * anything else uses red. An empty message hides the line.
	 */
	private fun updateStockStatusSections(product: ProductDetailBeanV3?) {

		product?.also { product ->
            if (!isAdded || context == null) return

            var colorCode: Int? = null
            // getString here reads the resource id that getCmsKeyIdByCode picks for the status
            // code.
            var stockMsg: String = getString(ProductStockStatus.getCmsKeyIdByCode(product.stockStatus))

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

            if (stockMsg.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.in_stock)?.apply {
                    visibility = View.VISIBLE
                    // The color span covers the whole message; without a color the plain text is
                    // shown.
                    SpannableString(stockMsg).apply {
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

    /**
     * Switches the main button between add-to-cart and notify-me. Add-to-cart needs both flags
     * present, with discontinued false and purchasable true. That path also requests the combo
     * offer and, for live data only, the frequently-bought products. Any other combination,
     * including a missing flag, shows notify-me and hides the quantity row and the combo section.
     */
    private fun updateFrequentlyPurchase(product: ProductDetailBeanV3?, cached: Boolean) {
        if (!isAdded) return

        if (product?.isDiscontinued != null && product?.isAvailableToPurchase != null && !(product?.isDiscontinued)!!  && product?.isAvailableToPurchase!!) {
            addToCartButton?.text = getString(R.string.add_to_cart)
            addToCartButton?.setBackgroundResource(R.drawable.button_pdp_addtocart_background_melvovan)
            mPidString?.let {
                productDetailViewModel.getProductDetailComboOffer(it)
            }

            // Cached data skips the frequently-bought request, like the related-products request
            // in showRecommendationRelated.
            if (!cached) {
                getFrequentlyPurchased()
            }

        } else {
            requireView().findViewById<LinearLayout>(R.id.quantity_grid_wrapper)?.visibility = View.GONE
            addToCartButton?.text = getString(R.string.notify_me)
            addToCartButton?.setBackgroundResource(R.drawable.button_pdp_notifyme_background_melvovan)
            requireView().findViewById<LinearLayout>(R.id.btProd_wrap)?.visibility = View.GONE
        }
    }

    /**
     * Pages the image strip on a fling and keeps the dots and the selection tag in step. The tag
     * on the dot container is what zoomImage reads as the selected child.
     */
    inner class MyGestureDetector : GestureDetector.SimpleOnGestureListener() {

        /**
         * Acts only once a back image exists, meaning at least two images. A swipe toward the
         * right (e1.x < e2.x) moves to the previous slot and a swipe toward the left to the next.
         * It returns false only at either end; every other path, including the no-back-image case
         * and a caught exception, returns true.
         */
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
            if (mImgPathBackLargeString != null) {

            if (e1.x < e2.x) {
                if (currentImageIndex == 0) {
                    return false
                } else {
                    val container = view!!.findViewById<LinearLayout>(R.id.pagin_container)
                    // The old dot is reset before the index changes, and the new dot is
                    // highlighted after the scroll below.
                    container?.getChildAt(currentImageIndex)?.background = Utils.getDrawable(context, R.drawable.paging_prod_img_unselected)
                    currentImageIndex--
                }
            } else {
                // With mNumberOfPagingItems of 3, the last valid index is 2, so a forward fling at
                // index 2 is refused.
                if (currentImageIndex + 1 > mNumberOfPagingItems - 1) {
                    return false
                } else {
                    val container = view!!.findViewById<LinearLayout>(R.id.pagin_container)
                    container?.getChildAt(currentImageIndex)?.background = Utils.getDrawable(context, R.drawable.paging_prod_img_unselected)
                    currentImageIndex++
                }
            }

            // Scroll the image strip to the start of the selected image
            var buffer = 0
            // Sums the widths of the tiles before the selected one. With tiles 1080 pixels wide
            // and index 2 selected, the strip scrolls to x = 2160.
            for (i in 0 until currentImageIndex) {
                val childAt = view!!.findViewById<LinearLayout>(R.id.prod_img_vid_container)?.getChildAt(i)
                if (childAt != null) {
                    buffer += childAt.width
                }
            }
            view!!.findViewById<HorizontalScrollView>(R.id.hscroll_view)?.smoothScrollTo(buffer, 0)
            context?.let {
                val selected: Int = it.theme.attrDrawable(R.attr.paging_selected_bg)
                view!!.findViewById<LinearLayout>(R.id.pagin_container)?.getChildAt(currentImageIndex)?.background =
                        Utils.getDrawable(context, selected)
            }

            // In right-to-left layouts the tag is 0 when the index is on the last slot, which is
            // the first image there, and 1 otherwise. In left-to-right layouts the tag equals the
            // index.
            if (Utils.isRTL(context)) {
                if (Utils.isRTL(context) && currentImageIndex == mNumberOfPagingItems - 1
                    || !Utils.isRTL(context) && currentImageIndex == 0) {
                    view!!.findViewById<LinearLayout>(R.id.pagin_container)?.tag = 0
                } else {
                    view!!.findViewById<LinearLayout>(R.id.pagin_container)?.tag = 1
                }
            } else {
                view!!.findViewById<LinearLayout>(R.id.pagin_container)?.tag = currentImageIndex
            }
        }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        /**
         * A confirmed single tap, which excludes the first tap of a double tap, opens the zoom
         * screen.
         */
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            zoomImage()
            return super.onSingleTapUp(event)
        }
    }

    /**
     * Backs the four tabs. getItem builds each tab fragment from the values stored at that moment.
     * instantiateItem keeps the overview and details instances so the setters can push later data
     * into fragments that already exist. currentItem starts at -1 so the first setPrimaryItem call
     * always measures.
     */
    private inner class ProductDetailAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private var detailsFragment: DetailsFragment? = null
        private var overviewFragment: ProductDetailOverviewFragment? = null
        private var productOverview: String? = null
        private var productSpecModel: ProductSpecModel? = null
        private val NUM_ITEMS = 4
        private var currentItem = -1
        /**
         * Number of questions the Q&A tab is created to show.
         */
        private val QUESTION_SIZE = 3
        /**
         * The title order must match the OVERVIEW, DETAILS, REVIEWS and QA indexes in the
         * companion object.
         */
        private val tabTitles = arrayOf(getString(R.string.overview), getString(R.string.details),
                getString(R.string.reviews), getString(R.string.qa))

        /**
         * Stores the value for fragments not yet created and re-initializes the overview tab if it
         * exists.
         */
        fun setProductOverview(productOverview: String?) {
            this.productOverview = productOverview
            overviewFragment?.init(productOverview)
        }

        /**
         * Stores the spec model for later creation and re-initializes the details tab if it
         * exists.
         */
        fun setProductSpecModel(productSpecModel: ProductSpecModel?) {
            this.productSpecModel = productSpecModel
            detailsFragment?.init(productSpecModel)
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // The Reviews and Q&A tabs take only the product id and load their own content.
                OVERVIEW -> ProductDetailOverviewFragment.newInstance(productOverview)
                DETAILS -> DetailsFragment.newInstance(productSpecModel)
                REVIEWS -> ProductDetailReviewFragment.newInstance(mPidString)
                QA -> QuestionAnswerFragment.newInstance(mPidString, false, QUESTION_SIZE)
                else -> ProductDetailOverviewFragment.newInstance(productOverview)
            }
        }

        /**
         * The pager calls this repeatedly. The current page is measured only when the position
         * changes and the fragment already has a view, so the pager's height follows the visible
         * tab.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            val wrapContainer = container as? WrapContentViewPager
            val fragment = `object` as? Fragment
            if (position != currentItem && fragment != null && fragment.view != null) {
                currentItem = position
                wrapContainer?.measureCurrentView(fragment.view)
            }
        }

        /**
         * Records the overview and details fragment instances, whether newly created or restored,
         * so later setters reach the instance actually on screen.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val obj = super.instantiateItem(container, position) as Fragment
            when (position) {
                OVERVIEW -> overviewFragment = obj as ProductDetailOverviewFragment
                DETAILS -> detailsFragment = obj as DetailsFragment
            }
            return obj
        }

        override fun getCount(): Int {
            return NUM_ITEMS
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }
    }


    /**
     * Routes layout clicks by view id to the matching handler. The share branch logs a product
     * share event after starting the share sheet.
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
            // The expiration and shipping weight labels open an information slide-out using the
            // title and content tags on the view.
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
     * Registers one observer for each view model stream, tied to this fragment's lifecycle. Each
     * completion renders its section and reports an end time for that call to
     * OptimizeEventManager. Rendering exceptions are caught and logged as non-fatal so that one
     * failing section does not stop the others.
     */
    private fun bindObserver() {
        productDetailViewModelLazy.value.mostRecentPurchaseKt.observe(this, object : BaseAndroidLifecycleObserver<MostRecentPurchaseKt, Throwable>(baseActivity) {
            override fun onComplete(mostRecentPurchase: MostRecentPurchaseKt?) {
                try {
                    // Any result, including a null purchase, ends the purchase-history timing.
                    mostRecentPurchase?.let { showMostRecentPurchase(it) }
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
                setFreeShippingValue(result)
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Product_FreeShingMin)
            }

            override fun onGetErrorMessage(e: Throwable?) {
                // On failure the end time is reported as 0.
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, 0, OptimizeEventManager.TrackAPI.ProductDetail_Product_FreeShingMin)
            }
        })

        productDetailViewModelLazy.value.productDetailKt.observe(this, object : BaseAndroidLifecycleObserver<ProductDetailBeanV3, Throwable>(baseActivity) {
            override fun onComplete(result: ProductDetailBeanV3?) {
                // A null product result ends the handler without any timing report.
                if (result == null) {
                    return
                }
                result.apply {
                    // A banned product gets the page-not-found dialog instead of a render, and
                    // mProductDetailKt keeps its earlier value.
                    if (isProductBanned != null && isProductBanned!!) {
                        showPageNotFoundDialog()
                    } else {
                        // Rendered as live data, so the related-products and frequently-bought
                        // requests are made.
                        showProductDetailKt(this, false)
                        hideProductInfoIfDiscontinued(this)
                        AnalyticsUtil.getInstance().logEvent(AppsflyerProvider.getAfContentViewEvent(this)) // appsflyer event for viewing product details
                        // Stored last, after rendering and the install-attribution event.
                        mProductDetailKt = this
                    }
                }
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Product_Detail)
            }

            // Maps the failure to the host's error page: no network or a socket timeout shows the
            // no-internet page, and anything else shows the server error page.
            override fun onGetErrorMessage(throwable: Throwable) {
                super.onGetErrorMessage(throwable)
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
            // A null or empty result leaves the frequently-bought container hidden.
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

            // A failed related-products load hides the whole related section.
            override fun onGetErrorMessage(throwable: Throwable) {
                val relProdWrapper = view!!.findViewById<LinearLayout>(R.id.relProd_wrapper)
                relProdWrapper?.visibility = View.GONE
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, 0, OptimizeEventManager.TrackAPI.ProductDetail_Recommond_Releated)
            }
        })

        productDetailViewModelLazy.value.groupingLiveData.observe(this, object : BaseAndroidLifecycleObserver<List<GroupAttrValue>, Throwable>(baseActivity) {
            override fun onComplete(prodGrpAtts: List<GroupAttrValue>?) {
                // No grouping values hides the options row, and no timing is reported for that
                // case.
                if (prodGrpAtts == null || prodGrpAtts.isEmpty()) {
                    val llMultiOptionsWrapper = view!!.findViewById<LinearLayout>(R.id.multipleOptionsWrapper)
                    llMultiOptionsWrapper?.visibility = View.GONE
                    return
                }
                val llMultiOptionsWrapper = view!!.findViewById<LinearLayout>(R.id.multipleOptionsWrapper)
                llMultiOptionsWrapper?.visibility = View.VISIBLE

                try {
                    // Converts the raw group values into attribute groups before building the
                    // option rows.
                    val prodGrpAttModels = convertAttribute(prodGrpAtts)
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
            // Only the first combo offer is displayed; the others are ignored.
            override fun onComplete(comboOffers: List<ComboOffer>?) {
                try {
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
                // Failure is reported with the current time rather than 0.
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Product_Combo)
            }
        })

        productDetailViewModelLazy.value.questionsLiveData.observe(this, object : BaseAndroidLifecycleObserver<Questions, Throwable>(baseActivity) {
            override fun onComplete(questions: Questions?) {
                questions?.apply { showQuestionsCount(this) }
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Product_Question)
            }

            override fun onGetErrorMessage(e: Throwable?) {
                OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.ProductDetailLoadData, System.currentTimeMillis(), OptimizeEventManager.TrackAPI.ProductDetail_Product_Question)
            }
        })
    }

    /**
     * Shows a short-bar skeleton over the meta container. setSkeletonAndLastViewedStoreId or
     * showMostRecentPurchase removes it.
     */
    private fun bindSkeletons() {
        requireView().findViewById<LinearLayout>(R.id.product_meta_container)?.let {
            productMetaSkeleton = Skeleton.bind(it)
                .load(R.layout.short_bar_skeleton).show()
        }
    }

    /**
     * Purchase history is only requested for a logged-in user, so the history row stays hidden for
     * guests.
     */
    private fun getPurchaseHistory() {
        if (!MelvoVanAccountManager.isLoggedIn()) return

        mPidString?.let {
            productDetailViewModelLazy.value.getMostRecentPurchase(it)
        }
    }

    private fun getProductFreeShippingLimit() {
        productDetailViewModelLazy.value.getProductFreeShippingLimit()
    }

    /**
     * Shows the loading bar and requests the product and its grouping together. refresh() reuses
     * this for a newly selected variant.
     */
    private fun getProductDetail() {
        mPidString?.let {
            baseActivity.showLoadingBar()
            productDetailViewModelLazy.value.getProductDetail(it)
            productDetailViewModelLazy.value.getProductDetailGrouping(it)
        }
    }


    /**
     * Questions are requested in the stored language, or "en-US" when none is stored.
     */
    private fun getQuestions() {
        mPidString?.let {
            productDetailViewModelLazy.value.getQuestions(
                it,
                preferenceManager.getStringValue("languageCode", "en-US")
            )
        }
    }

    /**
     * Shows a forced dialog, which the user must answer. Its single button opens the shop's home
     * screen with a slide transition and finishes this activity, so the banned product cannot be
     * viewed.
     */
    private fun showPageNotFoundDialog(){
        DialogUtil.showForceDialog(activity,
            DialogFactory.getDialog(73,
                object : OnDialogAction {
                    override fun onButton1(dialogFragment: DialogFragment) {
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

    /**
     * Fills the purchase history row. It ignores results for any id other than the current one,
     * such as a late answer that arrives after refresh() has switched products. A missing date
     * shows as a single space. The order link opens that order's detail page. The review button
     * reads edit or write depending on hasReview, and its result reloads the history through
     * WRITE_REVIEW_REQUEST.
     */
    @SuppressLint("SetTextI18n")
    private fun showMostRecentPurchase(purchase: MostRecentPurchaseKt) {
        if(!isAdded) return
        if (mPidString == purchase.pid) {
            var purchaseDate: String? = purchase.purchaseDateFormatted
            var reviewBtnTxt: String = getString(R.string.write_review)
            purchaseDate = if (purchaseDate == null) " " else purchaseDate
            (requireView().findViewById<RelativeLayout>(R.id.purchasing_history_container)
                ?.findViewById<View>(R.id.tv_purchase_time) as TextView).text = purchaseDate
            // Underlines the order link and makes it open the order detail page for this
            // purchase's order number.
            val viewOrderList = requireView().findViewById<RelativeLayout>(R.id.purchasing_history_container)?.findViewById<View>(R.id.view_order_btn)
            if (viewOrderList is TextView) {
                val updateAnnouncementPaint: Paint = viewOrderList.getPaint()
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
                        // Started for a result so that a saved review reloads the history and
                        // updates the button text.
                        startActivityForResult(
                            writeReviewActivityIntent,
                            WRITE_REVIEW_REQUEST
                        )
                    }
                })
            }
            // The history row also removes the skeleton, so the meta area is revealed even before
            // the product result arrives.
            productMetaSkeleton?.hide()
            requireView().findViewById<RelativeLayout>(R.id.purchasing_history_container)?.visibility =
                View.VISIBLE
        }
    }


    /**
     * Fills the frequently-bought container with the origin product first and the recommendations
     * after it. The container is shown only when there is at least one recommended product. When
     * origin or its ID is missing, init is skipped and the null entry is passed over in the loop.
     */
    fun showFrequentlyPurchased(recs:FrequentlyPurchasedTogether?){
        val products = recs?.Products ?: return
        if(products.isNullOrEmpty()){
            return
        }

        requireView().findViewById<View>(R.id.frequently_purchased_container)?.visibility = View.VISIBLE

        //为了方便，把origin放入到一个List当中
        val prods: MutableList<FrequentlyPurchasedTogetherProduct?> =
            products.toMutableList()
        val origin: FrequentlyPurchasedTogetherProduct? = recs.Origin
        prods.add(0, origin)

        //这里初始化一个“被选中”的Product数据，与PDP的选中的Product对应。
        val originProd = prods[0]
        // The origin id is converted through toInt and back to a string, so the container is keyed
        // by its integer form.
        val pid = originProd?.ID

        if (originProd != null && pid != null) {
            // A missing currency symbol becomes a single space, and an unknown symbol position
            // defaults to the right.
            requireView().findViewById<ProductSelectableContainer>(R.id.product_selectable_container)?.let {
                it.init(
                    pid.toInt().toString(),
                    originProd.CurrencySymbol ?: " ",
                    originProd.IsCurrencySymbolOnLeft ?: false
                )
            }
        }

        //用Product数据与视图做绑定
        for (p in prods) {
            if (p == null) {
                continue
            }
            // Each product is registered together with the origin id so the container can tell the
            // origin apart from the recommendations.
            requireView().findViewById<ProductSelectableContainer>(R.id.product_selectable_container)?.let {
                it.addProduct(
                    RecommendedProduct.fromFrequentlyPurchasedTogetherProduct(p),
                    origin?.ID
                )
            }
        }

    }

    /**
     * Called only from updateFrequentlyPurchase, for purchasable live data.
     */
    private fun getFrequentlyPurchased() {
        mPidString?.let {
            productDetailViewModelLazy.value.getFrequentlyPurchasedTogether(it)
        }
    }

    /**
     * Back first closes an expanded or anchored options panel. Only when the panel is already
     * collapsed does it go to the host's own back handling.
     */
    override fun onBackPressed() {
        if (requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.panelState == SlidingUpPanelLayout.PanelState.EXPANDED
            || requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.panelState == SlidingUpPanelLayout.PanelState.ANCHORED
        ) {
            requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)?.panelState =
                SlidingUpPanelLayout.PanelState.COLLAPSED
        } else {
            (activity as? ProductDetailActivity)?.parentBackPressed()
        }
    }

    /**
     * For a discontinued product, hides the info, tabs, other information, frequently-bought,
     * combo and options areas and shows the discontinued label. Nothing here makes those areas
     * visible again for other products.
     */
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
        // Renders the product in a fixed order inside a single try. An exception in any step skips
        // every later step, including hiding the skeleton and setting the quantity limit, and is
        // only logged. The URL slug is stored before the try so sharing still works when rendering
        // fails.
        productDetailKt?.let { prod ->
            mUrlNameString = prod.urlName
            try {
                showBrandTitleAndButton(prod)
                showPriceInfo(prod)
                showReviewStock(prod, isOfflineData)
                showDiscountNote(prod)
                showProductRankings(prod)
                showExpDateAndWeight(prod)
                showImageAndVideo(prod)
                showPageAdapter(prod)
                // Offline data skips the related-products request.
                showRecommendationRelated(isOfflineData)
                showDiscountLabelAndShippingSaver(prod)
                setSkeletonAndLastViewedStoreId()
                showGroupingAndPromoBanner(prod)
                // Pushes the e-commerce detail impression to the tag manager data layer.
                pushProductDetailsViewEventToGoogleTagManager(prod)
                // Runs last, so the quantity limit is applied only after everything above has
                // succeeded.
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

    /**
     * Sets the title and brand. It also records the name and part number as tags on the
     * add-to-cart button, which addToCart later reads as default arguments. The brand link is
     * underlined when a name exists, but it is clickable only when a brand code exists.
     */
    private fun showBrandTitleAndButton(productDetailKt: ProductDetailBeanV3) {
        val prodTitleStr = productDetailKt.displayName
        prodTitleStr?.let {
            requireView().findViewById<TextView>(R.id.title)?.text = it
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

    /**
     * Chooses the main and struck-through prices. A discount of $10 with a list price of $12 shows
     * $10 in deep red with $12 struck through. If both are $10, only $10 is shown. With no
     * discount and a list price of $12, $12 becomes the main price. With neither, the
     * see-price-in-cart text appears. The main price is also saved as the add-to-cart button's
     * price tag.
     */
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
        // The per-unit price is only ever shown here; an empty value leaves the view as it was.
        if (!StringUtil.isNullOrEmpty(productDetailKt.pricePerUnit)) {
            requireView().findViewById<TextView>(R.id.price_per_unit)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.price_per_unit)?.text = productDetailKt.pricePerUnit
        }


        if (!listPriceStr.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.list_price)?.let {
                it.text = listPriceStr
                // Adds the strike-through flag while keeping the text's other paint flags.
                it.setPaintFlags(it.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                it.visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.discounted_price)
                ?.setTextColor(resources.getColor(R.color.deep_red_in_pdp))

        } else {
            requireView().findViewById<TextView>(R.id.list_price)?.visibility = View.GONE
        }
    }

    /**
     * Underlines the rating count, then updates the stock line, the discount badge and the button
     * mode. The cached flag is passed on so the frequently-bought request is skipped for offline
     * data.
     */
    private fun showReviewStock(productDetailKt: ProductDetailBeanV3, cached:Boolean) {

        val totalRatingCount = productDetailKt.totalRatingCount
        if (totalRatingCount != null) {
            requireView().findViewById<TextView>(R.id.nb_review)?.text=totalRatingCount.toString()
            requireView().findViewById<TextView>(R.id.nb_review)?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        }

        updateStockStatusSections(productDetailKt)

        updateSalesDiscountPercentage(productDetailKt)

        updateFrequentlyPurchase(productDetailKt, cached)
    }

    /**
     * Fills the questions label. A null or zero count leaves the placeholder empty, so the label
     * shows no number.
     */
    private fun showQuestionsCount(questions: Questions) {
        val totalCount = questions.totalCount
        val tmpQuestionsCount = if (totalCount != null && totalCount > 0) totalCount.toString() else ""

        requireView().findViewById<TextView>(R.id.tv_questions)?.let {
            val finalCount = getString(R.string.questions_count).replace("{0}", tmpQuestionsCount)
            it.text = finalCount
        }

        requireView().findViewById<TextView>(R.id.tv_questions)?.let {
            it.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * Lists the volume discounts and the loyalty credit as bulleted lines. Tiers missing a
     * quantity or a percent are skipped. A tier of quantity "2" and percent "10" produces the buy
     * text with 2 followed by the save text with 10. The loyalty line reads the label, a colon,
     * the percent and a % sign, and it is clickable. The wrapper is shown when either list has
     * content, but it is not hidden here.
     */
    private fun showDiscountNote(productDetailKt: ProductDetailBeanV3) {
        requireView().findViewById<LinearLayout>(R.id.discount_notes_grid)?.apply {
            removeAllViews()
        }
        val volumeDiscounts = productDetailKt.volumeDiscounts
        if (volumeDiscounts != null && volumeDiscounts.isNotEmpty()) {
            for (volumeDiscount in volumeDiscounts) {
                val quantity = volumeDiscount?.quantity
                val discountPercent = volumeDiscount?.discountPercent
                if (quantity == null || discountPercent == null) {
                    continue
                }
                val buyText = getString(R.string.lbl_buy_n_quantity).replace("{0}", quantity)
                val saveText = getString(R.string.lbl_save_percent).replace("{0}", discountPercent)
                val message = buyText + " " + saveText
                val spannableString = SpannableString(message)
                // BulletSpan(15) sets a 15-pixel gap between the bullet and the text, applied over
                // the whole line.
                spannableString.setSpan(BulletSpan(15), 0, message.length, 0)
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
                // The tag carries the percent, and discountMessage_OnClick reads it when the line
                // is tapped.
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

    /**
     * Shows the expiration date and shipping weight. A null value or the literal text "null"
     * counts as missing. When the date cannot be parsed into month and year, the value, the
     * heading and the tooltip are all hidden.
     */
    private fun showExpDateAndWeight(productDetailKt: ProductDetailBeanV3) {
        val productExpDate = productDetailKt.expirationDate
        if (productExpDate == null ||  productExpDate == "null")
        {
            requireView().findViewById<TextView>(R.id.exp_date_grid)?.visibility = View.GONE
        } else {
            val formattedDate = parseDateMMYYYY(productExpDate)
            val expDateTextView = requireView().findViewById<TextView>(R.id.exp_date_time_grid)
            val headingExpDateTV= requireView().findViewById<TextView>(R.id.exp_date_grid)
            val toolTip = requireView().findViewById<ImageView>(R.id.iv_expiration_tooltip)

            val dateFound = formattedDate != null
            expDateTextView?.apply {
                if (dateFound) text = formattedDate
                visibility = if (dateFound) View.VISIBLE else View.GONE
            }
            headingExpDateTV?.visibility = if (dateFound) View.VISIBLE else View.GONE
            toolTip?.apply {
                visibility = if (dateFound) View.VISIBLE else View.GONE
                // The tooltip icon is clickable only when a date is shown.
                if (dateFound) setOnClickListener(ExpirationInfoClickListener(this))
            }
        }

        val productWeight = productDetailKt.weight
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

    /**
     * Rebuilds the image strip and the rating. The first and last image indices give the front and
     * back zoom and thumbnail URLs; for indices [3, 5, 7] that is "3" and "7". The primary index
     * gives the first tile. A second tile appears only with two or more indices, and a 360 tile
     * appears when 360 frame ids exist. The dots, the starting index for right-to-left layouts,
     * the rating stars and the special deal section follow.
     */
    private fun showImageAndVideo(productDetailKt: ProductDetailBeanV3) {
        val productFrontImgUrl: String
        val productBackImgUrl: String
        val imageIndices = productDetailKt.imageIndices
        // With a single index, the zoom and thumbnail paths are left as they were.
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

        val productImgLoader = CustomImageViewWithProgressBarGlide(context, ProductImageLoadCallback())
        val productImgLoader2 = CustomImageViewWithProgressBarGlide(context)
        val image360View = Image360View(context)

        // Every tile gets the same parameters: screen width by a fixed image height, centered
        // horizontally.
        val productImgVideoLPs = LinearLayout.LayoutParams(mScreenWidthInt, resources.getDimension(R.dimen.prod_info_img_height).toInt())
        productImgVideoLPs.gravity = Gravity.CENTER_HORIZONTAL
        productImgLoader.layoutParams = productImgVideoLPs
        productImgLoader2.layoutParams = productImgVideoLPs
        image360View.layoutParams = productImgVideoLPs

        val productPrimaryImgUrl = productDetailKt.primaryImageIndex
        if (productPrimaryImgUrl != null) {
            mImgPathFrontLargeString = ImageUtil.assembleImageURLFromCatalogParts(productDetailKt, productPrimaryImgUrl.toString(),
                    ImageUtil.ImageSize.L)
            // The image load timing starts when the front image request is made.
            productImgLoader.setImageUrl(context, mImgPathFrontLargeString)
            OptimizeEventManager.getInstance()
                .trackStart(OptimizeEventManager.TrackPage.ProductDetailDisplayImage, System.currentTimeMillis())
            isImageZoomable = true
        } else {
            // Without a primary index, the first tile is left in its plain state and zoom stays
            // disabled.
            productImgLoader.setVisibleState()
        }
        requireView().findViewById<LinearLayout>(R.id.prod_img_vid_container)?.apply {
            // Clearing first keeps repeated results, such as after refresh(), from stacking extra
            // tiles.
            removeAllViews()
            addView(productImgLoader)
            addView(productImgLoader2)
        }

        if (imageIndices != null && imageIndices.size > 1) {
            mImgPathBackLargeString = ImageUtil.assembleImageURLFromCatalogParts(productDetailKt, imageIndices[imageIndices.size - 1].toString(),
                    ImageUtil.ImageSize.L)
            productImgLoader2.setLoadingState()
            productImgLoader2.setImageUrl(context, mImgPathBackLargeString)
            mNumberOfPagingItems = 2

            if (Utils.isRTL(context)) {

                // Scrolls to the right edge 100 ms later, once layout has measured the new tiles,
                // so a right-to-left strip starts on its first image.
                requireView().findViewById<HorizontalScrollView>(R.id.hscroll_view)?.postDelayed(object : Runnable {
                    override fun run() {
                        if (isAdded) {

                            requireView().findViewById<HorizontalScrollView>(R.id.hscroll_view)?.apply {
                                fullScroll(HorizontalScrollView.FOCUS_RIGHT)
                            }
                        }
                    }
                }, 100)
            }
        } else {
            // Only the front image is shown, so the strip has one slot.
            productImgLoader2.visibility = View.GONE
            mNumberOfPagingItems = 1
        }

        val product360ImageIds = productDetailKt.imageIndices360
        if (product360ImageIds != null && product360ImageIds.isNotEmpty()) {
            mProduct360Images = ArrayList()
            for (imgId in product360ImageIds) {
                if (imgId != null) {
                    // Null frame ids are skipped; only URLs that could be assembled are kept.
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

            // The 360 tile adds one slot even when no frame URL could be built.
            mNumberOfPagingItems++

            requireView().findViewById<LinearLayout>(R.id.prod_img_vid_container)?.apply {
                addView(image360View)
            }
        }

        createPagingIndex(mNumberOfPagingItems)

        if (Utils.isRTL(context)) {
            // In right-to-left layouts the selection starts on the last slot, which matches the
            // dot createPagingIndex highlights there.
            currentImageIndex = mNumberOfPagingItems - 1
        }

        val reviewCount = productDetailKt.totalRatingCount
        val rating = productDetailKt.averageRating

        // Stars need at least one rating and an average. Otherwise the stars row is hidden and the
        // underlined rate-it link is shown in its place.
        if (reviewCount != null && reviewCount > 0 && rating != null) {
            if (isNewRatingStarEnable()) {
                requireView().findViewById<ImageView>(R.id.rating_img)?.apply {
                    setImageDrawable(null)
                }
                // The new-style stars are set as the background at star size 18 after clearing any
                // foreground drawable, so the two styles do not overlap.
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

    /**
     * Shows the combo section only when the offer has at least two products and both tiles exist
     * in the layout; only the first two products are used. It fills both cards, the savings text
     * and the add-both button tags, and it records the second product for the tile tap.
     */
    fun showBuyTogetherProducts(comboOffer: ComboOffer) {
        var shouldDisplayComboOffer = true
        var product0: Product? = null
        var product1: Product? = null

        // A null product list or fewer than two products hides the section.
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

    /**
     * Stores both products as keyed tags on the add-both button, which addBothToCart_OnClick reads
     * back. The first product's id tag is set to the current page id, not prod0's own id.
     */
    private fun fillOutAddBothToCartBtn(prod0: Product?, prod1: Product?, imgUrl0: String?, imgUrl1: String?) {
        var btn = requireView().findViewById<TextView>(R.id.combo_offer_addToCart_btn)
        if (btn != null) {
            prod0?.let {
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
        // The keyed tag holds the second product's id for btImage_OnClick.
        buyTogetherTile2ImageView?.setTag(com.iherc.R.id.prod_vertical_tile_2, mBuyTogetherPidString)
    }

    /**
     * Fills the three savings lines: the combo discount label followed by the saved amount, the
     * buy-together line, and the combo price placed into its {0} slot. A null combo price becomes
     * an empty string.
     */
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
        comboPriceTV.text = comboPriceStr.replace("{0}", comboPrice ?: "")
    }

    /**
     * Fills one combo card: image, title, rating stars and count, and price. The image URL is
     * built from the part number and the primary index as an integer, and it is returned so the
     * add-both button can carry it. With no ratings the stars turn INVISIBLE, keeping their space
     * so both cards stay aligned.
     */
    private fun fillOutProductCard(prod: Product, prodCardView: View): String? {
        val imgLoc = prodCardView.findViewById<ImageView>(com.iherc.R.id.prod_info_img)
        val prodTitle = prodCardView.findViewById<TextView>(R.id.product_title)
        val ratingImg = prodCardView.findViewById<ImageView>(com.iherc.R.id.rating_img)
        val rating = prodCardView.findViewById<TextView>(com.iherc.R.id.rating)
        val priceContainer = prodCardView.findViewById<CustomPriceView>(com.iherc.R.id.card_price_container)
        var imgUrl: String? = null


        prod.run {
            // Both the part number and the primary index are required; without either the image
            // URL stays null.
            partNumber?.let { partNo ->
                primaryImageIndex?.let { imageIndex ->
                    imgUrl = ImageUtil.assembleImageURLFromPartNumber(partNo, "" + imageIndex.toInt(), ImageUtil.ImageSize.M)
                }
            }
            imgLoc?.let {
                ImageLoadHolder.getInstance().loadImageWithPlaceHolder(context, imgUrl, imgLoc)
            }
            prodTitle?.text = displayName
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
                                // New-style stars use size 16 on the cards, smaller than the 18 on
                                // the main product.
                                ratingImg?.background = StarUtil.getNewRatingDrawable(context, currentRatingLevel.toString())?.starSize(16)
                            } else {
                                val mCurrentRatingDrawable = StarUtil.getRatingDrawable(this, currentRatingLevel.toString())
                                ratingImg?.setImageDrawable(mCurrentRatingDrawable)
                            }


                        }

                    }

                }
                // Here this is the rating count, so the text shows the number of ratings, not the
                // average.
                rating?.text = this.toString()
            }

        }

        priceContainer?.run {
            // The price view receives the discount and list prices together.
            updatePriceView(PriceModel(prod.discountPrice, prod.listPrice))
        }
        return imgUrl
    }

    /**
     * Shows the promotion banner with the given title, body and help text. It hides the sticky
     * banner and tells a toolbar host not to show it, so only one promotion banner is visible.
     */
    private fun updatePercentagePromotionViews(percentageOffText: String?, promotionTitle: String?,
                                               extraPromotion: String?,
                                               whatsThis: String?) {

        requireView().findViewById<CustomBannerView>(R.id.product_promotion_banner)?.setBannerData(percentageOffText, promotionTitle, null, whatsThis)
        requireView().findViewById<LinearLayout>(R.id.sticky_banner_wrapper)?.visibility = View.GONE
        (activity as? BaseToolBarActivity)?.setShouldShowStickyBanner(false)
        requireView().findViewById<CustomBannerView>(R.id.product_promotion_banner)?.show()

    }


    /**
     * Shows the related products in a recycler when the result has a non-empty list; otherwise it
     * hides the whole section. Tapping a product goes through productInfo_OnClick.
     */
    private fun displayRelatedProductKt(relatedProducts: RecommendationRelated?) {
        val isNotNullRelatedProducts = relatedProducts != null && relatedProducts.Products != null
                && !relatedProducts.Products.isEmpty()
        if (isNotNullRelatedProducts) {
            val relProdsWrapper = requireView().findViewById<LinearLayout>(R.id.relProd_wrapper)
            relProdsWrapper?.visibility = View.VISIBLE
            val relProdRecycler = requireView().findViewById<RecyclerView>(R.id.relatedProdsRecyclerView)
            if (relProdRecycler != null) {
                val relatedProdsAdapter = PdpRelatedProductAdapter(getBaseActivity(), relatedProducts?.Products as List<RecommendationRelatedProduct>, object : PdpRelatedProductAdapter.ProductClickListener {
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

    /**
     * Sends one e-commerce detail impression to the tag manager data layer. It uses the discount
     * price, or the list price when there is none, reduced to digits and the decimal point. Dashes
     * are removed from the part number, so "ABC-12345" becomes "ABC12345". The currency code comes
     * from the stored country code. Any failure is only logged.
     */
    private fun pushProductDetailsViewEventToGoogleTagManager(product: ProductDetailBeanV3) {
        try {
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

    /**
     * Reads the screen width and routes touches on the image strip through the fling and tap
     * detector.
     */
    private fun init() {
        val metrics = DisplayMetrics()
        // The context is cast to Activity to reach its window manager; when the display cannot be
        // reached the metrics stay at zero.
        val display = (context as Activity?)?.windowManager?.defaultDisplay
        display?.getMetrics(metrics)

        mScreenWidthInt = metrics.widthPixels

        mGestureDetector = GestureDetector(context, MyGestureDetector())

        val horizontalScrollView = requireView().findViewById<HorizontalScrollView>(R.id.hscroll_view)
        // A touch the detector consumes, such as a fling or a confirmed tap, is also reported as a
        // click and kept from the scroll view. Any other touch is left for the scroll view to
        // handle.
        horizontalScrollView?.setOnTouchListener { v, event ->
            if (mGestureDetector != null) {
                event?.let {
                    if (mGestureDetector!!.onTouchEvent(event)) {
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

    /**
     * Builds the share link as the mobile web base, then /pr/, the slug and the id. This has the
     * same shape whose third segment startPageViaDeepLink reads back as the product id. Both the
     * slug and the id are required.
     */
    override fun onShareClick() {
        if (mUrlNameString == null || mPidString == null) {
            return
        }
        val url = Paths.getMobileWebUrl() + "/pr/" + mUrlNameString + "/" + mPidString
        (activity as? BaseActivity)?.share(getString(R.string.share_product), url, true)


    }

    /**
     * Opens an email draft about the product. The subject's {0} and {1} placeholders become the
     * name and part number, and & is encoded as %26 so it cannot end the subject parameter early.
     * The body carries the stored country code, the OS release and the app version.
     */
    override fun onSendEmailClick() {
        if (mProductDetailKt == null) return

        var productInquiry = getString(R.string.product_inquiry)
        mProductDetailKt?.displayName?.let {
            productInquiry = productInquiry.replace("{0}", it)
        }
        mProductDetailKt?.partNumber?.let {
            productInquiry = productInquiry.replace("{1}", it)
        }

        // Only & is encoded; other characters in the subject go into the URI as they are.
        val emailSubject = productInquiry.replace("&", "%26")

        val emailContent = """





            Country: ${preferenceManager.getStringValue("countryCode")}
            OS: ${Build.VERSION.RELEASE}
            App Version: ${activity?.let { NetworkUtil.getAppVersionCodeString(it) }}

            """.trimIndent()


        val emailIntent = Intent(Intent.ACTION_VIEW)

        try {
            // Sent through a mailto URI with the subject and body as query parameters. A failure,
            // such as no app being able to handle it, is only printed.
            emailIntent.data = Uri.parse("mailto:?to=info@shop.example&subject=$emailSubject&body=$emailContent")
            startActivity(emailIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Opens the note editor with the product id, name and front image. launchSecureActivity routes
     * it through the login helper.
     */
    override fun onAddNoteClick() {
        if (mProductDetailKt == null) return

        val myNoteIntent = Intent(context, EditMyNoteActivity::class.java)
        myNoteIntent.putExtra("pid", mPidString)
        myNoteIntent.putExtra("prodName", mProductDetailKt?.displayName)
        myNoteIntent.putExtra("imgUrl", mImgPathFrontLargeString)
        LoginUtil.launchSecureActivity(activity, myNoteIntent)
    }

    override fun onCompareClick() {
        mPidString?.let {
            getBaseActivity().addToCompareBase(it)

        }
    }

    /**
     * Utils.showDiscountLabelsV3 uses this to find the view where the labels are placed.
     */
    override fun getDiscountLabelFlowLayout(): CustomDiscountLabelFlowLayout? {
        return requireView().findViewById<CustomDiscountLabelPDPFlowLayout>(R.id.discount_label_list)
    }

    override fun getShippingSaverContainer(): View? {
        return requireView().findViewById(R.id.shipping_saver_container)
    }

    /**
     * Turns panel touch on when a drag starts from the collapsed state and off again when it
     * settles back into collapsed. As a result, the panel only handles touches while it is open or
     * moving.
     */
    override fun onPanelStateChanged(panel: View, previousState: SlidingUpPanelLayout.PanelState, newState: SlidingUpPanelLayout.PanelState) {
        val mSlidingUpPanelLayout = requireView().findViewById<SlidingUpPanelLayout>(R.id.sliding_layout)
        if (newState == SlidingUpPanelLayout.PanelState.DRAGGING && previousState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            mSlidingUpPanelLayout?.isTouchEnabled = true
        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED && previousState == SlidingUpPanelLayout.PanelState.DRAGGING) {
            mSlidingUpPanelLayout?.isTouchEnabled = false
        }
    }

    /**
     * Switches to another product id and reloads only the product and its grouping; questions,
     * purchase history and the shipping limit are not requested again.
     */
    override fun refresh(pid: String) {
        mPidString = pid
        getProductDetail()
    }
    /**
     * Adds every selected frequently-bought product to the cart with a quantity of "1" each, in a
     * single batch request. One tracking event is sent per product, keyed by the current page id.
     */
    override fun buySelected(selectedProducts: HashSet<RecommendedProduct>) {
        val productListArray = ArrayList<ProductModelInterface>()

        selectedProducts.forEach {
            val prod = ProductModel(it.productID.toInt().toString(), it.partNumber
                    , it.displayName, it.discountedPrice, it.productImageUrl, "1")

            RecommendationsUtil.trackUserEventAddToCart(this.getBaseActivity(), mPidString, null, "1", mSearchId, null, null)
            productListArray.add(prod)
        }

        CartManager.addToCartRequestList(activity as BaseActivity, productListArray)
    }

    override fun goToProductInfo(pid: String) {
        getBaseActivity().goToProductInfo(pid, null)
    }

    /**
     * Only the ProductSelectableContainer component with code 9999 hides the frequently-bought
     * section; other components and codes are ignored.
     */
    override fun error(component: String, errorType: Int) {
        when (component) {
            "ProductSelectableContainer" -> {
                if (errorType == 9999)
                    requireView().findViewById<View>(R.id.frequently_purchased_container)?.visibility = View.GONE
            }
        }

    }

    /**
     * Opens the full-screen image viewer. It needs the fragment attached, a product id and a
     * primary image. Missing zoom paths fall back to the large paths. The selected slot comes from
     * the dot container's tag, an Int set by createPagingIndex and by the fling handler.
     */
    fun zoomImage() {
        if (!isAdded || context == null || mPidString == null || !isImageZoomable) {
            return
        }
        val intent = Intent(context, ProductImageSlideout2Activity::class.java)
        intent.putExtra("pid", this.mPidString)
        intent.putExtra("frontZoomImgPath", if (mImgPathFrontZoomString == null) mImgPathFrontLargeString else mImgPathFrontZoomString)
        intent.putExtra("backZoomImgPath", if (mImgPathBackZoomString == null) mImgPathBackLargeString else mImgPathBackZoomString)

        intent.putExtra("frontThumbnailImgPath", mImgPathFrontMediumString)
        intent.putExtra("backThumbnailImgPath", mImgPathBackMediumString)
        intent.putExtra("selectedChild", requireView().findViewById<LinearLayout>(R.id.pagin_container)?.tag as Int)
        intent.putParcelableArrayListExtra("videoList", mProductVideoModel)
        intent.putStringArrayListExtra("image360List", mProduct360Images)
        this.startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Draws one square dot per slot, 8 pixels apart on each side. The first dot is highlighted in
     * left-to-right layouts and the last in right-to-left ones; with 3 slots in right-to-left the
     * third dot is selected. The tag is reset to 0 so zoomImage opens on the first image.
     */
    private fun createPagingIndex(pagingCount: Int) {
        if (context == null)
            return
        requireView().findViewById<LinearLayout>(R.id.pagin_container)?.visibility = View.VISIBLE
        val params = LinearLayout.LayoutParams(resources.getDimension(R.dimen.new_paging_prod_details).toInt(), resources.getDimension(R.dimen.new_paging_prod_details).toInt())
        params.setMargins(8, 0, 8, 0)
        params.gravity = Gravity.CENTER
        requireView().findViewById<LinearLayout>(R.id.pagin_container)?.removeAllViews()

        for (paging_indx in 0 until pagingCount) {
            val relatedProduct = View(context)
            relatedProduct.layoutParams = params
            if (!Utils.isRTL(context) && paging_indx == 0 || Utils.isRTL(context) && paging_indx == pagingCount - 1)
                context?.theme?.let {
                    relatedProduct.background = Utils.getDrawable(context!!, it.attrDrawable(R.attr.paging_selected_bg))
                }
            else
                relatedProduct.background = Utils.getDrawable(context, R.drawable.paging_prod_img_unselected)

            requireView().findViewById<LinearLayout>(R.id.pagin_container)?.addView(relatedProduct)
        }
        requireView().findViewById<LinearLayout>(R.id.pagin_container)?.tag = 0
    }

    /**
     * Adds a related product view. In right-to-left layouts it then scrolls the row to its right
     * edge 100 ms later, after layout, if the fragment is still attached.
     */
    fun addRelatedProductToList(v: View?, prodContainer: LinearLayout) {
        prodContainer.addView(v)
        if (Utils.isRTL(context)) {
            requireView().findViewById<HorizontalScrollView>(R.id.related_products_scroll)?.postDelayed({
                if (isAdded)
                    requireView().findViewById<HorizontalScrollView>(R.id.related_products_scroll)?.fullScroll(View.FOCUS_RIGHT)
            }
                    , 100L)
        }
    }

    /**
     * Requires a loaded product with a part number; otherwise nothing is registered.
     */
    fun notifyMe_OnClick(v: View?) {
        val productNumber = mProductDetailKt?.partNumber
        if (productNumber != null) {
            addProductToNotifyList(productNumber, getBaseActivity())
        }

    }

    /**
     * Opens the order whose number is in the view's tag, through the login helper. A missing view
     * or tag does nothing.
     */
    fun purchasingHistory_OnClick(v: View?) {
        if (v == null || v.tag == null)
            return
        val intent = OrderDetailActivityKT.newIntent(context)
        intent.putExtra("orderNumber", v.tag.toString())
        LoginUtil.launchSecureActivity(activity, intent)
    }

    /**
     * Logs the wishlist event and then loads the wishlist folders for this product. With the UGC
     * wishlist setting, WishlistUtilR handles the folders through its own listener. Otherwise the
     * older WishlistUtil reports back to this fragment through onListAddedSuccess or
     * onListAddedError.
     */
    fun addToWishList_OnClick(v: View?) {
        AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_PRODUCT_WISHLIST).withBundle(AnalyticsBundleFactory.getWishListEventParams(mPidString, "add to wish list pdp", "s_pdp")).build())

        if(isGetWishListFromUgc() && getBaseActivity() != null && mPidString != null){
            WishlistUtilR.callWishListFoldersForProductApi(mPidString!!, getBaseActivity(), WishlistUtilR.getWishFolderListListener(getBaseActivity()))
        }else{
            mPidString?.let {
                WishlistUtil.callWishListFoldersForProductApi(it, baseActivity, this@ProductDetailFragmentV3RKt)
            }
        }
    }

    /**
     * Requires a loaded product with both flags present. A product that is purchasable and not
     * discontinued is added to the cart and logged with the selected quantity text; any other
     * product is registered for a stock notification.
     */
    fun addToCart_OnClick(v: View?) {
        val isDiscontinued = mProductDetailKt?.isDiscontinued
        val isAvailableToPurchase = mProductDetailKt?.isAvailableToPurchase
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
     * The defaults are read at call time from the quantity selector and the add-to-cart button
     * tags that showBrandTitleAndButton and showPriceInfo wrote. The request is dropped when there
     * is no current id, no quantity view or text, or no button. Failures are logged without
     * rethrowing.
     */
    private fun addToCart(pid: String? = mPidString, quantity: String? = requireView().findViewById<CustomViewQuantitySelector>(R.id.quantity_selector)?.findViewById<TextView>(R.id.tv_select_quantity)?.text?.toString(),
                          name: Any? = addToCartButton?.getTag(R.id.prod_name),
                          price: Any? = addToCartButton?.getTag(R.id.prod_discounted_price),
                          partNumber: Any? = addToCartButton?.getTag(R.id.prod_part_num),
                          imgUrl: Any? = addToCartButton?.getTag(R.id.prod_img_url)) {
        if (mPidString == null || requireView().findViewById<CustomViewQuantitySelector>(R.id.quantity_selector)?.findViewById<TextView>(R.id.tv_select_quantity) == null)
            return
        if (requireView().findViewById<CustomViewQuantitySelector>(R.id.quantity_selector)?.findViewById<TextView>(R.id.tv_select_quantity)?.text == null || addToCartButton == null)
            return
        try {
            RecommendationsUtil.trackUserEventAddToCart(this.getBaseActivity(), mPidString, null, quantity, mSearchId, null, null)
            CartManager.addToCartRequest(activity as? BaseActivity, pid, quantity, name, price, partNumber, imgUrl)
        } catch (e: Exception) {
            Utils.handleException(e)
            Utils.setLog("ProductDetailActivity", "addToCart_OnClick", e.message)
        }
    }

    /**
     * Builds the quantity label. A colon is removed from the label, and a positive limit is added
     * in parentheses, so "Quantity" with 5 becomes "Quantity (5)". The bold, 16 dp and medium-font
     * spans cover only the label part, here characters 0 to 8.
     */
    private fun initQuantitySelector(qtyRemaining: Int = 0) {
        val lblQuantity = resources.getText(R.string.ids_lbl_quantity).toString().replace(":", "")
        val quantityLabel = StringBuffer(lblQuantity)

        if (qtyRemaining > 0) {
            quantityLabel.append(" (").append(qtyRemaining).append(")")
        }

        // QuantityLabel Spannable
        val spannableString = SpannableString(quantityLabel)
        val end = quantityLabel.indexOf(lblQuantity) + lblQuantity.length
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(16, true), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(TypefaceSpan("sans-serif-medium"), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.tv_quantity_limit_label)?.text = spannableString

    }

    /**
     * Shows the free shipping line, or hides it when there is no minimum. The uppercased label and
     * the lowercased message with {0} set to the amount are joined by two spaces. Bold, medium
     * font and orange cover only the label; for a label of length 13, that is characters 0 to 13.
     */
    private fun setFreeShippingValue(minimumAmount: String?) {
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
            val end = freeShippingStr.indexOf(lblFreeShipping) + lblFreeShipping.length
            spannableString.setSpan(TypefaceSpan("sans-serif-medium"), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.orange_text_color)), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            requireView().findViewById<TextView>(R.id.tv_free_shipping_label)?.text = spannableString
        }
    }

    /**
     * Applies a purchase limit only when it is numeric. It caps the quantity selector and shows
     * the limit in the label; a non-numeric value is ignored and an error is only logged.
     */
    private fun setMaxProductQuantity(maxQuantity: String?) {
        if (maxQuantity == null)
            return
        try {
            val quantitySelector = requireView().findViewById<CustomViewQuantitySelector>(R.id.quantity_selector)
            if (quantitySelector != null && NumberUtil.checkIfStringValueIsNumber(maxQuantity)) {
                quantitySelector.setMaxQuantity(maxQuantity.toInt())
                initQuantitySelector(maxQuantity.toInt())
            }
        } catch (e: Exception) {
            Timber.d("setMaxProductQuantity$e")
        }

    }

    /**
     * Builds both combo products from the tags set by fillOutAddBothToCartBtn, one unit each, and
     * sends them in a single batch request. Failures are logged without rethrowing.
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
     * Animates a view open over 500 ms, from zero height to its measured height. For a measured
     * height of 400, the view is 200 pixels tall halfway through. On the last frame the height
     * becomes WRAP_CONTENT so later content changes can resize it. A view that is already
     * animating is left alone.
     */
    fun expand(v: View?) {
        if (v == null || v.animation != null) return
        v.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val targetHeight = v.measuredHeight

        v.layoutParams.height = 0
        v.visibility = View.VISIBLE
        // Grows the view from zero height up to its measured height.
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                v.layoutParams.height = if (interpolatedTime == 1f) LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.duration = 500
        v.startAnimation(animation)
    }

    /**
     * Animates a view shut over 500 ms. From 400 pixels it is 300 at a quarter of the time, and on
     * the last frame it becomes GONE instead of reaching zero height. A view that is already
     * animating is left alone.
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
     * After a successful wishlist add, the folders are loaded again so the wishlist state is
     * current.
     */
    override fun onListAddedSuccess(type: Int) {
        val pid = mPidString ?: return
        WishlistUtil.Factory.callWishListFoldersForProductApi(pid, baseActivity, this)
    }

    override fun onListAddedError(type: Int) {
    }

    /**
     * Opens the second combo product, passing the current id as the previous product. It returns
     * early when the view's plain tag is unset.
     */
    fun btImage_OnClick(v: View?) {
        if (v == null || v.tag == null) {
            return
        }

        baseActivity.goToProductInfo(v.getTag(com.iherc.R.id.prod_vertical_tile_2).toString(), mPidString)
    }

    /**
     * Opens the review editor through the login helper with a slide-up transition; without an id
     * it does nothing.
     */
    fun rateIt_OnClick(v: View?) {
        if (mPidString == null) return
        val writeReview = Intent(context, WriteReviewActivity::class.java)
        writeReview.putExtra("pid", mPidString)
        LoginUtil.launchSecureActivity(activity, writeReview)
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    /**
     * Opens the full questions list for this product.
     */
    fun allQuestions_OnClick(v: View?) {
        if (mPidString == null) return
        val questionsIntent = Intent(context, QuestionAnswerActivity::class.java)
        questionsIntent.putExtra("pid", mPidString)
        questionsIntent.putExtra("pageType", QuestionAnswerActivity.QUESTIONS)
        startActivity(questionsIntent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Opens all reviews for this product with a slide transition.
     */
    fun allReviews_OnClick(v: View?) {
        if (mPidString == null) return
        val allReviews = Intent(context, ReviewsActivity::class.java)
        allReviews.putExtra("pid", mPidString)
        startActivity(allReviews)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Same path as rateIt_OnClick, used by the write-review button in the layout.
     */
    fun writeReview_OnClick(v: View?) {
        if (mPidString == null) return
        val writeReview = Intent(context, WriteReviewActivity::class.java)
        writeReview.putExtra("pid", mPidString)
        LoginUtil.launchSecureActivity(activity, writeReview)
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    /**
     * Delegates to the activity, passing the current id along with the tapped view.
     */
    fun productInfo_OnClick(v: View?) {
        baseActivity.productInfo_OnClick(v, mPidString)
    }

    /**
     * Opens the information slide-out only when the view carries both a title tag and a content
     * tag.
     */
    fun specificationItem_OnClick(v: View) {
        if (v.getTag(com.iherc.R.id.title) != null && v.getTag(com.iherc.R.id.content) != null) {
            NavigationUtil.launchInfoSlideout(baseActivity,
                    v.getTag(com.iherc.R.id.title).toString(),
                    v.getTag(com.iherc.R.id.content).toString())
        }
    }

    /**
     * Opens the loyalty credit slide-out with the view's tag as content. Any failure is caught and
     * logged.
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
     * Rebuilds the variant options from scratch. For each attribute group it adds a summary row to
     * the options list and a horizontal picker to the slide-up container. The summary row's
     * description is the value whose pid matches the current product. isFirst and isLast are
     * worked out from how many pickers are already in the container. Pickers for live data scroll
     * to the selected value.
     */
    private fun inflateProductOptionsKt(productGroupAttributes: List<ProdGrpAtt>, cached: Boolean) {
        view!!.findViewById<LinearLayout>(R.id.multipleOptionsList)?.removeAllViews()
        view!!.findViewById<LinearLayout>(R.id.multipleoptions_container)?.removeAllViews()
        for (attributes in productGroupAttributes) {
            // Destructuring follows the data class component order: group code, values, and the
            // show-selected-image flag.
            val (productGroupCode, productGroupAttValues, getSelectedImage) = attributes
            val optionView = LayoutInflater.from(context).inflate(R.layout.title_description_rounded_corners_box_2, null)
            // The summary row routes its taps through onClick.
            optionView.setOnClickListener { onClick(it) }

            val title = optionView.findViewById<TextView>(R.id.rounded_product_item_title)
            title.text = productGroupCode
            var selectedPosition = -1
            if (productGroupAttValues != null) {
                for (i in productGroupAttValues.indices) {
                    val attValues = productGroupAttValues[i]
                    if (attValues != null) {
                        // Takes the first component as the value code, the seventh as the product
                        // id and the eighth as the thumbnail; the rest are skipped.
                        val (componentProductGroupValueCode, _, _, _, _, _, componentPid, getThumb) = attValues

                        // The selected value is the one whose product id, as a string, equals the
                        // current id.
                        if (mPidString != null && mPidString == componentPid.toString()) {
                            val description = optionView.findViewById<TextView>(R.id.rounded_product_item_description)
                            description.text = componentProductGroupValueCode

                            // Only the first summary row, and only when its group asks for it,
                            // shows the selected thumbnail; other rows keep the image slot
                            // INVISIBLE so rows stay aligned.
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
            // 10-pixel top and bottom margins separate the summary rows.
            params.setMargins(0, 10, 0, 10)
            optionView.layoutParams = params

            view!!.findViewById<LinearLayout>(R.id.multipleOptionsList)?.addView(optionView)

            val isFirst = view!!.findViewById<LinearLayout>(R.id.multipleoptions_container)?.childCount == 0
            // A picker is last when it is about to become the final one; with 3 groups and 2
            // pickers already added, the check is 3 == 2 + 1.
            val isLast = view!!.findViewById<LinearLayout>(R.id.multipleoptions_container)?.let { productGroupAttributes.size == it.childCount + 1 } ?: false

            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // Ends the whole build only when the code, the context and the id are all null;
            // otherwise the block below needs all three to be present.
            if (productGroupCode == null && context == null && mPidString == null) return

            if (productGroupCode != null &&
                    context != null &&
                    mPidString != null) {
                val clickListener = this
                val pid = mPidString!!
                // The fragment is passed as the click listener, so taps on option items come back
                // into onClick.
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

                // Cached data skips the scroll; with live data, a selected index of 4
                // smooth-scrolls the picker to the fifth item.
                if (!cached && selectedPosition != -1) {
                    linearLayoutManager.smoothScrollToPosition(recyclerView, RecyclerView.State(), selectedPosition)
                }

                view!!.findViewById<LinearLayout>(R.id.multipleoptions_container)?.addView(v)
            }
        }
    }

    /**
     * Adds an embedded player tile for a YouTube watch URL. The id is the text after the first
     * "=", cut at the first "&", so a query of v=abc123&t=10 gives abc123. The player is a fixed
     * 380 by 285 iframe loaded into a WebView with JavaScript enabled so it can run, at full
     * screen width. It returns whether a tile was added.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun addVideoToImageVideoContainer(prodVideo: ProductVideoModelKt?): Boolean {
        if (view!!.findViewById<LinearLayout>(R.id.prod_img_vid_container) != null && prodVideo != null && prodVideo.videoUrl != null) {
            val videoUrl: String = prodVideo.videoUrl!!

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

                videoView.layoutParams = LinearLayout.LayoutParams(mScreenWidthInt, LayoutParams.WRAP_CONTENT)

                view!!.findViewById<LinearLayout>(R.id.prod_img_vid_container)?.addView(videoView)
                return true
            }
        }
        return false
    }

    /**
     * A saved review, reported as RESULT_OK, reloads the purchase history so the review button
     * switches to edit. Returning from the notification settings refreshes the communication
     * handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == WRITE_REVIEW_REQUEST) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    getPurchaseHistory()
                }
                else -> {
                }
            }
        } else if (requestCode == NotificationUtil.REQUEST_CODE_NOTIFICATION) {
            mCommunicationDialogHandler?.refresh()
        }
    }

    /**
     * Releases the communication handler that showSpecialDealsInfo created.
     */
    override fun onDestroy() {
        super.onDestroy()

        mCommunicationDialogHandler?.destroy()
    }

    override fun onPanelSlide(panel: View, slideOffset: Float) {

    }

    /**
     * Called by the host to hand over its add-to-cart button. It should be set before a product
     * loads, so the tags and text written during rendering land on it.
     */
    fun setAddToCartButton(addToCartButton: TextView?) {
        this.addToCartButton = addToCartButton
    }

    fun setBottomButtonContainer(bottomButtonContainer: View?) {
        this.bottomButtonContainer = bottomButtonContainer
    }

    /**
     * The in-app rating check runs on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        checkAppRating()
    }

    fun checkAppRating() {
        AppRating.instance.checkInAppRating(activity)
    }

	/**
	 * Tab indexes and request codes. The four tab indexes must match the order of tabTitles in
	 * ProductDetailAdapter.
	 */
	companion object {
		private const val OVERVIEW = 0
		private const val DETAILS = 1
		private const val REVIEWS = 2
		private const val QA = 3

		const val REPLACEMENT_PRODUCT: Int = 1
		const val RECOMMENDED_PRODUCT: Int = 2
		/**
		 * Request code for the review editor; onActivityResult matches on it.
		 */
		const val WRITE_REVIEW_REQUEST: Int = 4

		private const val TAG = "ProductDetail"

		/**
		 * Copies all of the intent's extras into the arguments, so "pid", "searchKeyword",
		 * "previousPid" and "SEARCH_ID" reach onCreateView.
		 */
		fun newInstance(intent: Intent): ProductDetailFragmentV3RKt {
			return ProductDetailFragmentV3RKt().apply { arguments = intent.extras }
		}

		/**
		 * Attaches a tooltip to the flash deal help button inside the given view; a null parent
		 * does nothing.
		 */
		private fun attachFlashdealTooltipToView(parentView: View?, imageTitle: String?, tooltipBody: String?) {
			if (parentView == null) {
				return
			}
			val flashdealTooltipButton = parentView.findViewById<View>(R.id.flash_deal_tooltip_button)
			flashdealTooltipButton?.setOnClickListener(FlashdealTooltipClickListener(imageTitle, tooltipBody))
		}

        /**
         * Builds its tooltip once, in the constructor: left of the anchor, centered, with an
         * arrow, padding of 20 above and below, and an arrow thickness of 12.
         */
        private class FlashdealTooltipClickListener internal constructor(label: String?, tooltipBody: String?) : View.OnClickListener {

            private lateinit var mTooltip: Tooltip

            init {
                val builder = Tooltip.Builder.create()
                this.mTooltip = builder.withArrow(true)
                        .withText(tooltipBody)
                        .withPosition(Tooltip.Position.LEFT)
                        .withAlignment(Tooltip.Alignment.CENTER)
                        .withTextAppearance(R.style.TooltipTextAppearance)
                        .withStyleId(R.style.TooltipLayoutCustomStyle)
                        .withPadding(0, 20, 0, 20)
                        .withArrowThickness(12)
                        .withMargins(0, 0, 0, 0)
                        .build()
            }

            /**
             * Showing the tooltip can throw a ClassCastException that wraps a BadTokenException
             * when the window is no longer valid; the wrapped exception is printed and the tap is
             * otherwise ignored.
             */
            override fun onClick(v: View) {
                try {
                    mTooltip.show(v)
                } catch (e: ClassCastException) {
                    ((e.cause as? InvocationTargetException)?.targetException as? BadTokenException)?.printStackTrace()
                }
            }
        }
	}
}
