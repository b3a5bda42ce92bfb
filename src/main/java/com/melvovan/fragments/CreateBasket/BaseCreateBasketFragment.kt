/*
 * Abstract BaseFragment subtype whose subclasses must implement addToCart_OnClick, taking a
 * possibly null View.
 */
package com.melvovan.fragments.CreateBasket

import android.view.View
import com.melvovan.fragments.BaseFragment

abstract class BaseCreateBasketFragment : BaseFragment() {

    abstract fun addToCart_OnClick(v: View?)

}
