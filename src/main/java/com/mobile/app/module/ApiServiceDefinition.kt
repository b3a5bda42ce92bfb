/*
 * Koin definition function that builds the ApiService, which most other definitions here resolve
 * from the scope.
 */
package com.mobile.app.module

import android.content.Context
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiServiceDefinition : Function2<Scope, DefinitionParameters, ApiService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApiService {
        // This Context is the application given to androidContext when start runs startKoin.
        return ApiService(scope.get<Context>())
    }
}
