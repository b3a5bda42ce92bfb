/*
 * Supplies SaudiLockerHandler to Koin as a definition function, building a fresh instance per
 * invoke and ignoring scope and parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.SaudiLockerHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SaudiLockerHandlerFactory : (Scope, DefinitionParameters) -> SaudiLockerHandler {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaudiLockerHandler {
        return SaudiLockerHandler()
    }
}
