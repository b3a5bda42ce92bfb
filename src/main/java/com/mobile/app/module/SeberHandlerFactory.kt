/*
 * Supplies SeberHandler to Koin as a definition function; every invoke returns a new no-argument
 * instance, leaving scope and parameters unread.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.SeberHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SeberHandlerFactory : (Scope, DefinitionParameters) -> SeberHandler {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SeberHandler {
        return SeberHandler()
    }
}
