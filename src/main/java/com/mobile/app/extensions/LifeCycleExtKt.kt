/*
 * Observes LiveData for as long as the owner's lifecycle allows, passing only non-null values to
 * the lambda.
 */
package com.mobile.app.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T : Any> LifecycleOwner.observe(liveData: MutableLiveData<T>, observer: (T) -> Unit) {
    liveData.observe(this, Observer {
        it?.let { value ->
            observer(value)
        }
    })
}
