/*
 * Koin definition function that builds an IterableService from the scope's ApiService and
 * PreferenceManager; it is registered under IIterableService.
 */
package com.mobile.app.module

import com.melvovan.classes.PreferenceManager
import com.mobile.app.business.catalog.home.model.IterableService
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IterableServiceDefinition :
    Function2<Scope, DefinitionParameters, IterableService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IterableService {
        // This PreferenceManager is the instance PreferenceManagerDefinition takes from
        // PreferenceManager.getInstance().
        return IterableService(scope.get<ApiService>(), scope.get<PreferenceManager>())
    }
}
