/*
 * Koin definition function that builds a CartService from the scope's ApiService; registered as
 * single, so one CartService is shared by every caller.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.CartService
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CartServiceDefinition : Function2<Scope, DefinitionParameters, CartService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CartService {
        return CartService(scope.get<ApiService>())
    }
}
