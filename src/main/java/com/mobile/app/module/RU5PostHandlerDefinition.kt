/*
 * Koin definition function returning a new RU5PostHandler from its no-argument constructor,
 * without reading the scope or the definition parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.RU5PostHandler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RU5PostHandlerDefinition : (Scope, DefinitionParameters) -> RU5PostHandler {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): RU5PostHandler {
        return RU5PostHandler()
    }
}
