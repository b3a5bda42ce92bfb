/*
 * Koin definition function that wraps the ApiService resolved from the scope in a new
 * ReviewService; a missing ApiService definition makes resolution throw.
 */
package com.mobile.app.module

import com.mobile.app.business.review.model.ReviewService
import com.mobile.app.networkbase.ApiService

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReviewServiceDefinition : (Scope, DefinitionParameters) -> ReviewService {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ReviewService {
        val apiService: ApiService = scope.get()
        return ReviewService(apiService)
    }
}
