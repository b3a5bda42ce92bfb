/*
 * Koin definition function that builds a BoxBerryHandler with its no-argument constructor, taking
 * nothing from the scope or the definition parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.BoxBerryHandler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BoxBerryHandlerDefinition : (Scope, DefinitionParameters) -> BoxBerryHandler {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): BoxBerryHandler {
        return BoxBerryHandler()
    }
}
