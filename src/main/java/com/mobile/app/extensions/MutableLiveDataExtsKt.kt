/*
 * Sets the result of block on the current value, and skips null live data or values.
 */
package com.mobile.app.extensions

import androidx.lifecycle.MutableLiveData

fun <VS> MutableLiveData<VS>?.update(block: VS.(VS) -> VS) {
    this?.let { liveData -> liveData.value?.let { liveData.value = block(it, it) } }
}
