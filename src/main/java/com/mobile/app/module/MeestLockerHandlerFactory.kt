/*
 * Supplies MeestLockerHandler to Koin as a definition function; every invoke constructs a new
 * instance and ignores scope and parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.MeestLockerHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MeestLockerHandlerFactory : (Scope, DefinitionParameters) -> MeestLockerHandler {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MeestLockerHandler {
        return MeestLockerHandler()
    }
}
