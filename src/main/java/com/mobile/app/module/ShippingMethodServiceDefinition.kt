/*
 * Koin definition function that builds a ShippingMethodService from the ApiService in the scope,
 * ignoring the definition parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.shippingmethod.model.ShippingMethodService
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShippingMethodServiceDefinition :
    Function2<Scope, DefinitionParameters, ShippingMethodService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShippingMethodService {
        // As a single, this runs at most once, and the same service is then handed to every
        // caller.
        return ShippingMethodService(scope.get<ApiService>())
    }
}
