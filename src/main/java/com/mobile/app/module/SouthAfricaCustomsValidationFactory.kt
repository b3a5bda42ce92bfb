/*
 * Supplies SouthAfricaCustomsValidation to Koin as a definition function; each invoke constructs a
 * fresh instance with no arguments and reads neither the scope nor the definition parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.SouthAfricaCustomsValidation
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SouthAfricaCustomsValidationFactory :
    (Scope, DefinitionParameters) -> SouthAfricaCustomsValidation {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SouthAfricaCustomsValidation {
        return SouthAfricaCustomsValidation()
    }
}
