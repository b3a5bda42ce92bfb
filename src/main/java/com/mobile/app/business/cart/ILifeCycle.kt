/*
 * A callback interface that receives a LifecycleOwner through its single method.
 */
package com.mobile.app.business.cart

import androidx.lifecycle.LifecycleOwner

interface ILifeCycle {
    fun onLifeCycleOwnerAttached(lifecycleOwner: LifecycleOwner)
}
