/*
 * Koin definition function returning a new DefaultHandler from its no-argument constructor;
 * neither the scope nor the definition parameters are consulted.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.DefaultHandler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DefaultHandlerDefinition : (Scope, DefinitionParameters) -> DefaultHandler {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): DefaultHandler {
        return DefaultHandler()
    }
}
