/*
 * Supplies RussiaCustomsValidation to Koin as a definition function, constructing a new instance
 * per invoke while ignoring both scope and parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.RussiaCustomsValidation
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RussiaCustomsValidationFactory : (Scope, DefinitionParameters) -> RussiaCustomsValidation {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RussiaCustomsValidation {
        return RussiaCustomsValidation()
    }
}
