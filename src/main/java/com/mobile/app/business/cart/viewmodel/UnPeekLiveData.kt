/*
 * Wraps MutableLiveData so that a value is delivered only once. Each set or post marks the latest
 * value as pending in a flag map. The first wrapped observer to run while the value is pending
 * claims and forwards it, and later calls are dropped until the next set or post.
 */
package com.mobile.app.business.cart.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashMap

/*
 * LiveData that delivers each newly set value only once and does not
 * replay the previous value to an observer.
 */
class UnPeekLiveData<T> : MutableLiveData<T>() {

    private val map = HashMap<Int, Boolean>()

    fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
        // The key is this LiveData's identity, not the observer's, so all observers share one
        // flag.
        val storeId = System.identityHashCode(this)
        synchronized(map) {
            // Only a new entry starts as delivered, so a value that is already pending stays
            // pending.
            if (map[storeId] == null) {
                map[storeId] = true
            }
        }
        super.observe(owner,
            Observer<T> {
                val pending = synchronized(map) {
                    if (map[storeId] == false) {
                        map[storeId] = true
                        true
                    } else {
                        false
                    }
                }
                if (pending) {
                    observer(it)
                }
            })
    }

    override fun setValue(value: T) {
        synchronized(map) { map.entries.forEach { it.setValue(false) } }
        super.setValue(value)
    }

    override fun postValue(value: T) {
        synchronized(map) { map.entries.forEach { it.setValue(false) } }
        super.postValue(value)
    }
}
