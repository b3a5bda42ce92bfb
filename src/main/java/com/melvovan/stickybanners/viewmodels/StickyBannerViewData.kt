/*
 * Load state for observers, starting as LOADING with no data and no error.
 */
package com.melvovan.stickybanners.viewmodels

import com.melvovan.api.catalog.v3.models.StickyBanner
import com.melvovan.classes.STATUS

data class StickyBannerViewData(
    val status: STATUS = STATUS.LOADING,
    val data: List<StickyBanner>? = null,
    val errorMessage: String? = null
)
