/*
 * Supplies SaudiCustomsMode to Koin as a definition function; each invoke creates a new instance
 * without reading scope or parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.SaudiCustomsMode
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SaudiCustomsModeFactory : (Scope, DefinitionParameters) -> SaudiCustomsMode {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaudiCustomsMode {
        return SaudiCustomsMode()
    }
}
