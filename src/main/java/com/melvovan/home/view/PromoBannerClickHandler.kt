/*
 * Turns a banner tap into a navigation request to the host activity. When the tapped slide is a
 * DefaultSliderView with page info, that info is copied into a JSON object with pageType, data and
 * pageName. The activity then receives this JSON and homeUrl.
 */
package com.melvovan.home.view

import com.daimajia.slider.library.Indicators.PagerIndicator
import com.daimajia.slider.library.SliderLayout
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.DefaultSliderView
import org.json.JSONObject

/**
 * Opens what a tapped promotion banner leads to: the app page of its page info, else its URL.
 */
class PromoBannerClickHandler(
        val activity: BaseActivity,
        val sliderLayout: SliderLayout?,
        val pageIndicator: PagerIndicator?,
        val pageName: String,
        val homeUrl: String?
) : BaseSliderView.OnSliderClickListener {

    override fun onSliderClick(slider: BaseSliderView?) {
        val pageInfo = (slider as? DefaultSliderView)?.mPageInfo
        val json = pageInfo?.let {
            JSONObject().apply {
                put("pageType", it.pageType)
                put("data", it.data)
                put("pageName", it.pageName)
            }
        }
        // A tap does nothing when there is neither page info nor a non-empty home URL.
        if (json != null || !homeUrl.isNullOrEmpty()) {
            activity.handlePageInfoIntent(json, null, homeUrl)
        }
    }
}
