/*
 * Adds disposables to a CompositeDisposable without throwing. A null disposable, an already
 * disposed composite or a null composite is only logged through Timber, and nothing is added.
 */
package com.mobile.app.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

fun CompositeDisposable.addSafely(disposable: Disposable?) {
    when {
        disposable == null -> Timber.e("Adding a null disposable to composite")
        isDisposed -> Timber.e("Adding a disposed composite")
        else -> this.add(disposable)
    }
}

operator fun CompositeDisposable?.plusAssign(disposable: Disposable?) {
    this?.addSafely(disposable) ?: Timber.e("Composite disposable is null")
}
