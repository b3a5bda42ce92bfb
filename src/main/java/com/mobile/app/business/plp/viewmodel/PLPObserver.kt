/*
 * Acts as a lifecycle-aware observer of ViewData where subclasses must implement onComplete. It
 * shows an error dialog through the shared error handler only when the error is a Throwable, a
 * context exists and showDialog is true. A null showDialog counts as false. The dialog's retry
 * action calls onTryAgain, which does nothing unless overridden. Java callers also get a
 * one-argument constructor that defaults showDialog to true.
 */
package com.mobile.app.business.plp.viewmodel

import androidx.lifecycle.Observer
import com.melvovan.activities.base.BaseActivity
import com.mobile.app.business.base.BaseAndroidLifecycleObserver
import com.mobile.app.business.base.ErrorHandler
import com.mobile.app.business.base.ErrorHandlerCallback
import com.mobile.app.business.base.ICommonErrorHandler
import com.mobile.app.business.base.ViewData

abstract class PLPObserver<T, E> @JvmOverloads constructor(private val context: BaseActivity?, private val showDialog: Boolean? = true) : BaseAndroidLifecycleObserver<T, E>(context), Observer<ViewData<T, E>> {

    abstract override fun onComplete(t: T)

    override fun onGetErrorMessage(e: E) {
        if(e is Throwable && context != null && showDialog == true) {
            // If no common handler is registered, the error is dropped silently.
            val errorHandler: ICommonErrorHandler? = ErrorHandler.getCommonErrorHandler()
            errorHandler?.handleError(e, context, object : ErrorHandlerCallback{
                override fun tryAgain() {
                    onTryAgain()
                }
            })
        }
    }
    open fun onTryAgain() {}
}
