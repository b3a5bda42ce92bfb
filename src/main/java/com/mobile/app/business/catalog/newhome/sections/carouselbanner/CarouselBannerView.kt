/*
 * Section view that stretches the carousel banner to the full screen width and draws whatever
 * state its injected view model publishes. The view model comes from Koin at construction.
 * Observation starts only once a lifecycle owner is attached. Each state either fills the banner,
 * timing how long the images take to show, or clears it.
 */
package com.mobile.app.business.catalog.newhome.sections.carouselbanner

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.melvovan.R
import com.melvovan.customview.CustomPromoBannerView
import com.melvovan.util.Utils
import com.mobile.app.business.catalog.newhome.sections.SectionView
import com.mobile.app.event.OptimizeEventManager
import org.koin.java.KoinJavaComponent

class CarouselBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : SectionView<CarouselBannerViewModel>(context, attrs) {

    override val viewModel: CarouselBannerViewModel = KoinJavaComponent.inject(CarouselBannerViewModel::class.java).value

    override fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {
        observeLiveData(lifecycleOwner)
    }

    override fun initView() {
        val screenWidth = Utils.getScreenWidth(context)
        val params = findViewById<CarouselBannerView>(R.id.homepage_carousel_banner_wrapper).layoutParams
        // Banner keeps a 375:163 aspect ratio across the full screen width
        params.width = screenWidth
        // Integer division drops the remainder, e.g. a 1080 px width gives 1080 * 163 / 375 = 469
        // px.
        params.height = screenWidth * 163 / 375
        findViewById<CarouselBannerView>(R.id.homepage_carousel_banner_wrapper).layoutParams = params
        requestLayout()
    }

    private fun observeLiveData(lifecycleOwner: LifecycleOwner) {
        // The LiveData starts with a default state, so the first render runs as soon as
        // observation begins, with isVisible true and null data.
        viewModel.carouselBannerData.observe(lifecycleOwner, Observer { render(it) })
    }

    private fun render(viewState: CarouselBannerViewState) {
        if (viewState.isVisible) {
             // The display timer starts before setData; the lambda passed to setData stops it, so
             // the measured span covers the banner's own loading.
             OptimizeEventManager.getInstance().trackStart(OptimizeEventManager.TrackPage.HomePageDisplayImage, System.currentTimeMillis())
             findViewById<CustomPromoBannerView>(R.id.banner).setData(viewState.data, null, CustomPromoBannerView.PageName.HomePage.name) {
                 OptimizeEventManager.getInstance().trackEnd(OptimizeEventManager.TrackPage.HomePageDisplayImage, System.currentTimeMillis())
             }
        } else {
            // A hidden state clears the banner rather than leaving the old images on screen.
            findViewById<CustomPromoBannerView>(R.id.banner).setData(null, null)
        }
    }
}
