/*
 * Koin definition function that builds a RussiaPostHandler with its no-argument constructor,
 * taking nothing from the scope or the definition parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.RussiaPostHandler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RussiaPostHandlerDefinition : (Scope, DefinitionParameters) -> RussiaPostHandler {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): RussiaPostHandler {
        return RussiaPostHandler()
    }
}
