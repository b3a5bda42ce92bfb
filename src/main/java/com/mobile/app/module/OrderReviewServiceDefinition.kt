/*
 * Koin definition function that builds an OrderReviewService from the ApiService in the scope;
 * registered as single, so one instance is shared by every caller.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.OrderReviewService
import com.mobile.app.networkbase.ApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderReviewServiceDefinition : Function2<Scope, DefinitionParameters, OrderReviewService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderReviewService {
        return OrderReviewService(scope.get<ApiService>())
    }
}
