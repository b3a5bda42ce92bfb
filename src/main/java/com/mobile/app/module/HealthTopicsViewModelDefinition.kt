/*
 * Koin definition producing a HealthTopicsViewModel; its IHealthTopicsService comes from the
 * scope, so a matching definition must be registered or Koin throws on resolution.
 */
package com.mobile.app.module

import com.melvovan.refactor.business.myaccountv3.model.IHealthTopicsService
import com.mobile.app.business.catalog.healthtopics.viewmodel.HealthTopicsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HealthTopicsViewModelDefinition : Function2<Scope, DefinitionParameters, HealthTopicsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HealthTopicsViewModel {
        return HealthTopicsViewModel(scope.get<IHealthTopicsService>())
    }
}
