/*
 * Koin definition function that constructs a new CustomsDataHandlers each time it is invoked, with
 * no dependencies resolved from the scope and no definition parameters read.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.handler.CustomsDataHandlers

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CustomsDataHandlersDefinition :
        (Scope, DefinitionParameters) -> CustomsDataHandlers {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): CustomsDataHandlers {
        return CustomsDataHandlers()
    }
}
