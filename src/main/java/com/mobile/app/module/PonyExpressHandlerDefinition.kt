/*
 * Koin definition function that builds a PonyExpressHandler with its no-argument constructor,
 * using neither the scope nor the definition parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.PonyExpressHandler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PonyExpressHandlerDefinition : (Scope, DefinitionParameters) -> PonyExpressHandler {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): PonyExpressHandler {
        return PonyExpressHandler()
    }
}
