/*
 * Koin definition function that builds an ExploreTabViewModel from the IExploreService the scope
 * provides.
 */
package com.mobile.app.module

import com.mobile.app.business.explore.model.IExploreService
import com.mobile.app.business.explore.viewmodel.ExploreTabViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExploreTabViewModelDefinition : (Scope, DefinitionParameters) -> ExploreTabViewModel {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ExploreTabViewModel {
        // Lookup is by the interface type, so the scope needs a definition bound to
        // IExploreService, not just to a concrete class.
        val exploreService: IExploreService = scope.get()
        return ExploreTabViewModel(exploreService)
    }
}
