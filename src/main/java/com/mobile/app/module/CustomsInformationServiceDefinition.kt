/*
 * Koin definition function that builds a CustomsInformationService from the ApiService in the
 * scope; the parameters argument goes unused.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.CustomsInformationService
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomsInformationServiceDefinition : Function2<Scope, DefinitionParameters, CustomsInformationService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomsInformationService {
        // If ApiService is not defined, this lookup fails with a Koin resolution error.
        return CustomsInformationService(scope.get<ApiService>())
    }
}
