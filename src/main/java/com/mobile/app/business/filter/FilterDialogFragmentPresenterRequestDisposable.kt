/*
 * Supplies a new, empty RxJava CompositeDisposable every time it is invoked.
 */
package com.mobile.app.business.filter

import io.reactivex.disposables.CompositeDisposable

internal object FilterDialogFragmentPresenterRequestDisposable : Function0<CompositeDisposable> {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
