/*
 * Koin definition that builds an AddressFormViewModel by resolving its shipping-address service
 * from the given scope whenever the container asks for one.
 */
package com.mobile.app.module

import com.melvovan.activities.myaccount.AddressFormViewModel
import com.mobile.app.business.shippingaddress.model.IShippingAddressService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddressFormViewModelDefinition : Function2<Scope, DefinitionParameters, AddressFormViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressFormViewModel {
        return AddressFormViewModel(scope.get<IShippingAddressService>())
    }
}
