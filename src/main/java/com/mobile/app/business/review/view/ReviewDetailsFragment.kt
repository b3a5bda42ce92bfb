/*
 * Shows one product review under a small product header: it wires the back button, subscribes to
 * the view model's review, product and abuse-report streams, and then calls fetchData, which
 * requests the product by the "pid" argument and the review by the "reviewId" argument. Each
 * stream is rendered only when it reports SUCCESS with data, so loading and failed states leave
 * the views untouched. The report button sends an abuse report through patchReviewAbuse, after a
 * login prompt if the user is signed out. A successful report shows a thank-you toast. The
 * error-refresh action runs fetchData again.
 */
package com.mobile.app.business.review.view

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer

import com.melvovan.R
import com.melvovan.catalog.ProductDetailActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.Paths
import com.melvovan.customview.CustomTextView
import com.melvovan.interfaces.LoginCallback
import com.melvovan.productdetail.ReviewHelper
import com.melvovan.reviews.ReviewImagesScrollView
import com.melvovan.reviews.models.productreviews.ItemsItem
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.ImageUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils
import com.melvovan.util.attrColor
import com.melvovan.util.isNewRatingStarEnable
import com.melvovan.util.navigation.NavigationUtil
import com.mobile.app.business.base.ViewData
import com.mobile.app.business.checkout.orderreview.view.BaseNetworkErrorFragment
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import com.mobile.app.business.review.viewmodel.ReviewDetailsViewModel
import com.mobile.app.util.DrawableBuilder
import com.mobile.app.util.StarUtil

import org.koin.android.viewmodel.ext.android.getViewModel

import retrofit2.Response

class ReviewDetailsFragment : BaseNetworkErrorFragment() {

	companion object {
		fun newInstance() =
			ReviewDetailsFragment()
	}

	/**
	 * Resolved on first access, which happens while onViewCreated registers the observers.
	 */
	private val viewModel: ReviewDetailsViewModel by lazy {
		getViewModel<ReviewDetailsViewModel>()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_review_details, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Opens the product detail screen for the same "pid" and finishes the hosting activity;
		// without a "pid" argument the tap does nothing.
		requireView().findViewById<AppCompatImageView>(R.id.back_img).setOnClickListener(object : View.OnClickListener {
			override fun onClick(view: View) {
				arguments?.run {
					getString("pid")?.run {
						val intent = Intent(context, ProductDetailActivity::class.java)
						intent.putExtra("pid", this)
						startActivity(intent)
						finishActivity()
					}
				}
			}
		})

		// Gives the product image an 8dp rounded gray background, which is visible until
		// renderProductSection loads the picture.
		requireView().findViewById<AppCompatImageView>(R.id.product_img_iv).apply {
			background = DrawableBuilder().color(Utils.getColor(
				context,
				R.color.gray16
			))
				.cornerRadius(Utils.dpToPx(8).toFloat())
				.shape(DrawableBuilder.Shape.Rect)
				.build()
		}

		// Observers are tied to the fragment's own lifecycle, so they stop delivering once it is
		// destroyed.
		viewModel.reviewLiveData.observe(this, object : Observer<ViewData<ItemsItem, Throwable>> {
			override fun onChanged(t: ViewData<ItemsItem, Throwable>) {
				val data = t.data
				if (t.status == ViewData.Status.SUCCESS && data != null) {
					renderReviewContent(data)
				}
			}
		})

		viewModel.productLiveData.observe(this, object : Observer<ViewData<ProductDetailBeanV3, Throwable>> {
			override fun onChanged(t: ViewData<ProductDetailBeanV3, Throwable>) {
				val data = t.data
				if (t.status == ViewData.Status.SUCCESS && data != null) {
					renderProductSection(data)
				}
			}
		})

		viewModel.abuseLiveData.observe(this, object : Observer<ViewData<Response<Void>, Throwable>> {

			override fun onChanged(t: ViewData<Response<Void>, Throwable>) {
				// isAdded is checked because getString and the toast need the fragment to be
				// attached to a context.
				if (t.status == ViewData.Status.SUCCESS && isAdded) {
					val data = t.data
					if (data != null) {
						Toast.makeText(context, getString(R.string.thanks_for_feedback), Toast.LENGTH_SHORT).show()
					}
				}
			}

		})

		fetchData()
	}

	/**
	 * The two requests are independent: a missing "pid" skips only the product header, and a
	 * missing "reviewId" skips only the review.
	 */
	private fun fetchData() {

		arguments?.run {
			getString("pid")?.run {
				viewModel.getProductDetail(this)
			}
		}

		arguments?.run {
			getString("reviewId")?.run {
				viewModel.getSpecificProductReview(this)
			}
		}


	}

	private fun renderReviewContent(productReview: ItemsItem) {
		val title : String?
		val contents : String?

		val translation = productReview.translations
		// Prefer the machine translation when both its title and text are present
		if (!translation.isNullOrEmpty() && translation[0]?.reviewTitle?.isNotEmpty() == true && translation[0]?.reviewText?.isNotEmpty() == true) {
			title = translation[0]?.reviewTitle
			contents = translation[0]?.reviewText

			// review_text set here is replaced by the length check below, which renders contents
			// in both branches.
			requireView().findViewById<TextView>(R.id.review_title).text = title
			requireView().findViewById<TextView>(R.id.review_text).text = contents
			requireView().findViewById<RelativeLayout>(R.id.machine_translation_container).visibility = View.VISIBLE
		} else {
			title = productReview.reviewTitle
			contents = productReview.reviewText
			requireView().findViewById<TextView>(R.id.review_title).text = title
			requireView().findViewById<RelativeLayout>(R.id.machine_translation_container).visibility = View.GONE
		}

		val translated = productReview.translations?.isNotEmpty()
		if (translated == true ) {
			productReview.translations?.get(0)?.reviewText
		}
		contents?.let {
			// Texts over 200 characters are cut: a 250-character review shows its first 200
			// characters plus "...", and the more_content button reveals the rest.
			if (it.length > 200) {
				val endIndex = 200
				val str = it.substring(0, endIndex) + "..."
				requireView().findViewById<TextView>(R.id.more_content).visibility = View.VISIBLE
				requireView().findViewById<TextView>(R.id.more_content).setOnClickListener(object :
					View.OnClickListener {

					override fun onClick(view: View?) {
						// The toggle reads the button's current label: if it equals the "more"
						// string, the full text is shown and the label becomes "less"; any other
						// label restores the cut text.
						if (requireView().findViewById<TextView>(R.id.more_content).text == getString(
								R.string.more
							)
						) {
							requireView().findViewById<TextView>(R.id.more_content).text =
								resources.getString(R.string.less)
							requireView().findViewById<TextView>(R.id.review_text).text = contents
						} else {
							requireView().findViewById<TextView>(R.id.more_content).text =
								resources.getString(R.string.more)
							requireView().findViewById<TextView>(R.id.review_text).text = str
						}
					}
				})
				requireView().findViewById<TextView>(R.id.review_text).text = str
			} else {
				requireView().findViewById<TextView>(R.id.review_text).text = contents
			}
		}

		requireView().findViewById<TextView>(R.id.report_button).setOnClickListener(object :
			View.OnClickListener {
			override fun onClick(v: View?) {
				// Signed-out users are sent through the login flow first, and the report is sent
				// only if that login succeeds.
				if (!MelvoVanAccountManager.isLoggedIn()) {
					LoginUtil.launchSecureAction(
						baseActivity,
						object : LoginCallback {

							override fun onLoginCallback(loggedIn: Boolean) {
								if (loggedIn) {
									patchReviewAbuse()
								}
							}

						})
				} else {
					patchReviewAbuse()
				}
			}
		})

		// Opens the reviewer's profile page when the name is tapped
		val span: ClickableSpan = object : ClickableSpan() {

			// The profile URL is the my-page base URL with the review's customerProfileLink
			// appended.
			override fun onClick(textView: View) {
				NavigationUtil.openUrlInBrowser(
					context,
					Paths.getMyPageUrl(context) + productReview.customerProfileLink
				)
			}
		}


		view?.run {
			ReviewHelper.showVerifiedPurchaseIcon(this, productReview)
			// After a login triggered from these review items, the review is fetched again so its
			// state reflects the signed-in user.
			ReviewHelper.showNewItems(baseActivity, this, productReview, object : LoginCallback {
				override fun onLoginCallback(loggedIn: Boolean) {
					if (loggedIn) {
						arguments?.run {
							getString("reviewId")?.run {
								viewModel.getSpecificProductReview(this)
							}
						}
					}
				}
			})
		}


		// Falls back to the "unknown" string when the review has no nickname.
		var anonymousName = getString(R.string.unknown)
		if (!productReview.customerNickname.isNullOrEmpty())
		 	anonymousName = productReview.customerNickname.toString()

		val postedByAnonymousOn = getString(R.string.posted_by_on)
		val through = context?.theme?.let {
			String.format(
			postedByAnonymousOn,
			anonymousName,
			Utils.getFormattedDateShortMonth(productReview.postedDate)
		) }

		// Turns the nickname inside the "posted by … on …" line into a link in the theme's primary
		// color that opens the profile span above.
		val formattedText: Spannable? = context?.theme?.run {
			StringUtil.formatSubstringInText(
				through,
				anonymousName,
				span,
				true,
				attrColor(R.attr.colorPrimary)
			)
		}

		formattedText?.let {
			// LinkMovementMethod is required for the ClickableSpan to receive taps.
			requireView().findViewById<TextView>(R.id.cust_info).movementMethod = LinkMovementMethod.getInstance();
			requireView().findViewById<TextView>(R.id.cust_info).setBackgroundResource(R.drawable.transparent_rectangle)
			requireView().findViewById<TextView>(R.id.cust_info).setText(formattedText, TextView.BufferType.SPANNABLE)
		} ?: through?.let {
			requireView().findViewById<TextView>(R.id.cust_info).text  = through
		}

		val rating = productReview.ratingValue
		var ratingValue: String? = null
		// The rating is divided by 10 with integer division, so a value of 45 becomes "4".
		rating?.let { ratingValue = rating.toInt().div(10).toString() }
		if (!StringUtil.isNullOrEmpty(ratingValue)) {
			// The rating drawable is used either as the view's background, with the image cleared,
			// or as its image, depending on isNewRatingStarEnable.
			if (isNewRatingStarEnable()) {
				requireView().findViewById<ImageView>(R.id.rating_img)
					.setImageDrawable(null)
				requireView().findViewById<ImageView>(R.id.rating_img).background =
					StarUtil.getNewRatingDrawable(
						context,
						ratingValue
					)
			} else
				requireView().findViewById<ImageView>(R.id.rating_img).setImageDrawable(
					StarUtil.getRatingDrawable(
						context,
						ratingValue
					)
				)
		}

		//Review Images
		productReview.images?.run {
			// The image strip is shown only for a non-empty list; otherwise its visibility stays
			// as the layout sets it.
			if (isNotEmpty()) {
				requireView().findViewById<ReviewImagesScrollView>(R.id.review_images_container).visibility =
					View.VISIBLE
				requireView().findViewById<ReviewImagesScrollView>(R.id.review_images_container)
					.populateData(productReview.images)
			}
		}

		//Vendor Comments
		val vendorComments = productReview.vendorComments
		// When there is no vendor comment, the vendor container is hidden.
		if (vendorComments != null) {
			requireView().findViewById<TextView>(R.id.vendor_review_text).text =
				vendorComments.content
			val resString = getString(R.string.response_from_manufacturer)
			val result =
				String.format(
					resString,
					Utils.getFormattedDateShortMonth(vendorComments.postedDate)
				)
			// The formatted string is parsed as HTML, so any markup in the string resource is
			// rendered as styling.
			requireView().findViewById<TextView>(R.id.vendor_info).text = Html.fromHtml(result)
			requireView().findViewById<RelativeLayout>(R.id.vendor_container).visibility =
				View.VISIBLE
		} else
			requireView().findViewById<RelativeLayout>(R.id.vendor_container).visibility =
				View.GONE

	}

	private fun renderProductSection(data: ProductDetailBeanV3) {
		//IMAGE
			if(!data.imageIndices.isNullOrEmpty()) {
				// Only the first entry of imageIndices is used, requested at size R.
				var imageUrl = ImageUtil.assembleImageURLFromCatalogParts(data, data.imageIndices!![0].toString(), ImageUtil.ImageSize.R)
				ImageLoadHolder.getInstance().loadImageWithPlaceHolder(context, imageUrl, requireView().findViewById<AppCompatImageView>(R.id.product_img_iv));
			}

		requireView().findViewById<CustomTextView>(R.id.product_title_tv).text = data.displayName
	}

	/**
	 * Shows the root container that holds all review content.
	 */
	override fun showContentView() {
		requireView().findViewById<LinearLayout>(R.id.container).visibility = View.VISIBLE
	}

	/**
	 * Hides the root container that holds all review content.
	 */
	override fun hideContentView() {
		requireView().findViewById<LinearLayout>(R.id.container).visibility = View.GONE
	}

	override fun onErrorRefreshClick() {
		// fetchData reads the arguments and the view model, so a refresh is ignored when the
		// fragment is detached.
		if (isAdded)
			fetchData()
	}

	/**
	 * Sends the report with the current access token and the "reviewId" argument; without a
	 * "reviewId" nothing is sent.
	 */
	internal fun patchReviewAbuse() {
		var reviewId : String? = null
		arguments?.run {
			getString("reviewId")?.run {
				reviewId = this
			}
		}
		reviewId?.let {
			val accessToken = MelvoVanAccountManager.getAccessToken()
			viewModel.patchAbuseReview(
				accessToken,
				it
			)
		}
	}

}
