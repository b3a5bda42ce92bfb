/*
 * Contract for finding a stored in-app message by location, returning null when none matches.
 */
package com.mobile.app.business.catalog.home.model

import com.melvovan.iterable.models.InAppMessage

interface IIterableService {
    fun getInAppMessage(location: String): InAppMessage?
}
