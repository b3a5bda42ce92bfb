/*
 * Koin definition that builds HealthTopicsService around the ApiService resolved from the same
 * scope, so creation fails unless ApiService is declared.
 */
package com.mobile.app.module

import com.melvovan.refactor.business.myaccountv3.model.HealthTopicsService
import com.mobile.app.networkbase.ApiService
import org.koin.core.definition.Definition

internal val HealthTopicsServiceDefinition: Definition<HealthTopicsService> = {
    HealthTopicsService(get<ApiService>())
}
