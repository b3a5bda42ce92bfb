/*
 * Koin definition function that builds a PartnerizeService with no dependencies, ignoring both the
 * scope and the parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.externalaffiliate.partnerize.PartnerizeService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PartnerizeServiceDefinition : Function2<Scope, DefinitionParameters, PartnerizeService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PartnerizeService {
        // Nothing is resolved from the scope, so this definition does not depend on ApiService.
        return PartnerizeService()
    }
}
