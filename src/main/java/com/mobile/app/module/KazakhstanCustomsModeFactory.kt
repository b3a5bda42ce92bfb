/*
 * Supplies KazakhstanCustomsMode to Koin as a definition function, returning a new no-argument
 * instance per invoke and ignoring scope and parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.KazakhstanCustomsMode
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object KazakhstanCustomsModeFactory : (Scope, DefinitionParameters) -> KazakhstanCustomsMode {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): KazakhstanCustomsMode {
        return KazakhstanCustomsMode()
    }
}
