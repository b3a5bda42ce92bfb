/*
 * Holds in-app message UI state: a status defaulting to EMPTY, an optional message and optional
 * error text.
 */
package com.mobile.app.business.catalog.home.viewmodel.data

import com.melvovan.classes.STATUS
import com.melvovan.iterable.models.InAppMessage

data class InAppMessageViewData(
    val status: STATUS = STATUS.EMPTY,
    val message: InAppMessage? = null,
    val errorMessage: String? = null,
)
