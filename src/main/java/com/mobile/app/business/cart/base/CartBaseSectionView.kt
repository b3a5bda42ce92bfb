/*
 * Base for cart section layouts: once inflation finishes it runs initView, then passes the hosting
 * Context as a LifecycleOwner to onLifeCycleOwnerAttached, throwing
 * CartLifeCycleOwnerCastException when the Context is not one.
 */
package com.mobile.app.business.cart.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.mobile.app.business.cart.ILifeCycle

abstract class CartBaseSectionView : LinearLayout, ILifeCycle {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // initView runs first, so subclasses can set up their child views before lifecycle
        // observers are attached.
        initView()
        onLifeCycleOwnerAttached(context as? LifecycleOwner ?: throw CartLifeCycleOwnerCastException())
    }

    open fun initView() = Unit

}
