/*
 * Koin definition that constructs ShippingAddressViewModel around the IShippingAddressService
 * found in the scope, the same service type the order-review and address-form definitions also
 * resolve.
 */
package com.mobile.app.module

import com.mobile.app.business.shippingaddress.model.IShippingAddressService
import com.mobile.app.business.shippingaddress.viewmodel.ShippingAddressViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShippingAddressViewModelDefinition :
    Function2<Scope, DefinitionParameters, ShippingAddressViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShippingAddressViewModel {
        return ShippingAddressViewModel(scope.get<IShippingAddressService>())
    }
}
