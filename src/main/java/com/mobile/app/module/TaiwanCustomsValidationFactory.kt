/*
 * Supplies TaiwanCustomsValidation to Koin as a definition function, returning a new no-argument
 * instance per invoke and ignoring scope and parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.TaiwanCustomsValidation
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TaiwanCustomsValidationFactory : (Scope, DefinitionParameters) -> TaiwanCustomsValidation {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaiwanCustomsValidation {
        return TaiwanCustomsValidation()
    }
}
