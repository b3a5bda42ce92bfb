/*
 * Ukraine mode that swaps in SimpleNameCustomsView and keeps default validation, unlike Russia and
 * Kazakhstan.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.mode

import com.mobile.app.business.checkout.orderreview.model.customsinformation.view.ICustomsView
import com.mobile.app.business.checkout.orderreview.model.customsinformation.view.SimpleNameCustomsView

class UkraineCustomsMode : DefaultCustomsMode() {
    override fun getCustomsView(): ICustomsView {
        // Built anew each call, as in SaudiCustomsMode.
        return SimpleNameCustomsView()
    }
}
