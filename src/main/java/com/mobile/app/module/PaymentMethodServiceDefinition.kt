/*
 * Koin definition function that builds a PaymentMethodService from the scope's ApiService;
 * resolution fails if no ApiService is defined.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.paymentmethod.model.PaymentMethodService
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentMethodServiceDefinition : Function2<Scope, DefinitionParameters, PaymentMethodService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentMethodService {
        return PaymentMethodService(scope.get<ApiService>())
    }
}
