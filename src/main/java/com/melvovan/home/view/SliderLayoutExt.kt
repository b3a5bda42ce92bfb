package com.melvovan.home.view

import com.daimajia.slider.library.Indicators.PagerIndicator
import com.daimajia.slider.library.SliderLayout

/**
 * Sets the slider up for this many slides: one slide stays still without page dots, more show
 * the dots and cycle.
 */
fun SliderLayout.startRotation(slideCount: Int) {
    if (slideCount > 1) {
        setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible)
        startAutoCycle()
    } else {
        stopAutoCycle()
        setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible)
    }
}
