/*
 * Creates a new, empty RxJava CompositeDisposable on each call to invoke.
 */
package com.mobile.app.business.filter

import io.reactivex.disposables.CompositeDisposable

internal object FilterDialogFragmentPresenterDisposable : Function0<CompositeDisposable> {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
