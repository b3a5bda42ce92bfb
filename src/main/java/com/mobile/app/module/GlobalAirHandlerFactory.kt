/*
 * Supplies GlobalAirHandler to Koin as a definition function; each invoke creates a fresh instance
 * without reading scope or parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.GlobalAirHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GlobalAirHandlerFactory : (Scope, DefinitionParameters) -> GlobalAirHandler {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GlobalAirHandler {
        return GlobalAirHandler()
    }
}
