/*
 * Wraps content in an Event and posts it, which LiveData allows from any thread.
 */
package com.melvovan.util

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<Event<T>>.postEvent(content: T) {
    postValue(Event(content))
}
