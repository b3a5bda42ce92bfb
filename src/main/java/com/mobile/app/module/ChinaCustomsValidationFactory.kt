/*
 * Supplies ChinaCustomsValidation to Koin as a definition function; each invoke builds a new
 * instance with no arguments and ignores both scope and parameters.
 */
package com.mobile.app.module

import com.mobile.app.business.checkout.orderreview.model.customsinformation.validation.ChinaCustomsValidation
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChinaCustomsValidationFactory : (Scope, DefinitionParameters) -> ChinaCustomsValidation {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChinaCustomsValidation {
        return ChinaCustomsValidation()
    }
}
