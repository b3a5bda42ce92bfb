/*
 * Koin definition function that builds an ExploreService around the ApiService resolved from the
 * given scope.
 */
package com.mobile.app.module

import com.mobile.app.business.explore.model.ExploreService
import com.mobile.app.networkbase.ApiService

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExploreServiceDefinition : (Scope, DefinitionParameters) -> ExploreService {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ExploreService {
        // Resolved by type, so Koin throws if no ApiService definition is reachable from this
        // scope.
        val apiService: ApiService = scope.get()
        return ExploreService(apiService)
    }
}
