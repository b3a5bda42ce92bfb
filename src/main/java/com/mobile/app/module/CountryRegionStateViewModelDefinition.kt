/*
 * Koin definition that creates a CountryRegionStateViewModel, pulling the ICclService it depends
 * on out of the scope passed in when the container resolves it.
 */
package com.mobile.app.module

import com.mobile.app.business.ccl.viewmodel.ICclService
import com.mobile.app.business.shippingaddress.viewmodel.CountryRegionStateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CountryRegionStateViewModelDefinition :
    Function2<Scope, DefinitionParameters, CountryRegionStateViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CountryRegionStateViewModel {
        return CountryRegionStateViewModel(scope.get<ICclService>())
    }
}
