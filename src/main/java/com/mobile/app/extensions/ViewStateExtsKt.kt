/*
 * Emits block applied to the subject's current value, and logs an error instead when there is no
 * value yet.
 */
package com.mobile.app.extensions

import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

fun <VS : Any> BehaviorSubject<VS>.updateViewState(block: (VS) -> VS) {
    value?.let {
        onNext(block(it))
    } ?: Timber.e("BehaviorSubject should have been initialized")
}
