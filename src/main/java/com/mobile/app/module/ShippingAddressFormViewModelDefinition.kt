/*
 * Koin definition function that builds a ShippingAddressFormViewModel from the IAddressFormService
 * in the scope, ignoring any definition parameters passed at injection time.
 */
package com.mobile.app.module

import com.mobile.app.business.shippingaddress.model.IAddressFormService
import com.mobile.app.business.shippingaddress.viewmodel.ShippingAddressFormViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShippingAddressFormViewModelDefinition :
    (Scope, DefinitionParameters) -> ShippingAddressFormViewModel {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ShippingAddressFormViewModel {
        // Resolved by interface type; Koin throws if no definition is bound as
        // IAddressFormService.
        val service: IAddressFormService = scope.get()
        return ShippingAddressFormViewModel(service)
    }
}
