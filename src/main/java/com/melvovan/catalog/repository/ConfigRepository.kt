/*
 * Declares the lookup of regional domain settings for a region code.
 */
package com.melvovan.catalog.repository

import com.melvovan.api.config.models.domains.RegionalDomains

import io.reactivex.Single

interface ConfigRepository {
    fun getRegionalDomains(regionCode: String): Single<RegionalDomains>
}
