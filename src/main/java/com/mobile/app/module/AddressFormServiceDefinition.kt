/*
 * Koin definition function that builds an AddressFormService from the ApiService held in the same
 * scope, ignoring the definition parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.shippingaddress.model.AddressFormService
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddressFormServiceDefinition : Function2<Scope, DefinitionParameters, AddressFormService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressFormService {
        // If no ApiService is defined, this lookup fails with a Koin resolution error.
        return AddressFormService(scope.get<ApiService>())
    }
}
