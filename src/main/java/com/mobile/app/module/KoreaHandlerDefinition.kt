/*
 * Koin definition function returning a new KoreaHandler from its no-argument constructor, without
 * reading the scope or the definition parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.KoreaHandler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KoreaHandlerDefinition : (Scope, DefinitionParameters) -> KoreaHandler {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): KoreaHandler {
        return KoreaHandler()
    }
}
