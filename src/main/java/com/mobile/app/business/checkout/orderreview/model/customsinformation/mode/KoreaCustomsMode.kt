/*
 * Korea mode: only the view differs from the default.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.mode

import com.mobile.app.business.checkout.orderreview.model.customsinformation.view.ICustomsView
import com.mobile.app.business.checkout.orderreview.model.customsinformation.view.KoreaCustomsView

/**
 * 韩国
 */
class KoreaCustomsMode : DefaultCustomsMode() {
    override fun getCustomsView(): ICustomsView {
        // Fresh KoreaCustomsView per call; data handler and validation stay inherited.
        return KoreaCustomsView()
    }
}
