/*
 * Supplies NovaPoshtaLockerHandler to Koin as a definition function; each invoke builds a fresh
 * instance and leaves scope and parameters unread.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.NovaPoshtaLockerHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NovaPoshtaLockerHandlerFactory : (Scope, DefinitionParameters) -> NovaPoshtaLockerHandler {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NovaPoshtaLockerHandler {
        return NovaPoshtaLockerHandler()
    }
}
