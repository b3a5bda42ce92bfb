/*
 * Supplies UkraineCustomsMode to Koin as a definition function; each invoke builds a fresh
 * instance without consulting scope or parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.UkraineCustomsMode
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UkraineCustomsModeFactory : (Scope, DefinitionParameters) -> UkraineCustomsMode {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UkraineCustomsMode {
        return UkraineCustomsMode()
    }
}
