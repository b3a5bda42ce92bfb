/*
 * Koin definition function that builds a FeaturedRepositoryImpl from three scope lookups: the
 * ApiService, the iterable service and the PreferenceManager.
 */
package com.mobile.app.module

import com.melvovan.classes.PreferenceManager
import com.mobile.app.business.catalog.home.model.IIterableService
import com.mobile.app.business.catalog.home.repository.FeaturedRepositoryImpl
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeaturedRepositoryImplDefinition :
    Function2<Scope, DefinitionParameters, FeaturedRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeaturedRepositoryImpl {
        // IIterableService is asked for by its interface because IterableServiceDefinition is
        // registered under it; asking for IterableService would not resolve.
        return FeaturedRepositoryImpl(
            scope.get<ApiService>(),
            scope.get<IIterableService>(),
            scope.get<PreferenceManager>()
        )
    }
}
