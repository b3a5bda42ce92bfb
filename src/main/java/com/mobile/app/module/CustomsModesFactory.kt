/*
 * Supplies CustomsModes to Koin as a definition function, constructing a fresh instance on each
 * invoke while ignoring scope and parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.mode.CustomsModes
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CustomsModesFactory : (Scope, DefinitionParameters) -> CustomsModes {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CustomsModes {
        return CustomsModes()
    }
}
