/*
 * Renders the sticky banner section from the view model's live data. Each emitted
 * StickyBannerViewState first shows or hides a loading skeleton, then lays out either one
 * full-width banner or two side-by-side banners split by a triangle divider. Each banner takes its
 * background and text colors from its HTML color strings, a name built from its HTML display
 * names, and an optional countdown. A tap sends the banner's page info as JSON to the hosting
 * BaseActivity and logs a banner click event. The skeleton is created in initView and must exist
 * before the first state is rendered.
 */
package com.mobile.app.business.catalog.newhome.sections.stickybanner

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.api.catalog.v3.models.PageInfo
import com.melvovan.api.catalog.v3.models.StickyBanner
import com.melvovan.classes.Constants
import com.melvovan.customview.TriangleSpiltView
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.parseHtmlColorToAndroidColorInt
import com.mobile.app.business.catalog.newhome.sections.SectionView
import com.mobile.app.util.formatTime
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.sql.Timestamp

class StickyBannerView(context: Context, attrs: AttributeSet?) : SectionView<StickyBannerViewModel>(context, attrs) {
    /**
     * Set by bindSkeleton from initView. renderSkeleton reads it, so rendering a state before
     * initView has run throws for an uninitialized lateinit.
     */
    private lateinit var skeleton: ViewSkeletonScreen
    /**
     * Resolved lazily from Koin the first time it is accessed.
     */
    override val viewModel: StickyBannerViewModel by KoinJavaComponent.inject(StickyBannerViewModel::class.java)

    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        observeLiveData(lifecycleOwner)
    }

    override fun initView() {
        bindSkeleton()
    }

    private fun observeLiveData(lifecycleOwner: LifecycleOwner) {
        // Every emission goes to render only while the owner is active, and the observer is
        // removed when the owner is destroyed.
        viewModel.stickyBannerLiveData.observe(lifecycleOwner, Observer(::render))
    }

    fun render(viewState: StickyBannerViewState) {
        // The skeleton is toggled independently of the data. A state with showSkeleton false and
        // null data hides the placeholder but leaves the last drawn banner in place.
        renderSkeleton(viewState.showSkeleton)
        renderBanner(viewState.data)
    }

    fun renderBanner(data: List<StickyBanner>?) {
        // Null or empty data returns without changing any visibility, so the previous layout, or
        // the layout's defaults, stays on screen.
        if (data == null || data.isEmpty()) return

        // Exactly one banner uses the single container. Any other count takes the double branch,
        // which reads only indexes 0 and 1 and ignores any further banners.
        if (data.size == 1) {
            findViewById<ConstraintLayout>(R.id.cl_banner_single).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_banner_double).visibility = View.GONE
            val banner = data[0]
            val view = findViewById<FrameLayout>(R.id.fl_new_sticky_banner)
            val tvDisplay = findViewById<TextView>(R.id.tv_display)
            val tvTimer = findViewById<TextView>(R.id.tv_time_remaining)
            setLayout(view, tvDisplay, tvTimer, banner)

            // Only the single listener is passed, so the left and right containers get null
            // listeners and no longer respond to banners from an earlier two-banner render.
            setOnStickyItemClickListener(
                onSingleBannerClick = View.OnClickListener {
                    // A banner without pageInfo does nothing when tapped, and no analytics event
                    // is logged for it.
                    banner.pageInfo?.let {
                        onBannerClick(banner, it, banner.url)
                    }
                })
        } else {
            findViewById<ConstraintLayout>(R.id.cl_banner_single).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_banner_double).visibility = View.VISIBLE
            val bannerFirst = data[0]
            val bannerSecond = data[1]

            val leftCl = findViewById<ConstraintLayout>(R.id.cl_banner_left)
            val leftTvDisplay = findViewById<TextView>(R.id.tv_display_left)
            val leftTvTimer = findViewById<TextView>(R.id.tv_time_remaining_left)
            setLayout(
                view = leftCl,
                tvDescription = leftTvDisplay,
                tvTimeRemaining = leftTvTimer,
                banner = bannerFirst
            )

            val rightCl = findViewById<ConstraintLayout>(R.id.cl_banner_right)
            val rightTvDisplay = findViewById<TextView>(R.id.tv_display_right)
            val rightTvTimer = findViewById<TextView>(R.id.tv_time_remaining_right)
            setLayout(
                view = rightCl,
                tvDescription = rightTvDisplay,
                tvTimeRemaining = rightTvTimer,
                banner = bannerSecond
            )

            // Each side of the divider uses the same background color as the left or right
            // container beside it.
            findViewById<TriangleSpiltView>(R.id.tsv).setLeftColor(parseHtmlColorToAndroidColorInt(data[0].backgroundColor))
            findViewById<TriangleSpiltView>(R.id.tsv).setRightColor(parseHtmlColorToAndroidColorInt(data[1].backgroundColor))

            setOnStickyItemClickListener(
                onLeftBannerClick = View.OnClickListener {
                    bannerFirst.pageInfo?.let {
                        onBannerClick(bannerFirst, it, bannerFirst.url)
                    }
                },
                onRightBannerClick = View.OnClickListener {
                    bannerSecond.pageInfo?.let {
                        onBannerClick(bannerSecond, it, bannerSecond.url)
                    }
                })
        }
    }

    private fun renderSkeleton(showSkeleton: Boolean) {
        if (showSkeleton) skeleton.show() else skeleton.hide()
    }

    /**
     * Every call replaces the listeners on all three containers. Any parameter left at its null
     * default clears that container's previous listener.
     */
    private fun setOnStickyItemClickListener(
        onSingleBannerClick: OnClickListener? = null,
        onLeftBannerClick: OnClickListener? = null,
        onRightBannerClick: OnClickListener? = null,
    ) {
        findViewById<ConstraintLayout>(R.id.cl_banner_single).let {
            it.setOnClickListener(onSingleBannerClick)
        }

        findViewById<ConstraintLayout>(R.id.cl_banner_left).let {
            it.setOnClickListener(onLeftBannerClick)
        }
        findViewById<ConstraintLayout>(R.id.cl_banner_right).let {
            it.setOnClickListener(onRightBannerClick)
        }
    }

    private fun setLayout(
        view: View,
        tvDescription: TextView,
        tvTimeRemaining: TextView,
        banner: StickyBanner
    ) {
        view.setBackgroundColor(parseHtmlColorToAndroidColorInt(banner.backgroundColor))
        tvDescription.setTextColor(parseHtmlColorToAndroidColorInt(banner.primaryFontColor))
        tvDescription.text = getDisplayName(banner)

        // timeLeft is treated as an absolute end time in epoch seconds. It is compared with the
        // current milliseconds divided by 1000, and wrapping each value in a Timestamp and reading
        // time returns the same long unchanged.
        if (banner.timeLeft != null) {
            val endTime = Timestamp(banner.timeLeft.toLong()).time
            val now = Timestamp(System.currentTimeMillis() / 1000).time
            val timeRemaining = endTime - now
            Timber.d("timeleft us %s", timeRemaining)
            // A deadline that has already passed, or that equals now, hides the countdown.
            if (timeRemaining > 0) {
                val timeLeft =
                    DateUtils.formatElapsedTime(timeRemaining)
                val timeArr = timeLeft.split(":")
                if (timeArr.isNotEmpty()) {
                    // Three parts show hours and minutes: for 1:02:05 the text is 1h : then
                    // formatTime of 02 then m. Two parts show only minutes, and seconds are never
                    // displayed.
                    tvTimeRemaining.text = if (timeArr.size == 3) {
                        timeArr[0] + "h : " + formatTime(timeArr[1]) + "m"
                    } else {
                        formatTime(timeArr[0]) + "m"
                    }
                    tvTimeRemaining.setTextColor(parseHtmlColorToAndroidColorInt(banner.primaryFontColor))
                    tvTimeRemaining.visibility = View.VISIBLE
                } else {
                    tvTimeRemaining.visibility = View.GONE
                }
            } else {
                tvTimeRemaining.visibility = View.GONE
            }
        } else {
            tvTimeRemaining.visibility = View.GONE
        }

    }

    /**
     * Joins the primary and secondary names as plain text after HTML decoding, so styling spans
     * are lost. For example, a bold 50% and off give 50% off. A primary name with no secondary
     * keeps a trailing space, and two null or empty names give an empty string. The result is also
     * the analytics label sent on click.
     */
    private fun getDisplayName(banner: StickyBanner): String {
        val name = StringBuilder()
        banner.displayName?.let {
            if (it.isNotEmpty()) {
                name.append(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY))
                    .append(" ")
            }
        }
        banner.secondaryDisplayName?.let {
            if (it.isNotEmpty()) {
                name.append(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY))
            }
        }
        return name.toString()
    }

    private fun bindSkeleton() {
        // Binds over the single-banner frame and shows at once, so the placeholder stays visible
        // until a state with showSkeleton false arrives. 20 and 1200 are the shimmer angle and
        // duration passed to the skeleton library.
        skeleton = Skeleton.bind(findViewById<FrameLayout>(R.id.fl_new_sticky_banner))
            .shimmer(Constants.DISABLE_SKELETON_VIEW_SHIMMER_SETTINGS)
            .angle(20)
            .duration(1200)
            .load(R.layout.sticky_banner_item_skeleton)
            .show()
    }


    /**
     * Held as a property so the click listeners built in renderBanner can call it with the tapped
     * banner, its non-null pageInfo and its url.
     */
    val onBannerClick: (banner: StickyBanner, pageInfo: PageInfo, url: String?) -> Unit =
        { stickBanner, pageInfo, url ->
            val pageInfoObj = JSONObject()
            try {
                // JSONObject.put with a null value removes the key, so missing pageInfo fields are
                // left out rather than stored as null.
                pageInfoObj.put("pageType", pageInfo.pageType)
                    .put("data", pageInfo.data)
                    .put("pageName", pageInfo.pageName)
                    .put("rewardsCode", pageInfo.rewardsCode)
                    .put("promoCode", pageInfo.promoCode)
                // Navigation happens only when the view's context is a BaseActivity. In any other
                // context, or if building the JSON throws, execution still reaches the analytics
                // event logged below, so every tap with pageInfo is counted.
                if (context != null && context is BaseActivity) {
                    (context as BaseActivity).handlePageInfoIntent(
                        pageInfoObj,
                        null,
                        url
                    )
                }
            } catch (e: Exception) {
                Timber.d("Sticky banner click exception")
            }

            AnalyticsUtil.getInstance().logEvent(
                AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.E_BANNER_CLICK)
                    .withBundle(
                        AnalyticsBundleFactory.getBannerClickEventParams(
                            getDisplayName(stickBanner)
                        )
                    )
                    .build()
            )
        }
}
