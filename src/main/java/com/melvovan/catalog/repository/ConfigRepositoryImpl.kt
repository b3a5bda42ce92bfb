/*
 * Implements the regional domain lookup by passing the region code straight to the config API's Rx
 * call, with no caching or changes.
 */
package com.melvovan.catalog.repository

import com.melvovan.api.config.ConfigApiInterface
import com.melvovan.api.config.models.domains.RegionalDomains

import io.reactivex.Single

class ConfigRepositoryImpl(private val configApi: ConfigApiInterface): ConfigRepository {
    override fun getRegionalDomains(regionCode: String): Single<RegionalDomains> {
        return configApi.getRegionalDomainsRx(regionCode)
    }
}
