/*
 * Shows a sliding promo banner carousel, inflated from home_page_promo_banner, with next and
 * previous arrows. setData is the entry point: it clears the slider and filters the input list. It
 * then either shows one default banner or builds one slide per banner with a click handler and an
 * image-load listener, and starts auto-cycling at 5000 ms. Arrow taps stop the cycle, move one
 * slide and restart it, and detaching from the window stops it. adaptWidthAndHeight sizes the view
 * to the screen width and a fixed height ratio.
 */
package com.melvovan.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.daimajia.slider.library.Indicators.PagerIndicator
import com.daimajia.slider.library.SliderLayout
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.CustomBaseSliderView
import com.melvovan.classes.DefaultSliderView
import com.melvovan.home.view.PromoBannerClickHandler
import com.melvovan.home.view.startRotation
import com.melvovan.util.Utils
import com.mobile.app.business.catalog.newhome.sections.carouselbanner.HomeBannerV3

import timber.log.Timber

class CustomPromoBannerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        val PLP_EMPTY_URL_INDICATOR = "melvovan_plp_url_is_null_or_empty"
        /**
         * Height is the screen width times this value, truncated; for example, a 1080 px wide
         * screen gives (1080 * 0.434666...).toInt() = 469 px.
         */
        val ratioOfBannerHeightAndWidth = 0.43466666666666665
    }

    /**
     * Set by setData, with null becoming an empty string, and passed to every slide's click
     * handler.
     */
    var pageName: String = ""

    enum class PageName {
        HomePage
    }

    /**
     * Inflated with no parent and then added as a child in init, so every lookup of the slider,
     * arrows and indicator goes through this view.
     */
    var view: View

    init {
        // Inflate the layout in your custom view
        view = LayoutInflater.from(context).inflate(R.layout.home_page_promo_banner, null)
        // Stopping the cycle before moving and restarting it afterwards resets the timer, so the
        // slide the user chose stays up for a full 5000 ms delay.
        view.findViewById<ImageView>(R.id.iv_next).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                view.findViewById<SliderLayout>(R.id.slider).stopAutoCycle()
                view.findViewById<SliderLayout>(R.id.slider).moveNextPosition()
                view.findViewById<SliderLayout>(R.id.slider).startAutoCycle(5000, 5000, true)
            }
        })
        view.findViewById<ImageView>(R.id.iv_previous).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                view.findViewById<SliderLayout>(R.id.slider).stopAutoCycle()
                view.findViewById<SliderLayout>(R.id.slider).movePrevPosition()
                view.findViewById<SliderLayout>(R.id.slider).startAutoCycle(5000, 5000, true)
            }
        })
        addView(view)
    }

    /**
     * Stops the slider's timer before detaching, so slides do not keep advancing while the view is
     * off-screen.
     */
    override fun onDetachedFromWindow() {
        view.findViewById<SliderLayout>(R.id.slider)?.stopAutoCycle()
        super.onDetachedFromWindow()
    }

    /**
     * Set by the first successful image load and never reset by setData, so once any image has
     * loaded, loadImageFinish is not called again, even for later data sets.
     */
    var isLoadOneOfBannerImageSuccess = false

    /**
     * Needs existing layoutParams, so call it after the view has been added to a parent; the width
     * becomes the full screen width.
     */
    fun adaptWidthAndHeight() {
        val screenWidth = Utils.getScreenWidth(context)
        this.layoutParams.also {
            it.width = screenWidth
            it.height = (screenWidth * ratioOfBannerHeightAndWidth).toInt()
        }.let { this.layoutParams = it }
    }

    @JvmOverloads
    fun setData(data: List<HomeBannerV3>?, onBannerShow: (() -> Unit)?, pageName: String? = "", loadImageFinish: ((Boolean) -> Unit)? = null) {
        this.pageName = pageName ?: ""
        view.findViewById<SliderLayout>(R.id.slider).removeAllSliders()
        view.findViewById<SliderLayout>(R.id.slider).stopAutoCycle()
        val bannerModels = filterData(data)
        when {
            bannerModels.isEmpty() -> {
                // When no valid banner to show, show default banner image instead of promo banner
                showDefaultBanner(onBannerShow)
                setArrowVisible(false)
            }
            else -> {
                updateBannerViews(bannerModels, onBannerShow, loadImageFinish)
                // Arrows are shown only when there are two or more banners; with one banner they
                // stay GONE.
                setArrowVisible(bannerModels.size >= 2)
            }
        }
    }

    /**
     * Drops null entries and turns an empty imageUrl into null, but keeps those banners, so they
     * still become slides with a null image URL. For example, [A with url "", null, B] gives [A
     * with url null, B].
     */
    private fun filterData(data: List<HomeBannerV3>?): ArrayList<HomeBannerV3> {
        val bannerModels = data ?: ArrayList()
        val resultList = ArrayList<HomeBannerV3>()
        bannerModels.filterNotNull()
                .forEach {
                    if (it.imageUrl.isNullOrEmpty()) {
                        it.imageUrl = null
                    }
                    resultList.add(it)
                }
        return resultList
    }

    private fun updateBannerViews(
            bannerModels: ArrayList<HomeBannerV3>,
            onBannerShow: (() -> Unit)?,
            loadImageFinish: ((Boolean) -> Unit)?
    ) {
        // Without a BaseActivity context, no slides are added and onBannerShow is not called,
        // because the click handler needs an activity.
        context?.let { ctx ->
            if (ctx !is BaseActivity) return
            bannerModels.forEachIndexed { index, it ->
                val defaultSliderView: DefaultSliderView = DefaultSliderView(context, true)
                defaultSliderView.mPageInfo = it.pageInfo
                defaultSliderView.mHomeUrl = it.url
                defaultSliderView.mIndex = index
                val handler = PromoBannerClickHandler(
                        activity = ctx as BaseActivity,
                        sliderLayout = view.findViewById<SliderLayout>(R.id.slider),
                        pageIndicator = view.findViewById<PagerIndicator>(R.id.custom_indicator),
                        pageName = this.pageName,
                        homeUrl = it.url
                )
                // Both the error and empty states use the same default banner drawable, so a
                // failed or missing image looks the same as the fallback banner.
                defaultSliderView
                        .image(it.imageUrl)
                        .error(R.drawable.i_herb_default_banner_new)
                        .empty(R.drawable.i_herb_default_banner_new)
                        .setOnSliderClickListener(handler)
                        .setOnImageLoadListener(object : CustomBaseSliderView.ImageLoadListener {
                            override fun onSuccessLoaded(isSuccessLoaded: Boolean, target: CustomBaseSliderView) {
                                // The first successful load from any slide wins, and later ones are
                                // ignored.
                                if (isSuccessLoaded && !isLoadOneOfBannerImageSuccess) {
                                    loadImageFinish?.invoke(true)
                                    isLoadOneOfBannerImageSuccess = true
                                }
                            }

                            override fun onEnd(result: Boolean, target: CustomBaseSliderView) {}
                            override fun onStart(target: CustomBaseSliderView) {}
                        })
                view.findViewById<SliderLayout>(R.id.slider).setCustomIndicator(view.findViewById<PagerIndicator>(R.id.custom_indicator))
                // This runs once per banner inside the loop, and startRotation always receives the
                // total banner count, not the current index.
                view.findViewById<SliderLayout>(R.id.slider).startRotation(bannerModels.size)
                view.findViewById<SliderLayout>(R.id.slider).addSlider(defaultSliderView)
            }

            // Once every slide is added, auto-cycling starts with a 5000 ms delay and period, and
            // onBannerShow fires once per setData call.
            view.findViewById<SliderLayout>(R.id.slider).startAutoCycle(5000, 5000, true)
            onBannerShow?.invoke()
        }
    }

    /**
     * Both arrows always share one visibility state.
     */
    private fun setArrowVisible(visible: Boolean) {
        view.findViewById<ImageView>(R.id.iv_previous).visibility = if (visible) View.VISIBLE else View.GONE
        view.findViewById<ImageView>(R.id.iv_next).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The default slide is added only if the slider is found, but onBannerShow still fires
     * whenever the context is non-null.
     */
    private fun showDefaultBanner(onBannerShow: (() -> Unit)?) {
        if (this.context != null) {
            val defaultBannerView: DefaultBannerView = DefaultBannerView(this.context)
            if (view.findViewById<SliderLayout>(R.id.slider) != null) {
                Timber.d("Showing default banner")
                view.findViewById<SliderLayout>(R.id.slider).addSlider(defaultBannerView)
                view.findViewById<SliderLayout>(R.id.slider).startRotation(1)
            }


            onBannerShow?.invoke()
        }
    }
}
