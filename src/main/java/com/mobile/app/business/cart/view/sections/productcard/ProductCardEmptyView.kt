/*
 * Cart section view with no state of its own. Attaching a lifecycle owner subscribes to nothing,
 * so it shows only what the base view sets up.
 */
package com.mobile.app.business.cart.view.sections.productcard

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.mobile.app.business.cart.base.CartBaseSectionView

class ProductCardEmptyView(context: Context, attributeSet: AttributeSet?) :
    CartBaseSectionView(context, attributeSet) {

    override fun onLifeCycleOwnerAttached(lifecycleOwner: LifecycleOwner) {

    }

}
