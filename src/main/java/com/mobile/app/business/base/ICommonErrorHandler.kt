/*
 * Handles a throwable on an activity, with an optional retry callback.
 */
package com.mobile.app.business.base

import com.melvovan.activities.base.BaseActivity

interface ICommonErrorHandler {
    fun handleError(throwable: Throwable?, context: BaseActivity, errorHandlerCallback: ErrorHandlerCallback?)
}
