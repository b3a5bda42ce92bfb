/*
 * Saudi Arabia mode that replaces only the view, like the Ukraine mode.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.mode

import com.mobile.app.business.checkout.orderreview.model.customsinformation.view.ICustomsView
import com.mobile.app.business.checkout.orderreview.model.customsinformation.view.SimpleNameCustomsView

class SaudiCustomsMode : DefaultCustomsMode() {
    override fun getCustomsView(): ICustomsView {
        // A new view instance is built on each call.
        return SimpleNameCustomsView()
    }
}
